/*
 * Runs the profile picker activity under Robolectric and checks three things: the page it loads,
 * what it reports through its callback, and how it answers calls made from the page. An account is
 * registered before each test. Each test builds the activity from an intent carrying the picker
 * URL, the actor mapping "main", the account id and a callback that appends results to the
 * successes or errors list. Page calls go straight to the JavaScript interface registered on the
 * web view, with Base64-encoded JSON arguments. Some results come only from queued work, so tests
 * poll with await, which drains the main looper until a condition holds or five seconds pass.
 */
package com.amazon.identity.auth.device.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.amazon.identity.auth.device.ProfilePickerJavaScriptBridge;
import com.amazon.identity.auth.device.callback.RemoteCallbackWrapper;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ProfilePickerUIActivityTest {
    /**
     * The activity is expected to load exactly this URL, so the load test compares against it
     * unchanged.
     */
    private static final String PICKER_URL = "https://localhost/profile-picker";

    /**
     * A copy-on-write list lets await read the results while the callback appends, even if the
     * callback runs on another thread.
     */
    private final List<Bundle> successes = new CopyOnWriteArrayList<>();
    private final List<Bundle> errors = new CopyOnWriteArrayList<>();
    private Context context;
    /**
     * Directed id of the account registered in signIn; tests pass it, or null, as the account
     * extra.
     */
    private String account;

    @Before
    public void signIn() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        final Bundle options = new Bundle();
        options.putString("com.amazon.identity.ap.domain", ".example.com");
        // Blocks on the future, so every test starts with a registered account whose id is read
        // from the result bundle.
        account = new MAPAccountManager(context).registerAccountWithUI(null, SigninOption.WebviewSignin, options, null)
                .get().getString("com.amazon.dcp.sso.property.account.acctId");
    }

    @Test
    public void loadsThePickerWithTheAccountsAccessToken() throws Exception {
        final ProfilePickerUIActivity activity = start(account);
        final ShadowWebView webView = shadowOf(webView(activity));
        // The load may happen in posted work; waiting until the shadow records a URL keeps the
        // assertions below from reading null.
        await(() -> webView.getLastLoadedUrl() != null);

        // Fetches the access token for the same account, so it can be compared with the header
        // sent with the page load.
        final String token = new TokenManagement(context)
                .getToken(account, "com.amazon.dcp.sso.token.oauth.amazon.access_token", null, null).get().getString("value_key");
        assertEquals(PICKER_URL, webView.getLastLoadedUrl());
        // The token travels as a request header, not in the URL, which is checked unchanged above.
        assertEquals(token, webView.getLastAdditionalHttpHeaders().get("x-amz-access-token"));
    }

    @Test
    public void finishesWithBadRequestWithoutAnAccount() {
        // A null account makes the activity finish during setup, so no waiting is needed before
        // checking isFinishing and the BAD_REQUEST error.
        final ProfilePickerUIActivity activity = start(null);

        assertTrue(activity.isFinishing());
        assertEquals("BAD_REQUEST", errors.get(0).getString("com.amazon.map.error.errorType"));
        assertEquals("directedId is missing", errors.get(0).getString("com.amazon.map.error.errorMessage"));
    }

    @Test
    public void profileSelectedMapsTheActorAndFinishes() {
        final ProfilePickerUIActivity activity = start(account);

        // Calls the bridge with Base64 JSON naming actor-2; the test expects result code 1,
        // actor-2 stored under mapping "main" for the account, and then the activity finishing.
        bridge(activity).profileSelected(encode("{\"actorId\":\"actor-2\"}"));
        await(() -> !successes.isEmpty());

        assertEquals(1, successes.get(0).getInt("result_code"));
        assertEquals("actor-2", new MAPActorManager(context).getActorForMapping(account, "main").getString("actor_id"));
        await(activity::isFinishing);
    }

    @Test
    public void profileSelectedNeedingAuthenticationConfirmsTheAccountFirst() {
        final ProfilePickerUIActivity activity = start(account);

        // With requiresAuthentication set, this test only checks that the flow still ends in
        // success with actor-3 mapped.
        bridge(activity).profileSelected(encode("{\"actorId\":\"actor-3\",\"requiresAuthentication\":true}"));
        await(() -> !successes.isEmpty());

        assertEquals("actor-3", new MAPActorManager(context).getActorForMapping(account, "main").getString("actor_id"));
    }

    @Test
    public void profileSelectedWithoutActorIdEndsInParseError() {
        final ProfilePickerUIActivity activity = start(account);

        // An empty object has no actorId, which is expected to surface through onError as
        // PARSE_ERROR.
        bridge(activity).profileSelected(encode("{}"));
        await(() -> !errors.isEmpty());

        assertEquals("PARSE_ERROR", errors.get(0).getString("com.amazon.map.error.errorType"));
    }

    @Test
    public void profilePickerDidFailToLoadReportsAServerError() {
        final ProfilePickerUIActivity activity = start(account);

        // The page's errorMessage is expected to pass through unchanged as the error message,
        // under the SERVER_ERROR type.
        bridge(activity).profilePickerDidFailToLoad(encode("{\"errorMessage\":\"picker unavailable\"}"));
        await(() -> !errors.isEmpty());

        assertEquals("SERVER_ERROR", errors.get(0).getString("com.amazon.map.error.errorType"));
        assertEquals("picker unavailable", errors.get(0).getString("com.amazon.map.error.errorMessage"));
        await(activity::isFinishing);
    }

    @Test
    public void getCurrentActorInformationAnswersThePagesPromise() {
        // Maps actor-1 before starting, so there is a current actor to report.
        new MAPActorManager(context).setActorMapping(account, "actor-1", "main");
        final ProfilePickerUIActivity activity = start(account);
        final ShadowWebView webView = shadowOf(webView(activity));

        // The answer comes back as JavaScript evaluated on the web view; the script must resolve
        // promise p1 and carry the actor id.
        bridge(activity).getCurrentActorInformation(encode("{\"promiseId\":\"p1\"}"));
        await(() -> webView.getLastEvaluatedJavascript() != null);

        final String script = webView.getLastEvaluatedJavascript();
        assertTrue(script, script.contains("resolve(\"p1\"") && script.contains("actor-1"));
    }

    @Test
    public void getCurrentActorInformationWithoutMappingRejectsThePromise() {
        final ProfilePickerUIActivity activity = start(account);
        final ShadowWebView webView = shadowOf(webView(activity));

        bridge(activity).getCurrentActorInformation(encode("{\"promiseId\":\"p2\"}"));
        await(() -> webView.getLastEvaluatedJavascript() != null);

        // With no mapping set, promise p2 is expected to be rejected with GENERAL_ERROR.
        assertTrue(webView.getLastEvaluatedJavascript().contains("reject(\"p2\", \"GENERAL_ERROR\""));
    }

    private ProfilePickerUIActivity start(final String accountId) {
        // setup() takes the activity through create, start and resume before it returns, so the
        // intent must be complete here; a null accountId puts a null extra in place.
        final Intent intent = new Intent(context, ProfilePickerUIActivity.class)
                .putExtra("profile_picker_url", PICKER_URL)
                .putExtra("actor_mapping", "main")
                .putExtra("com.amazon.dcp.sso.property.account.acctId", accountId)
                .putExtra("profile_picker_callback", new RemoteCallbackWrapper(new Callback() {
                    @Override
                    public void onSuccess(final Bundle result) {
                        successes.add(result);
                    }

                    @Override
                    public void onError(final Bundle errorBundle) {
                        errors.add(errorBundle);
                    }
                }));
        return Robolectric.buildActivity(ProfilePickerUIActivity.class, intent).setup().get();
    }

    private WebView webView(final ProfilePickerUIActivity activity) {
        // Looks the web view up by resource name at run time rather than through a generated id
        // field.
        return activity.findViewById(activity.getResources().getIdentifier("profilepickerwebview", "id", activity.getPackageName()));
    }

    private ProfilePickerJavaScriptBridge bridge(final ProfilePickerUIActivity activity) {
        // The cast fails if anything other than the bridge is registered under
        // AndroidJavaScriptBridge.
        return (ProfilePickerJavaScriptBridge) shadowOf(webView(activity)).getJavascriptInterface("AndroidJavaScriptBridge");
    }

    static String encode(final String json) {
        // The JSON becomes UTF-8 bytes and then single-line Base64; for example, {} becomes e30=.
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    static void await(final BooleanSupplier condition) {
        // Wall-clock deadline of 5000 ms, checked after each poll; the polls are 10 ms apart.
        final long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Robolectric's main looper runs tasks only when idled, so without this a condition
            // fed by posted work would never become true.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Condition not met within 5 s");
            }
            try {
                Thread.sleep(10);
            } catch (final InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
