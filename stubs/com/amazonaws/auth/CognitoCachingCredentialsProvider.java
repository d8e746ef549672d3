// Stand-in for the Cognito credentials provider of the AWS Android SDK: the Cognito identity and
// token services can't be reached here, so this plain provider hands out local session
// credentials for the identity pool, renewed when the session runs out. The replacement log
// server signs nothing and checks no signature. Being in the app's own classes, it takes the place
// of the SDK class of the same name.
package com.amazonaws.auth;

import android.content.Context;

import com.amazonaws.regions.Regions;

import java.util.UUID;

public class CognitoCachingCredentialsProvider implements AWSCredentialsProvider {
    private final String identityPoolId;
    private int sessionDurationSeconds = 3600;
    private int refreshThresholdSeconds = 500;
    private BasicSessionCredentials credentials;
    private long expiresAtMillis;

    public CognitoCachingCredentialsProvider(Context context, String accountId, String identityPoolId,
                                             String unauthRoleArn, String authRoleArn, Regions region) {
        this.identityPoolId = identityPoolId;
    }

    public void setSessionDuration(int seconds) {
        sessionDurationSeconds = seconds;
    }

    public void setRefreshThreshold(int seconds) {
        refreshThresholdSeconds = seconds;
    }

    @Override
    public synchronized AWSSessionCredentials getCredentials() {
        if (credentials == null
                || System.currentTimeMillis() > expiresAtMillis - refreshThresholdSeconds * 1000L) {
            refresh();
        }
        return credentials;
    }

    @Override
    public synchronized void refresh() {
        String session = UUID.randomUUID().toString();
        credentials = new BasicSessionCredentials("LOCAL" + Integer.toHexString(identityPoolId.hashCode()),
                session.replace("-", ""), session);
        expiresAtMillis = System.currentTimeMillis() + sessionDurationSeconds * 1000L;
    }
}
