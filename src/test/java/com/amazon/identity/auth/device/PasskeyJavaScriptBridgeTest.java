/*
 * Tests the JavaScript interface that WebViewHelper.enablePasskeyForWebView attaches to a WebView
 * when the credential service is unavailable. Each test calls the bridge directly with
 * Base64-encoded JSON and waits for the script the bridge then evaluates in the WebView. It checks
 * that this script resolves the request's promiseId with an AUTHENTICATION: or ENROLLMENT: error,
 * or reports a parse failure when publicKey is missing.
 */
package com.amazon.identity.auth.device;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;

import com.amazon.identity.auth.device.api.WebViewHelper;

import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PasskeyJavaScriptBridgeTest {
    /**
     * Inserted into the getCredential request as a JSON object, not as a string.
     */
    private static final String PUBLIC_KEY = "{\"challenge\":\"Y2hhbGxlbmdl\",\"rpId\":\"localhost\","
            + "\"allowCredentials\":[],\"timeout\":60000,\"userVerification\":\"preferred\"}";

    private WebView webView;
    private ShadowWebView shadowWebView;
    private PasskeyJavaScriptBridge bridge;

    @Before
    public void attachBridges() {
        // No credential provider on this machine: the system's credential service is absent.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false);
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new WebView(activity);
        webView.loadUrl("https://localhost/ap/signin");
        shadowWebView = shadowOf(webView);
        // The test stops here if enabling fails, before the interface lookup.
        assertTrue(WebViewHelper.enablePasskeyForWebView(webView, activity, new Bundle()));
        // Looked up under the name it was registered with; the cast fails if another object is
        // bound there.
        bridge = (PasskeyJavaScriptBridge) shadowWebView.getJavascriptInterface("IDENTITY_MOBILE_PASSKEY");
    }

    @Test
    public void getCredentialWithoutProviderAnswersWithTheCredentialManagerError() {
        bridge.getCredential(encode("{\"promiseId\":\"g1\",\"publicKey\":" + PUBLIC_KEY + "}"));

        final String script = awaitScript();
        // The script text is the assertion message, shown if the check fails.
        assertTrue(script, script.contains("resolve(\"g1\"") && script.contains("AUTHENTICATION:"));
    }

    @Test
    public void createCredentialWithoutProviderAnswersWithTheCredentialManagerError() {
        bridge.createCredential(encode("{\"promiseId\":\"c1\",\"publicKey\":{\"challenge\":\"Y2hhbGxlbmdl\","
                + "\"rp\":{\"id\":\"localhost\",\"name\":\"local\"},\"user\":{\"id\":\"dQ\",\"name\":\"u\",\"displayName\":\"u\"},"
                + "\"pubKeyCredParams\":[{\"type\":\"public-key\",\"alg\":-7}]}}"));

        final String script = awaitScript();
        assertTrue(script, script.contains("resolve(\"c1\"") && script.contains("ENROLLMENT:"));
    }

    @Test
    public void getCredentialWithoutPublicKeyIsAParseFailure() {
        // autofillMode is present but publicKey is not.
        bridge.getCredential(encode("{\"promiseId\":\"g2\",\"autofillMode\":[\"passkey\"]}"));

        assertTrue(awaitScript().contains("AUTHENTICATION_REQUEST_JSON_PARSE_FAILED"));
    }

    private static String encode(final String json) {
        // NO_WRAP keeps the encoding free of line breaks.
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Polls for up to five seconds, running queued main-looper tasks and sleeping 10 ms each
     * round, until a script has been evaluated.
     */
    private String awaitScript() {
        final long end = System.currentTimeMillis() + 5000;
        while (shadowWebView.getLastEvaluatedJavascript() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (final InterruptedException e) {
                // An interrupt fails the test instead of ending the wait unnoticed.
                throw new AssertionError(e);
            }
        }
        // String.valueOf turns a missing script into the text null, so the callers' contains
        // checks fail rather than throw.
        return String.valueOf(shadowWebView.getLastEvaluatedJavascript());
    }
}
