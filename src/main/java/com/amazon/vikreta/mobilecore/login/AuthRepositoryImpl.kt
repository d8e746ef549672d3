/*
 * Wraps an IAuthenticator so the user can be logged out through an RxJava Completable and the
 * signed-in directed id can be read. Logout runs inside Completable.create, so each subscription
 * calls the authenticator again. Every outcome other than success is folded into one generic
 * error.
 */
package com.amazon.vikreta.mobilecore.login

import com.amazon.vikreta.commons.auth.AuthResult
import com.amazon.vikreta.commons.auth.IAuthenticator
import com.amazon.vikreta.commons.exception.MobileAuthenticationException
import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.mobilecore.VikretaCoreMetricKeys
import io.reactivex.rxjava3.core.Completable

/**
 * Implementer for this repository interface gives access to authentication operations.
 */
class AuthRepositoryImpl(private val mAuthenticator: IAuthenticator) : AuthRepository {

    override fun logoutUser(): Completable {
        return Completable.create { completableEmitter ->
            var logoutResult: AuthResult
            // Failures are turned into an AuthResult instead of propagating: a
            // MobileAuthenticationException gives its own error code, and any other
            // RuntimeException becomes UNKNOWN.
            try {
                VLog.i("logout is initiated", mAuthenticator.directedId)
                logoutResult = mAuthenticator.logout()
            } catch (e: MobileAuthenticationException) {
                logoutResult = e.errorCode
                VLog.e("MAP Exception occurred during logout", null, e)
            } catch (e: RuntimeException) {
                logoutResult = AuthResult.UNKNOWN
                VLog.e("RuntimeException occurred during logout", null, e)
            }

            // The subscriber only sees the "Logout Failed" message; the underlying result code or
            // exception is only logged, and the error counter is bumped.
            if (logoutResult == AuthResult.SUCCESSFUL) {
                completableEmitter.onComplete()
            } else {
                VMetrics.addCounter("logoutUser", VikretaCoreMetricKeys.MAP_LOGOUT_USER_ERROR_COUNT.metricKey)
                completableEmitter.onError(Throwable("Logout Failed"))
            }
        }
    }

    override fun getDirectedId(): String {
        // Signed out, the authenticator has no id; the empty id reads as missing (MetricsOAuth).
        return mAuthenticator.directedId ?: ""
    }
}
