/*
 * Checks that in manual multi-scan with tap_to_select, a tracked CODE_128 code is delivered only
 * after it is tapped and Done is pressed.
 */
package com.samsung.android.app.smartscan.plugin

import com.google.zxing.BarcodeFormat
import com.samsung.android.app.smartscan.ScanTrigger
import com.samsung.android.app.smartscan.ScanTrigger.child
import com.samsung.android.app.smartscan.plugin.CameraScan.click
import com.samsung.android.app.smartscan.plugin.CameraScan.tap
import com.samsung.android.app.smartscan.plugin.CameraScan.viewModel
import com.samsung.android.app.smartscan.plugin.CameraScan.waitFor
import com.samsung.android.app.smartscan.plugin.scandit.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CameraTapToSelectTest {
    @Test
    fun aTappedLinearCodeIsDeliveredOnDone() {
        ScanTrigger.device()
        ScanTrigger.broadcastOutput("com.example.orders.SCANNED")
        ScanTrigger.scanner {
            child("scanner_mode").selectedString = "multi"
            child("multi_scan_preference").selectedString = "manual"
            child("tap_to_select").selectedState = true
        }
        CameraScan.show(BarcodeFormat.CODE_128 to "T1")
        CameraScan.camera()
        ScanTrigger.press()
        // opened() waits for the scan screen that the trigger press started.
        val screen = CameraScan.opened()
        // The tap is sent only once the code is tracked; tap() dispatches a down and an up at the
        // centre of the camera view.
        assertTrue(waitFor { screen.viewModel().trackedBarcodes.isNotEmpty() })
        screen.tap()
        screen.click(R.id.done_button)
        // The broadcast must carry exactly the one tapped code, T1.
        assertTrue(waitFor { ScanTrigger.scanned("com.example.orders.SCANNED") == listOf("T1") })
    }
}
