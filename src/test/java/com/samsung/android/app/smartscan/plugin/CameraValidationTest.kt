/*
 * Checks the custom_validation pattern in single mode and in automatic multi mode. ABC-1 contains
 * a digit yet is rejected by [0-9]+, so the pattern has to match the whole text.
 */
package com.samsung.android.app.smartscan.plugin

import com.google.zxing.BarcodeFormat
import com.samsung.android.app.smartscan.plugin.CameraScan.click
import com.samsung.android.app.smartscan.plugin.CameraScan.settings
import com.samsung.android.app.smartscan.plugin.CameraScan.show
import com.samsung.android.app.smartscan.plugin.CameraScan.start
import com.samsung.android.app.smartscan.plugin.CameraScan.viewModel
import com.samsung.android.app.smartscan.plugin.CameraScan.waitFor
import com.samsung.android.app.smartscan.plugin.scandit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CameraValidationTest {
    @Test
    fun codesFailingTheCustomValidationAreRejected() {
        show(BarcodeFormat.QR_CODE to "ABC-1")
        val (activity, outcome) = start(settings { putString("custom_validation", "[0-9]+") })
        // In single mode the rejected code is never reported: the screen closes and the host hears
        // SCAN_FAILURE_USER_CANCELLED.
        assertTrue(waitFor { activity.isFinishing })
        assertNull(outcome.barcodes)
        assertEquals("SCAN_FAILURE_USER_CANCELLED", outcome.error)

        // Automatic tracking keeps only the codes that pass it.
        show(BarcodeFormat.QR_CODE to "ABC-1", BarcodeFormat.QR_CODE to "123", together = true)
        val (tracking, tracked) = start(settings {
            putString("custom_validation", "[0-9]+")
            putString("scanner_mode", "multi")
            putString("multi_scan_preference", "automatic")
        })
        // Done is pressed as soon as one result exists; only 123 passes the pattern, so the
        // delivered list must be exactly that one code.
        assertTrue(waitFor { tracking.viewModel().scanResults.isNotEmpty() })
        tracking.click(R.id.done_button)
        assertTrue(waitFor { tracked.barcodes != null })
        assertEquals(listOf("123"), tracked.barcodes!!.map { it.data })
    }
}
