/*
 * Implements Callback so a switch-actor request only logs its outcome: an error line on failure
 * and an info line on success. Both result bundles are ignored.
 */
package com.amazon.identity.auth.device;

import android.os.Bundle;

import com.amazon.identity.auth.device.api.Callback;

final class MapSwitchActorCallback implements Callback {
  @Override
  public final void onError(Bundle bundle) {
    AppLogger.error("MAPJavaScriptBridge", "Switch actor failed.");
  }

  @Override
  public final void onSuccess(Bundle bundle) {
    AppLogger.logInfo("MAPJavaScriptBridge", "Switch actor succeeds.");
  }
}
