package com.amazon.identity.platform.metric.minerva.client;

import com.amazon.minerva.client.thirdparty.compliance.UserControlVerifier;

/**
 * This implementation of the UserControlVerifier interface always reports usage collection as enabled.
 */
final class DefaultUserControlVerifier implements UserControlVerifier {
    /**
     * Given to the Minerva builder, so the client is never told that usage collection is disabled.
     */
    @Override
    public final boolean isUsageCollectionEnabled() throws Exception {
        return true;
    }
}
