/*
 * Checks how the camera view paints tracked codes in manual multi-scan with the custom validation
 * pattern [0-9]+. Of the two codes shown side by side, 123 passes the pattern and ABC does not.
 */
package com.samsung.android.app.smartscan.plugin

import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.samsung.android.app.smartscan.ScanTrigger
import com.samsung.android.app.smartscan.ScanTrigger.child
import com.samsung.android.app.smartscan.plugin.CameraScan.painted
import com.samsung.android.app.smartscan.plugin.CameraScan.waitFor
import com.samsung.android.app.smartscan.plugin.scandit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CameraTrackingBrushTest {
    @Test
    fun trackedCodesArePaintedInTheAppsBrushes() {
        ScanTrigger.device()
        ScanTrigger.scanner {
            child("scanner_mode").selectedString = "multi"
            child("multi_scan_preference").selectedString = "manual"
            child("custom_validation").selectedString = "[0-9]+"
        }
        CameraScan.show(BarcodeFormat.QR_CODE to "123", BarcodeFormat.QR_CODE to "ABC", together = true)
        CameraScan.camera()
        ScanTrigger.press()
        val screen = CameraScan.opened()
        // Waits until both codes are painted; painted() orders the fill colours by the left edge
        // of each rectangle, so the first colour belongs to 123, which is drawn to the left of ABC
        // in the frame.
        assertTrue(waitFor { screen.painted().size == 2 })
        // The valid code in the default brush (a clear fill), the rejected one in the rejected colour.
        assertEquals(listOf(Color.TRANSPARENT, screen.getColor(R.color.barcode_rejected)), screen.painted())
    }
}
