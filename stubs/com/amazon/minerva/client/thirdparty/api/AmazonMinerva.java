// Stand-in for the client of the internal Minerva metrics service (not served). The app's code
// only builds and holds it, so it keeps the settings it was built with.
package com.amazon.minerva.client.thirdparty.api;

import com.amazon.minerva.client.thirdparty.compliance.ChildProfileVerifier;
import com.amazon.minerva.client.thirdparty.compliance.UserControlVerifier;
import com.amazon.minerva.client.thirdparty.transport.OAuthProvider;

public class AmazonMinerva {
    final String region;
    final String deviceType;
    final OAuthProvider oAuthProvider;
    final ChildProfileVerifier childProfileVerifier;
    final UserControlVerifier userControlVerifier;

    AmazonMinerva(String region, String deviceType, OAuthProvider oAuthProvider,
                  ChildProfileVerifier childProfileVerifier, UserControlVerifier userControlVerifier) {
        this.region = region;
        this.deviceType = deviceType;
        this.oAuthProvider = oAuthProvider;
        this.childProfileVerifier = childProfileVerifier;
        this.userControlVerifier = userControlVerifier;
    }
}
