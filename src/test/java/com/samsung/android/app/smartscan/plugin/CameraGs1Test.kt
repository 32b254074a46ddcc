/*
 * Checks that the camera plugin with its gs1 setting on reports a GS1 Data Matrix code as
 * human-readable text.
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
class CameraGs1Test {
    @Test
    fun gs1CodesGiveTheirHumanReadableText() {
        // The leading group separator makes show encode in GS1 format; 01 holds fourteen digits,
        // so 10 starts the next field.
        show(BarcodeFormat.DATA_MATRIX to "\u001d0109506000134352" + "10ABC123")
        val (_, outcome) = start(settings { putBoolean("gs1", true) })
        // waitFor gives up after 10 s and returns false, failing here.
        assertTrue(waitFor { outcome.barcodes != null })
        assertEquals(listOf("DATA_MATRIX" to "(01)09506000134352(10)ABC123"), outcome.types)
    }
}
