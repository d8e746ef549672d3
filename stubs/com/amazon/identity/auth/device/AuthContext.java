// Stand-in for the sign-in SDK's context (plain local stand-in, see README): the application
// context, which also answers for the "sso_platform" service.
package com.amazon.identity.auth.device;

import android.content.Context;
import android.content.ContextWrapper;

/** The application context the sign-in pieces run in. */
public final class AuthContext extends ContextWrapper {
    private static AuthContext sInstance;
    private final SsoPlatform mSsoPlatform;

    private AuthContext(final Context base) {
        super(base);
        mSsoPlatform = new SsoPlatform(base);
    }

    public static synchronized AuthContext getInstance(final Context context) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sInstance == null || sInstance.getBaseContext() != app) {
            sInstance = new AuthContext(app);
        }
        return sInstance;
    }

    /** The context to ask for services; the AuthContext itself, so "sso_platform" is answered. */
    public static Context getContext(final AuthContext authContext) {
        return authContext;
    }

    @Override
    public Object getSystemService(final String name) {
        if ("sso_platform".equals(name)) {
            return mSsoPlatform;
        }
        return super.getSystemService(name);
    }
}
