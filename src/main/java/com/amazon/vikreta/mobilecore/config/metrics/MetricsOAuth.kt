/*
 * Supplies the metrics transport with the signed-in user's access token. It takes the directed id
 * from AuthRepository, builds the access-token key for this app's package, asks TokenManagement
 * for that token and reads it from the returned bundle. No token is cached, so every call repeats
 * the lookup, and every failure path ends in null instead of an exception.
 */
package com.amazon.vikreta.mobilecore.config.metrics

import android.content.Context
import android.os.Bundle
import com.amazon.client.metrics.thirdparty.transport.OAuthHelper
import com.amazon.identity.auth.device.api.MAPFuture
import com.amazon.identity.auth.device.api.TokenKeys
import com.amazon.identity.auth.device.api.TokenManagement
import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.mobilecore.login.AuthRepository

/**
 *  OAuth helper for metrics that supplies the access token of the signed-in user
 */
class MetricsOAuth(
    private val authRepository: AuthRepository,
    private val mContext: Context,
    private val tokenManagement: TokenManagement
) : OAuthHelper {

    override fun getAccessToken(): String? {
        val directedId = authRepository.getDirectedId()

        // A blank id, not only an empty one, skips the token request and returns null.
        return if (directedId.isNotBlank()) {
            VLog.i("DirectedId is found")
            val accessTokenKeyForPackage: String? = TokenKeys.getAccessTokenKeyForPackage(mContext.packageName)

            // Token Management getToken is an asynchronous call. Using .get() blocks until the token is available.
            val future: MAPFuture<Bundle>? = tokenManagement.getToken(directedId, accessTokenKeyForPackage, null, null)

            // Catches both a null future, where the !! throws, and any failure from get(); each is
            // logged and the method falls through to null.
            try {
                return future!!.get().getString("value_key")
            } catch (e: Exception) {
                VLog.e(message = "Exception in fetching token", throwable = e)
            }
            null
        } else {
            VLog.e("DirectedId is null")
            null
        }
    }
}
