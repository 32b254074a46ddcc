/*
 * Runs three multi-scan sessions with a session length, one for each multi_scan_preference:
 * aim_and_scan, automatic and manual. The first session gets each code from its own image. The
 * second sees both codes in one image. The third starts without a new show() call, so the camera
 * still sees the two codes from the second.
 */
package com.samsung.android.app.smartscan.plugin

import com.google.zxing.BarcodeFormat
import com.samsung.android.app.smartscan.plugin.CameraScan.settings
import com.samsung.android.app.smartscan.plugin.CameraScan.click
import com.samsung.android.app.smartscan.plugin.CameraScan.viewModel
import com.samsung.android.app.smartscan.plugin.CameraScan.show
import com.samsung.android.app.smartscan.plugin.CameraScan.start
import com.samsung.android.app.smartscan.plugin.CameraScan.waitFor
import com.samsung.android.app.smartscan.plugin.scandit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CameraMultiScanTest {
    @Test
    fun multiScanSessionsEndOnDoneOrAtTheirLength() {
        show(BarcodeFormat.QR_CODE to "A1", BarcodeFormat.QR_CODE to "B2")
        val (aim, aimed) = start(settings {
            putString("scanner_mode", "multi")
            putString("multi_scan_preference", "aim_and_scan")
            putInt("session_length", 2)
        })
        // Each press of the scan button reads one code.
        assertTrue(waitFor { aim.click(R.id.scan_button); aim.viewModel().scanResults.size == 2 })
        // Done hands the two collected codes to the host; they are compared as a set, so the order
        // in which the presses read them does not matter.
        aim.click(R.id.done_button)
        assertTrue(waitFor { aimed.barcodes != null })
        assertEquals(setOf("A1", "B2"), aimed.barcodes!!.map { it.data }.toSet())

        // together draws both codes side by side in a single frame, so automatic tracking sees
        // them at once.
        show(BarcodeFormat.QR_CODE to "C3", BarcodeFormat.EAN_13 to "4006381333931", together = true)
        val (tracking, tracked) = start(settings {
            putString("scanner_mode", "multi")
            putString("multi_scan_preference", "automatic")
            putInt("session_length", 2)
        })
        // Tracking ends the session at its length, without Done.
        assertTrue(waitFor { tracked.barcodes != null })
        // The EAN_13 image comes back typed EAN13, and the QR one as QR_CODE.
        assertEquals(setOf("QR_CODE" to "C3", "EAN13" to "4006381333931"), tracked.types!!.toSet())
        assertTrue(tracking.isFinishing)

        // The scan button adds no code when the tracked ones would take the session past its length.
        val (manual, _) = start(settings {
            putString("scanner_mode", "multi")
            putString("multi_scan_preference", "manual")
            putInt("session_length", 1)
        })
        // Both codes of the unchanged frame are tracked, two against a length of one, so the press
        // below must leave scanResults at 0; the outcome of this scan is never checked.
        assertTrue(waitFor { manual.viewModel().trackedBarcodes.size == 2 })
        manual.click(R.id.scan_button)
        assertEquals(0, manual.viewModel().scanResults.size)
    }
}
