// Stand-in for the sign-in SDK's initializer (plain local stand-in, see README).
package com.amazon.identity.auth.device.api;

import android.content.Context;

/** Prepares the local account store once per process. */
public final class MAPInit {
    private static MAPInit sInstance;
    private final Context mContext;
    private volatile boolean mInitialized;

    private MAPInit(final Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized MAPInit getInstance(final Context context) {
        if (sInstance == null) {
            sInstance = new MAPInit(context);
        }
        return sInstance;
    }

    public synchronized void initialize() {
        if (!mInitialized) {
            LocalAccountStore.get(mContext);
            mInitialized = true;
        }
    }
}
