/*
 * Tests ActorUpdatePinActivity and ActorUpdatePinPreferenceActivity under Robolectric, with a
 * registered account and a callback that records each result bundle. Each test starts an activity
 * from the intent built here, finds its WebView by resource name and feeds URLs to the WebView's
 * client. It then checks whether loading was taken over, which callback fired with what, and
 * whether the activity is finishing.
 */
package com.amazon.identity.auth.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.test.core.app.ApplicationProvider;

import com.amazon.identity.auth.device.api.Callback;
import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.identity.auth.device.api.SigninOption;
import com.amazon.identity.auth.device.callback.RemoteCallbackWrapper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActorUpdatePinActivityTest {
    private static final String LOAD_URL = "https://localhost/ap/pin/update";

    /**
     * Filled by the callback in intent(); thread-safe, so reads here see results added on any
     * thread.
     */
    private final List<Bundle> successes = new CopyOnWriteArrayList<>();
    private final List<Bundle> errors = new CopyOnWriteArrayList<>();
    private Context context;
    private String account;

    /**
     * Runs before each test: registers an account with web sign-in and keeps its account id for
     * the intent.
     */
    @Before
    public void signIn() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        final Bundle options = new Bundle();
        options.putString("com.amazon.identity.ap.domain", ".example.com");
        account = new MAPAccountManager(context).registerAccountWithUI(null, SigninOption.WebviewSignin, options, null)
                .get().getString("com.amazon.dcp.sso.property.account.acctId");
    }

    @Test
    public void updatePinFinishesOnTheLandingUrlWithTheActorToken() {
        final Activity activity = start(ActorUpdatePinActivity.class);
        final WebView webView = webView(activity, "updatepinwebview");
        final WebViewClient client = shadowOf(webView).getWebViewClient();

        // The activity first loads the load_url extra.
        assertEquals(LOAD_URL, shadowOf(webView).getLastLoadedUrl());
        // A page inside the flow is left to the WebView.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://localhost/ap/pin/confirm"));
        // The landing URL with openid.mode=id_res is taken over and ends the flow in success.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://localhost/ap/maplanding?openid.mode=id_res"));

        assertEquals(1, successes.get(0).getInt("result_code"));
        assertNotNull(successes.get(0).getString("actor_access_token"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updatePinAlsoFinishesOnTheNotFoundPath() {
        final Activity activity = start(ActorUpdatePinActivity.class);
        final WebView webView = webView(activity, "updatepinwebview");

        // For this activity the /a/c/404 path also ends the flow in success.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://localhost/a/c/404"));
        assertEquals(1, successes.size());
    }

    @Test
    public void updatePinPreferenceFinishesOnlyOnTheLandingUrl() {
        final Activity activity = start(ActorUpdatePinPreferenceActivity.class);
        final WebView webView = webView(activity, "updatepinpreferencewebview");
        final WebViewClient client = shadowOf(webView).getWebViewClient();

        // For the preference activity, neither that path nor a landing path on another host ends
        // the flow.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://localhost/a/c/404"));
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://elsewhere.test/ap/maplanding"));
        assertTrue(successes.isEmpty());
        // The landing path on localhost, the host of LOAD_URL, ends it.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://localhost/ap/maplanding"));

        assertNotNull(successes.get(0).getString("actor_access_token"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelledPageEndsWithOperationCancelled() {
        final Activity activity = start(ActorUpdatePinActivity.class);
        final WebView webView = webView(activity, "updatepinwebview");

        // Cancellation comes through onPageStarted; awaitError runs the main looper until the
        // error arrives.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "https://localhost/ap/maplanding?openid.mode=cancel", null);
        awaitError();

        assertEquals("OPERATION_CANCELLED", errors.get(0).getString("com.amazon.map.error.errorType"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tokenForAnAccountNotSignedInEndsInError() {
        // Set before start, so the intent carries an id that was never registered.
        account = "not-signed-in";
        final Activity activity = start(ActorUpdatePinActivity.class);
        final WebView webView = webView(activity, "updatepinwebview");

        // The landing URL is still taken over, but the flow ends in an error, not a token.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://localhost/ap/maplanding"));
        awaitError();

        assertTrue(successes.isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyLoadUrlIsAnInvalidResponse() {
        // This putExtra replaces the load_url from intent() with an empty one.
        final Intent intent = intent(ActorUpdatePinActivity.class).putExtra("load_url", "");
        final Activity activity = Robolectric.buildActivity(ActorUpdatePinActivity.class, intent).setup().get();

        // Read without waiting, so the error is already reported by the end of setup.
        assertEquals("INVALID_RESPONSE", errors.get(0).getString("com.amazon.map.error.errorType"));
        assertTrue(activity.isFinishing());
    }

    private <T extends Activity> T start(final Class<T> type) {
        // setup() takes the activity through create, start and resume before returning it.
        return Robolectric.buildActivity(type, intent(type)).setup().get();
    }

    private Intent intent(final Class<? extends Activity> type) {
        // The actor cookies travel as a Bundle holding a string array.
        final Bundle cookies = new Bundle();
        cookies.putStringArray("com.amazon.identity.auth.device.api.cookiekeys.all", new String[]{"session-id=1; Path=/"});
        // Every test's intent carries these extras; tests change only account or load_url.
        return new Intent(context, type)
                .putExtra("load_url", LOAD_URL)
                .putExtra("account_id", account)
                .putExtra("return_to_url", "https://localhost/return")
                .putExtra("actor_id", "actor-1")
                .putExtra("actor_cookies_for_request", cookies)
                .putExtra("callback", new RemoteCallbackWrapper(new Callback() {
                    @Override
                    public void onSuccess(final Bundle result) {
                        successes.add(result);
                    }

                    @Override
                    public void onError(final Bundle errorBundle) {
                        errors.add(errorBundle);
                    }
                }));
    }

    private static WebView webView(final Activity activity, final String id) {
        // Finds the view by resource name at run time; getIdentifier answers 0 for an unknown
        // name, and then no view is found.
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    /**
     * Polls for up to five seconds, running main-looper tasks every 10 ms, until an error is
     * recorded, and fails the test with "no error reported" if none came.
     */
    private void awaitError() {
        final long end = System.currentTimeMillis() + 5000;
        while (errors.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (final InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertFalse("no error reported", errors.isEmpty());
    }
}
