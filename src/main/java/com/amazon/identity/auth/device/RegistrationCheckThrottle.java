/*
 * Throttles registration checks on platforms that are not first party. The time of the last check
 * is stored per account in DataStorage as a millisecond string. A check is due when no time is
 * stored, when parsing yields null, or when at least an hour has passed. On a first-party platform
 * nothing is recorded and a check is never due.
 */
package com.amazon.identity.auth.device;

import com.amazon.identity.auth.device.storage.DataStorage;

import java.util.concurrent.TimeUnit;

public final class RegistrationCheckThrottle {
    private static final long REGISTRATION_CHECK_INTERVAL;
    private final SsoPlatform ssoPlatform;
    private final DataStorage storage;

    static {
        // An hour, held in milliseconds, as it is compared against a difference of
        // currentTimeMillis values.
        REGISTRATION_CHECK_INTERVAL = TimeUtil.convert(60L, TimeUnit.MINUTES);
    }

    public RegistrationCheckThrottle(final AuthContext authContext, final DataStorage storage) {
        this.ssoPlatform = (SsoPlatform) AuthContext.getContext(authContext).getSystemService("sso_platform");
        this.storage = storage;
    }

    public final void recordRegistrationCheck(final String account) {
        if (!this.ssoPlatform.isFirstParty()) {
            this.storage.setUserData(account, "3PLastRegistrationCheckTimeKey", Long.toString(System.currentTimeMillis()));
        }
    }

    public final synchronized boolean isRegistrationCheckDue(final String account) {
        boolean due = false;
        if (this.ssoPlatform.isFirstParty()) {
            return false;
        }
        final String lastCheckTime = this.storage.getUserData(account, "3PLastRegistrationCheckTimeKey");
        Long value;
        if (lastCheckTime == null) {
            value = null;
        } else {
            value = ParseUtils.parseLong(lastCheckTime);
        }
        if (value == null) {
            due = true;
        } else if (System.currentTimeMillis() - value >= REGISTRATION_CHECK_INTERVAL) {
            due = true;
        }
        return due;
    }
}
