// Stand-in for the sign-in SDK's result callback interface (plain local stand-in, see README).
package com.amazon.identity.auth.device.api;

import android.os.Bundle;

/** Receives the result of an account, token or actor call. */
public interface Callback {
    void onSuccess(Bundle result);

    void onError(Bundle errorBundle);
}
