/*
 * Runs two single scans in a row with the default symbologies and checks the type reported for
 * each. Each show() first clears the frames of the previous scan. A QR code is reported as
 * QR_CODE, and an EAN-13 one as EAN13, even though the enabled symbology is called EAN13_UPCA.
 */
package com.samsung.android.app.smartscan.plugin

import com.google.zxing.BarcodeFormat
import com.samsung.android.app.smartscan.plugin.CameraScan.settings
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
class CameraSingleScanTest {
    @Test
    fun singleScanReportsTheCodeWithItsType() {
        show(BarcodeFormat.QR_CODE to "hello camera")
        val (_, qr) = start(settings())
        assertTrue(waitFor { qr.barcodes != null })
        assertEquals(listOf("QR_CODE" to "hello camera"), qr.types)

        show(BarcodeFormat.EAN_13 to "4006381333931")
        val (_, ean) = start(settings())
        assertTrue(waitFor { ean.barcodes != null })
        assertEquals(listOf("EAN13" to "4006381333931"), ean.types)
    }
}
