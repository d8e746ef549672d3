/*
 * Exercises CookieProvider as LoginModule wires it, with a real UserDataRepo on Robolectric. Its
 * result is compared with cookies fetched straight from TokenManagement for the stored user, and
 * with null when the stored user id belongs to no account.
 */
package com.amazon.vikreta.mobilecore.login

import android.app.Activity
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.amazon.identity.auth.device.api.TokenManagement
import com.amazon.vikreta.commons.auth.AuthConfig
import com.amazon.vikreta.commons.auth.MAPAuthenticator
import com.amazon.vikreta.mobilecore.config.Country
import com.amazon.vikreta.mobilecore.login.modules.LoginModule
import com.amazon.vikreta.mobilecore.storage.UserDataRepo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CookieProviderTest {
    private lateinit var context: Context
    private lateinit var userDataRepo: UserDataRepo
    private lateinit var cookieProvider: CookieProvider

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        userDataRepo = UserDataRepo(context)
        val module = LoginModule()
        // Built through the module's own provide methods, so the test covers the same
        // TokenManagement and AuthManager wiring the app uses.
        cookieProvider = module.providesCookieProvider(module.providesTokenManagement(context), userDataRepo, module.providesAuthManager())
    }

    @Test
    fun cookieOfTheStoredCountrysDomainReachesCookieProvider() {
        val data = AuthManager().getCountryAuthData("IN")
        val authenticator = MAPAuthenticator(context)
        // Signs in with AuthManager's IN data, so an account and its directedId exist before the
        // repo is pointed at them.
        authenticator.login(Robolectric.buildActivity(Activity::class.java).setup().get(),
            AuthConfig(data.assocHandle, data.authDomain, data.registrationDomain))
        userDataRepo.setCountry(Country.IN)
        userDataRepo.setUserId(authenticator.directedId)

        val issued = TokenManagement(context).getCookies(authenticator.directedId, ".amazon.in", null, null).get()
            .getStringArray("com.amazon.identity.auth.device.api.cookiekeys.all")!!
        // Each issued cookie is cut at its first semicolon and the name=value parts are joined
        // with "; ". For example, "a=1; Path=/" and "b=2" give "a=1; b=2", the form getCookie must
        // return.
        assertEquals(issued.joinToString("; ") { it.substringBefore(";") }, cookieProvider.getCookie())
    }

    @Test
    fun noCookieForAUserWhoIsNotSignedIn() {
        userDataRepo.setCountry(Country.IN)
        userDataRepo.setUserId("signed-out-user")

        assertNull(cookieProvider.getCookie())
    }
}
