/*
 * Drives a scan the way a trigger press does. ScanTrigger sets up a device, a broadcast output
 * action and multi-mode automatic scanner settings with a session length of 1. Two codes are then
 * shown in one frame. camera() idles the main looper and fails unless the camera plugin is
 * connected, and opened() waits for the scan screen.
 */
package com.samsung.android.app.smartscan.plugin

import com.google.zxing.BarcodeFormat
import com.samsung.android.app.smartscan.ScanTrigger
import com.samsung.android.app.smartscan.ScanTrigger.child
import com.samsung.android.app.smartscan.plugin.CameraScan.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CameraSessionLengthTest {
    @Test
    fun trackingSessionEndsAtItsLength() {
        ScanTrigger.device()
        ScanTrigger.broadcastOutput("com.example.orders.SCANNED")
        ScanTrigger.scanner {
            child("scanner_mode").selectedString = "multi"
            child("multi_scan_preference").selectedString = "automatic"
            child("session_length").intValue = 1
        }
        CameraScan.show(BarcodeFormat.QR_CODE to "A1", BarcodeFormat.QR_CODE to "B2", together = true)
        CameraScan.camera()
        ScanTrigger.press()
        CameraScan.opened()
        // Nobody presses Done: the session ends with its one code.
        assertTrue(waitFor { ScanTrigger.scanned("com.example.orders.SCANNED") != null })
        // Exactly one code is broadcast, though two were in view.
        assertEquals(1, ScanTrigger.scanned("com.example.orders.SCANNED")!!.size)
    }
}
