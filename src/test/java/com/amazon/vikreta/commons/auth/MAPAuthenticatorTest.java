/*
 * Logs in and out through MAPAuthenticator inside a Robolectric activity, then checks the sign-in
 * state through isLoggedIn and getDirectedId. Login runs either directly or through
 * LoginRepositoryImpl, whose Single result is read with blockingGet or a TestObserver. Logout runs
 * either directly or through AuthRepositoryImpl's Completable. setUp gives each test a fresh
 * authenticator and an India configuration built from the country data AuthManager returns for
 * "IN".
 */
package com.amazon.vikreta.commons.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import androidx.test.core.app.ApplicationProvider;

import com.amazon.vikreta.commons.exception.MobileAuthenticationException;
import com.amazon.vikreta.mobilecore.login.AuthManager;
import com.amazon.vikreta.mobilecore.login.AuthRepositoryImpl;
import com.amazon.vikreta.mobilecore.login.CountryAuthData;
import com.amazon.vikreta.mobilehome.login.LoginRepositoryImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MAPAuthenticatorTest {
    private Activity activity;
    private MAPAuthenticator authenticator;
    private AuthConfig indiaConfig;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        authenticator = new MAPAuthenticator(ApplicationProvider.getApplicationContext());
        final CountryAuthData data = new AuthManager().getCountryAuthData("IN");
        // AuthConfig takes the association handle, the auth domain and the registration domain in
        // that order; the failure test below passes a handle with both domains null.
        indiaConfig = new AuthConfig(data.getAssocHandle(), data.getAuthDomain(), data.getRegistrationDomain());
    }

    @Test
    public void loginStepSignsInAndGivesTheDirectedId() {
        final String directedId = new LoginRepositoryImpl(authenticator).loginUser(activity, indiaConfig).blockingGet();

        assertTrue(authenticator.isLoggedIn());
        assertEquals(authenticator.getDirectedId(), directedId);
    }

    @Test
    public void loginStepFailingWithAnErrorBundleEndsInTheResultsError() {
        // With both domains null the login fails, and the repository passes the REGISTER_FAILED
        // result name on as the error message rather than emitting a value.
        new LoginRepositoryImpl(authenticator).loginUser(activity, new AuthConfig("amzn_waas_in", null, null)).test()
                .assertError(e -> AuthResult.REGISTER_FAILED.name().equals(e.getMessage()));

        assertFalse(authenticator.isLoggedIn());
    }

    @Test
    public void loginWhileSignedInKeepsTheAccount() throws Exception {
        authenticator.login(activity, indiaConfig);
        final String directedId = authenticator.getDirectedId();

        // A second login while an account is present still reports SUCCESSFUL and leaves the
        // directed id unchanged, so the first account is kept.
        assertEquals(AuthResult.SUCCESSFUL, authenticator.login(activity, indiaConfig));
        assertEquals(directedId, authenticator.getDirectedId());
    }

    @Test
    public void logoutSignsOut() throws Exception {
        authenticator.login(activity, indiaConfig);

        new AuthRepositoryImpl(authenticator).logoutUser().blockingAwait();

        assertFalse(authenticator.isLoggedIn());
    }

    @Test
    public void logoutWithoutAccountFails() {
        try {
            authenticator.logout();
            fail("logout without an account succeeded");
        } catch (final MobileAuthenticationException e) {
            // A logout without an account fails by throwing an exception that carries
            // AuthResult.FAILED, not by returning a result.
            assertEquals(AuthResult.FAILED, e.getErrorCode());
        }
    }
}
