/*
 * With only EAN13_UPCA enabled, a shown QR code must neither be reported nor end the scan.
 */
package com.samsung.android.app.smartscan.plugin

import com.google.zxing.BarcodeFormat
import com.samsung.android.app.smartscan.plugin.CameraScan.settings
import com.samsung.android.app.smartscan.plugin.CameraScan.show
import com.samsung.android.app.smartscan.plugin.CameraScan.start
import com.samsung.android.app.smartscan.plugin.CameraScan.waitFor
import com.samsung.android.app.smartscan.plugin.scandit.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CameraSymbologyTest {
    @Test
    fun symbologiesTurnedOffAreNotReported() {
        show(BarcodeFormat.QR_CODE to "hello camera")
        val (activity, outcome) = start(settings("EAN13_UPCA"))
        // waitFor returning false means its full 10 seconds passed; the extra second gives a late
        // result time to arrive before back closes the screen and barcodes is checked for null.
        assertFalse(waitFor { outcome.barcodes != null || activity.isFinishing }.also { Thread.sleep(1000) })
        activity.onBackPressed()
        assertNull(outcome.barcodes)
    }
}
