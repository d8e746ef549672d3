/*
 * Checks that RegistrationCheckThrottle reports a check due for an account with none recorded, and
 * not due just after one is recorded.
 */
package com.amazon.identity.auth.device;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.amazon.identity.auth.device.storage.DataStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegistrationCheckThrottleTest {
    @Test
    public void aCheckIsNotDueAgainSoonAfterARecordedOne() throws InterruptedException {
        final AuthContext context = AuthContext.getInstance(ApplicationProvider.getApplicationContext());
        final RegistrationCheckThrottle throttle = new RegistrationCheckThrottle(context, new DataStorage(context));
        assertTrue(throttle.isRegistrationCheckDue("account"));

        throttle.recordRegistrationCheck("account");
        // A short pause, so the check below does not fall in the same instant as the record.
        Thread.sleep(100);

        assertFalse(throttle.isRegistrationCheckDue("account"));
    }
}
