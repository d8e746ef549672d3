package com.amazon.identity.platform.metric.minerva.client;

import com.amazon.minerva.client.thirdparty.compliance.ChildProfileVerifier;

/**
 * This implementation always reports that the APK is not running in a child profile.
 */
final class DefaultChildProfileVerifier implements ChildProfileVerifier {
    /**
     * Wired into the Minerva client built in MinervaClientHolder, where it gives the same answer
     * on every call.
     */
    @Override
    public final boolean isChildProfile() throws Exception {
        return false;
    }
}
