// Stand-in for the token hook of the internal Minerva metrics client (not served).
package com.amazon.minerva.client.thirdparty.transport;

public interface OAuthProvider {
    String getAccessToken() throws Exception;
}
