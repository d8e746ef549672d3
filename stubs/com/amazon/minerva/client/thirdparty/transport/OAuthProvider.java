// Stand-in for the internal metrics client's token source (plain local stand-in, see README).
package com.amazon.minerva.client.thirdparty.transport;

/** Supplies the access token the metrics client sends with. */
public interface OAuthProvider {
    String getAccessToken() throws Exception;
}
