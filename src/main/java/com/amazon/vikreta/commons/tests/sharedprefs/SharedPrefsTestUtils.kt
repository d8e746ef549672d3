/*
 * Checks in unit tests that a mocked SharedPreferenceHelper stored one expected key and value. It
 * verifies a single putValue call, captures both arguments and compares them with the expected
 * pair.
 */
package com.amazon.vikreta.commons.tests.sharedprefs

import com.amazon.vikreta.commons.storage.SharedPreferenceHelper
import com.amazon.vikreta.commons.tests.mockito.MockitoTestUtils
import org.junit.Assert
import org.mockito.ArgumentCaptor
import org.mockito.Mockito

object SharedPrefsTestUtils {
    fun verifySharedPrefsData(sharedPreferenceHelper: SharedPreferenceHelper, expectedKey: String, expectedValue: String) {
        val sharedPreferenceHelperKeyCaptor = ArgumentCaptor.forClass(String::class.java)
        val sharedPreferenceHelperValueCaptor = ArgumentCaptor.forClass(Any::class.java)
        // times(1) makes the check fail if putValue was called twice, even when one call matches.
        // Capturing goes through MockitoTestUtils so the captors work with Kotlin's parameter
        // checks.
        Mockito.verify(sharedPreferenceHelper, Mockito.times(1))
            .putValue(MockitoTestUtils.capture(sharedPreferenceHelperKeyCaptor), MockitoTestUtils.capture(sharedPreferenceHelperValueCaptor))
        Assert.assertEquals(expectedKey, sharedPreferenceHelperKeyCaptor.value)
        // The value is captured as Any, so a non-String value with the same text still fails the
        // equality check.
        Assert.assertEquals(expectedValue, sharedPreferenceHelperValueCaptor.value)
    }
}
