// Stand-in for the OAuth hook of the internal device metrics client: the app hands it the
// signed-in user's access token.
package com.amazon.client.metrics.thirdparty.transport;

public interface OAuthHelper {
    String getAccessToken();
}
