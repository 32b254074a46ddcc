/*
 * Runs FormatTaskHelper.format against a profile bundle built in code. The profile has one rule
 * whose criteria vary by case, plus fixed actions and data settings.
 */
package com.samsung.android.app.smartscan.core.controller.tasks

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FormatTest {
    private fun action(id: String, input: String? = null) = Bundle().apply {
        putString("action", id)
        input?.let { putString("action_input1_value", it) }
    }

    private fun profile(criteria: Bundle, hex: Boolean = false) = Bundle().apply {
        putBundle("adf", Bundle().apply {
            putParcelableArray("rules", arrayOf(Bundle().apply {
                putBundle("criteria", criteria)
                // The rule sends the data up to the first hyphen, then a slash.
                putParcelableArray("actions", arrayOf(action("action_send_up_to", "-"), action("action_send_string", "/")))
            }))
        })
        putBundle("bdf", Bundle().apply {
            putString("prefix_to_data", "<")
            putBoolean("send_as_hex", hex)
            putBoolean("append_tab", true)
        })
    }

    @Test
    fun aRuleAppliesOnlyWhenAllItsCriteriaMatch() {
        val qrOfLength5 = Bundle().apply {
            putInt("string_len_prerequisite", 5)
            putStringArray("barcode_types", arrayOf("QR_CODE"))
        }
        // AB-CD is a QR code of length 5, so the rule gives AB and a slash, with the < prefix
        // before and a tab after.
        assertEquals("<AB/\t", FormatTaskHelper.format(profile(qrOfLength5), "AB-CD", "QR_CODE"))
        // Length 6, and then the type EAN13, each fail one criterion, so the data goes out whole.
        assertEquals("<AB-CDE\t", FormatTaskHelper.format(profile(qrOfLength5), "AB-CDE", "QR_CODE"))
        assertEquals("<AB-CD\t", FormatTaskHelper.format(profile(qrOfLength5), "AB-CD", "EAN13"))
        // The data has no X, so no rule applies, and send_as_hex writes the data as hex digits
        // between the plain prefix and the tab.
        assertEquals("<41422d4344\t", FormatTaskHelper.format(profile(Bundle().apply { putString("string_to_check_for", "X") }, hex = true), "AB-CD", "QR_CODE"))
    }
}
