/*
 * OAuth provider passed to the Minerva client builder; getAccessToken always returns null.
 */
package com.amazon.identity.platform.metric.minerva.client;

import com.amazon.minerva.client.thirdparty.transport.OAuthProvider;

class MinervaOAuthProvider implements OAuthProvider {
    @Override
    public String getAccessToken() throws Exception {
        // No access token is supplied
        return null;
    }
}
