package com.amazon.vikreta.mobilecore.config.logging

/**
 * Source of truth for all the properties required for device logs collection and upload
 */
object LogsUploadProperties {
    // Beta configuration properties
    const val BETA_ACCOUNT_ID = "YOUR_BETA_AWS_ACCOUNT_ID"
    /**
     * The identity pool id carries its region as a prefix before the colon.
     */
    const val BETA_IDENTITY_POOL_ID = "us-west-2:YOUR_BETA_IDENTITY_POOL_ID"
    /**
     * The role ARN embeds the account id, so it must change together with BETA_ACCOUNT_ID.
     */
    const val BETA_UNAUTH_IAM_ROLE = "arn:aws:iam::YOUR_BETA_AWS_ACCOUNT_ID:role/Cognito_SellerFlexAndroidUnauth_Role"
    const val BETA_SYNC_INTERVAL = 1

    // Prod configuration properties
    const val PROD_ACCOUNT_ID = "YOUR_PROD_AWS_ACCOUNT_ID"
    const val PROD_IDENTITY_POOL_ID = "us-west-2:YOUR_PROD_IDENTITY_POOL_ID"
    /**
     * The role ARN embeds the account id, so it must change together with PROD_ACCOUNT_ID.
     */
    const val PROD_UNAUTH_IAM_ROLE = "arn:aws:iam::YOUR_PROD_AWS_ACCOUNT_ID:role/Cognito_VikretaMobileUnauth_Role"
    const val PROD_SYNC_INTERVAL = 5

    /**
     * Formats user id to a standard [countryCode]_[warehouseName] format.
     * @param countryCode The country code of the logged in user.
     * @param warehouseName The warehouse name of the logged in user.
     *
     * @return A formatted string of the format [countryCode]_[warehouseName]. If [warehouseName] is null,
     *      returns only the country code; if [countryCode] is null, returns an empty string as user id.
     */
    fun formatUserId(countryCode: String?, warehouseName: String? = null) = when {
        // A null country code gives "" even when a warehouse name is given, e.g. (null, "W1") ->
        // "".
        countryCode == null -> ""
        // Examples: ("IN", null) -> "IN" and ("IN", "W1") -> "IN_W1".
        warehouseName == null -> String.format("%s", countryCode)
        else -> String.format("%s_%s", countryCode, warehouseName)
    }
}
