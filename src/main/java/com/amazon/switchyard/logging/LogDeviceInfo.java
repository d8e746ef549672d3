package com.amazon.switchyard.logging;

import com.google.common.base.Preconditions;

/**
 * Static information about the device running Switchyard logging
 */
public class LogDeviceInfo {
    private final String buildNumber;

    private final String deviceId;

    /**
     * Not final because only the deprecated constructor assigns it.
     */
    private String userId;

    private final String awsAccountId;

    private final String identityPool;

    private final String unauthenticatedIamRole;

    /**
     * Every argument, including userId, must be non-null. Preconditions.checkNotNull throws
     * NullPointerException with the field name as its message.
     */
    @Deprecated
    public LogDeviceInfo(String buildNumber, String deviceId, String userId, String awsAccountId,
                         String identityPool, String unauthenticatedIamRole) {
        this.buildNumber = Preconditions.checkNotNull(buildNumber, "buildNumber");
        this.deviceId = Preconditions.checkNotNull(deviceId, "deviceId");
        this.userId = Preconditions.checkNotNull(userId, "userId");
        this.awsAccountId = Preconditions.checkNotNull(awsAccountId, "awsAccountId");
        this.identityPool = Preconditions.checkNotNull(identityPool, "identityPool");
        this.unauthenticatedIamRole = Preconditions.checkNotNull(unauthenticatedIamRole, "unauthenticatedIAMRole");
    }

    /**
     * @param buildNumber The build number for the application using switchyard logging
     * @param deviceId The device id for the physical device
     * @param awsAccountId The AWS account id
     * @param identityPool The Cognito Identity Pool ID for the application (i.e. us-east-1:12345678-9012-3456-7890-1234567890)
     * @param unauthenticatedIamRole The Cognito IAM role arn (i.e. arn:aws:iam::abcdef:role/ID_POOL_NAME_Unauth_Role)
     */
    public LogDeviceInfo(String buildNumber, String deviceId, String awsAccountId,
                         String identityPool, String unauthenticatedIamRole) {
        // userId is never assigned here, so getUserId returns null for instances built with this
        // constructor. The other five arguments must be non-null.
        this.buildNumber = Preconditions.checkNotNull(buildNumber, "buildNumber");
        this.deviceId = Preconditions.checkNotNull(deviceId, "deviceId");
        this.awsAccountId = Preconditions.checkNotNull(awsAccountId, "awsAccountId");
        this.identityPool = Preconditions.checkNotNull(identityPool, "identityPool");
        this.unauthenticatedIamRole = Preconditions.checkNotNull(unauthenticatedIamRole, "unauthenticatedIAMRole");
    }

    /**
     * The build number for the application using Switchyard Logging
     */
    public String getBuildNumber() {
        return buildNumber;
    }

    /**
     * The device id for the physical device
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * The user id for the user of this device
     */
    @Deprecated
    public String getUserId() {
        return this.userId;
    }

    /**
     * The AWS account id
     */
    public String getAwsAccountId() {
        return awsAccountId;
    }

    /**
     * The Cognito Identity Pool ID
     */
    public String getIdentityPool() {
        return identityPool;
    }

    /**
     * The unauthenticated IAM role
     */
    public String getUnauthenticatedIAMRole() {
        return unauthenticatedIamRole;
    }
}
