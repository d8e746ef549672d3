/*
 * Receives the Credential Manager result of a get-credential request and settles a JavaScript
 * promise with JSON. A passkey yields its authentication response JSON. A password credential is
 * rebuilt into JSON by PasskeyResponseBuilder, which is also told whether the request params asked
 * for a public key. Every path, including errors and exceptions while processing, sets the promise
 * result, adds one Success or Failure counter to the timer and then stops it.
 */
package com.amazon.identity.auth.device;

import androidx.credentials.Credential;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.PasswordCredential;
import androidx.credentials.PublicKeyCredential;
import androidx.credentials.exceptions.GetCredentialException;

import com.amazon.identity.auth.device.framework.webauthn.CredentialManagerError;
import com.amazon.identity.mobi.common.javascript.Promise;

import java.util.Map;

import org.json.JSONObject;

final class PasskeyGetCredentialCallback implements CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {
  final Promise promise;
  final MetricsTimer reporter;
  final Map params;
  
  PasskeyGetCredentialCallback(Map params, Promise promise, MetricsTimer reporter)
  {
    this.promise = promise;
    this.reporter = reporter;
    // Read when the result arrives, so the caller may fill it after construction.
    this.params = params;
  }
  
  /**
   * Credential Manager failures are mapped to a passkey authentication error and finished by the
   * shared overload.
   */
  public final void onError(GetCredentialException exception)
  {
    AppLogger.logError("PasskeyJavaScriptBridge", "onError is called for GetCredential", exception);
    onError(CredentialManagerError.createPasskeyAuthenticationError(exception));
  }

  /**
   * Errors set a result on the promise instead of rejecting it, and the counter name carries the
   * error type after "Failure:".
   */
  final void onError(CredentialManagerError cme)
  {
    promise.setResult(cme.constructJSResult());
    reporter.addCounter("Failure:" + cme.getErrorType(), 1.0D);
    reporter.stop();
  }
  
  public final void onResult(GetCredentialResponse response)
  {
    try {
      AppLogger.logInfo("PasskeyJavaScriptBridge", "onResult is called for GetCredential");
      Credential credential = response.getCredential();
      // Stays empty for other credential types, so parsing it as a JSONObject throws and the catch
      // reports a general error.
      String responseStr = "";
      if ((credential instanceof PublicKeyCredential))
      {
        responseStr = ((PublicKeyCredential)credential).getAuthenticationResponseJson();
      }
      else if ((credential instanceof PasswordCredential))
      {
        // Password credentials are converted into the JSON shape the bridge returns
        String username = ((PasswordCredential)credential).getId();
        String password = ((PasswordCredential)credential).getPassword();
        // Only a Boolean TRUE under this key counts, so a missing key, null params or the string
        // "true" leave it false.
        boolean publicKeyRequested = params != null && Boolean.TRUE.equals(params.get("androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL"));
        responseStr = PasskeyResponseBuilder.builder().setId(username).setPassword(password).setPublicKeyRequested(publicKeyRequested).build().toJsonString();
      }
      
      AppLogger.logInfo("PasskeyJavaScriptBridge", "GetCredential response type: " + credential.getType());
      AppLogger.trace("PasskeyJavaScriptBridge");
      
      JSONObject resp = new JSONObject(responseStr);
      // Adds the version to whatever JSON came back, so {"id":"x"} becomes
      // {"id":"x","jsBridgeVersion":1}.
      resp.put("jsBridgeVersion", 1);
      
      promise.setResult(resp.toString());
      reporter.addCounter("Success", 1.0D);
      reporter.stop();
    } catch (Exception e) {
      AppLogger.logError("PasskeyJavaScriptBridge", "Something went wrong processing GetCredentialResponse", e);
      CredentialManagerError cme = CredentialManagerError.CREDENTIAL_MANAGER_GENERAL_ERROR;
      promise.setResult(cme.constructJSResult());
      reporter.addCounter("Failure:" + cme.getErrorType(), 1.0D);
      reporter.stop();
    }
  }
}
