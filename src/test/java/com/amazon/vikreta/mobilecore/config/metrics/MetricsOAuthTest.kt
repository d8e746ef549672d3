/*
 * Checks the access token that MetricsOAuth reads, built over AuthRepositoryImpl and a
 * TokenManagement for the app context. After MAPAuthenticator signs in with the US auth data, the
 * token must equal the one TokenManagement issues for this package and the signed-in directed id.
 * With no sign-in, it must be null.
 */
package com.amazon.vikreta.mobilecore.config.metrics

import android.app.Activity
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.amazon.identity.auth.device.api.TokenKeys
import com.amazon.identity.auth.device.api.TokenManagement
import com.amazon.vikreta.commons.auth.AuthConfig
import com.amazon.vikreta.commons.auth.MAPAuthenticator
import com.amazon.vikreta.mobilecore.login.AuthManager
import com.amazon.vikreta.mobilecore.login.AuthRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MetricsOAuthTest {
    private lateinit var context: Context
    private lateinit var authenticator: MAPAuthenticator
    private lateinit var metricsOAuth: MetricsOAuth

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        authenticator = MAPAuthenticator(context)
        // setUp builds fresh objects before each test, and noTokenWhileSignedOut relies on nobody
        // having signed in on them.
        metricsOAuth = MetricsOAuth(AuthRepositoryImpl(authenticator), context, TokenManagement(context))
    }

    @Test
    fun readsTheSignedInAccountsTokenForThisApp() {
        val data = AuthManager().getCountryAuthData("US")
        authenticator.login(Robolectric.buildActivity(Activity::class.java).setup().get(),
            AuthConfig(data.assocHandle, data.authDomain, data.registrationDomain))

        // get() blocks until the token future finishes, and value_key holds the token string in
        // the returned bundle.
        val issued = TokenManagement(context).getToken(authenticator.directedId,
            TokenKeys.getAccessTokenKeyForPackage(context.packageName), null, null).get().getString("value_key")
        assertEquals(issued, metricsOAuth.accessToken)
    }

    @Test
    fun noTokenWhileSignedOut() {
        assertNull(metricsOAuth.accessToken)
    }
}
