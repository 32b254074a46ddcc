/*
 * Checks that ValidationHelper reports the message for the failure the validator actually has.
 * With only int_min given, "abc" is invalid and gets the number message. With int_min 0 and
 * int_max 10, the value 11 gets the upper-bound message naming 10.
 */
package com.samsung.android.app.smartscan.ui

import com.samsung.android.app.smartscan.ui.common.utils.ValidationHelper
import com.samsung.android.app.smartscan.ui.lib.Validator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ValidationHelperTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun onlyTheBoundsGivenReportTheirMessage() {
        val minOnly = Validator.makeValidator("{\"int_min\": 0}")
        assertFalse(minOnly.isValid("abc"))
        assertEquals("Enter a valid number.", ValidationHelper.getErrorMessage(context, minOnly, "abc"))

        val both = Validator.makeValidator("{\"int_min\": 0, \"int_max\": 10}")
        assertEquals("Enter a number no greater than 10.", ValidationHelper.getErrorMessage(context, both, "11"))
    }
}
