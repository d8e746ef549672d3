package com.amazon.vikreta.mobilehome.login

import android.app.Activity

import com.amazon.vikreta.commons.auth.AuthConfig
import com.amazon.vikreta.commons.auth.AuthResult
import com.amazon.vikreta.commons.auth.IAuthenticator
import com.amazon.vikreta.commons.exception.MobileAuthenticationException
import com.amazon.vikreta.commons.logging.VLog

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

/**
 * [LoginRepositoryImpl] is used for logging in/out of the user using map
 */
class LoginRepositoryImpl @Inject constructor(
    private val mAuthenticator: IAuthenticator
) : LoginRepository {


    /**
     * Performs login operation using map.
     *
     * @param activity   Requester activity.
     * @param authConfig The map config for login.
     * @return directedId associated with the user.
     */
    override fun loginUser(activity: Activity, authConfig: AuthConfig): Single<String> {
        VLog.i("user authentication is initiated", authConfig)
        return Single.create { singleSubscriber ->
            var loginResult: AuthResult
            // An existing session skips the authenticator's login call and counts as success, so
            // the current session's directed id is emitted.
            if (!isLoggedIn()) {
                try {
                    loginResult = mAuthenticator.login(activity, authConfig)
                } catch (e: MobileAuthenticationException) {
                    // The exception's error code becomes the result, so it takes the same failure
                    // path as a non-successful login result.
                    loginResult = e.errorCode
                    VLog.e("MAP exception is occurred during login", null, e)
                } catch (e: RuntimeException) {
                    // Any other runtime failure maps to UNKNOWN, so the Single still errors rather
                    // than throwing out of create.
                    loginResult = AuthResult.UNKNOWN
                    VLog.e("RuntimeException is occurred during login", null, e)
                }
            } else {
                loginResult = AuthResult.SUCCESSFUL
            }
            // Every result other than SUCCESSFUL, UNKNOWN included, errors with a plain Throwable
            // whose message is the result's name.
            when (loginResult) {
                AuthResult.SUCCESSFUL -> {
                    authenticationSuccess()
                    singleSubscriber.onSuccess(getDirectedId())
                }
                else -> {
                    authenticationFailed(loginResult.name)
                    singleSubscriber.onError(Throwable(loginResult.name));
                }
            }
        }
    }

    /**
     * Performs logout operation using map.
     *
     * @return completes if logout is successful, errors otherwise
     */
    override fun logoutUser(): Completable {
        return Completable.create { completableEmitter ->
            var logoutResult: AuthResult
            try {
                // The directed id is read before logout, while the session still exists.
                VLog.i("logout is initiated", getDirectedId())
                logoutResult = mAuthenticator.logout()
            } catch (e: MobileAuthenticationException) {
                logoutResult = e.errorCode
                VLog.e("MAP Exception occurred during logout", null, e)
            } catch (e: RuntimeException) {
                logoutResult = AuthResult.UNKNOWN
                VLog.e("RuntimeException occurred during logout", null, e)
            }
            // A logout exception is logged and also reported as a failure, so callers cannot tell
            // it apart from a rejected logout.
            if (logoutResult == AuthResult.SUCCESSFUL) {
                completableEmitter.onComplete()
            } else {
                // tryOnError drops the error quietly if the subscriber has already disposed,
                // instead of reporting it as undeliverable.
                completableEmitter.tryOnError(Throwable("Logout Failed"))
            }
        }
    }

    /**
     * Authorize user in the application context.
     * @return True if user is authorized and can proceed ahead
     */
    override fun authorizeUser(): Single<Boolean> {
        return Single.create {
            // This always succeeds; no authorization check is made here.
            it.onSuccess(true)
        }
    }

    /**
     * Fetches the user id from login session.
     *
     * @return the userId stored in the login session
     */
    override fun getDirectedId(): String {
        return mAuthenticator.directedId
    }

    /**
     * Checks for authentication status of login session
     *
     * @return true if login session is present else false
     */
    override fun isLoggedIn(): Boolean {
        return mAuthenticator.isLoggedIn()
    }

    private fun authenticationSuccess() {
        VLog.i("Login Success for UserId", getDirectedId())
    }

    private fun authenticationFailed(reason: String) {
        VLog.e("Login failed", reason)
    }
}
