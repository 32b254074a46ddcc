/*
 * Follows one hardware-key scan of a QR code from the camera to three results. These are the
 * profile's broadcast, the free scan count, and the scan record inserted through the content
 * resolver.
 */
package com.samsung.android.app.smartscan.core.controller

import android.os.Bundle
import com.google.zxing.BarcodeFormat
import com.samsung.android.app.smartscan.ScanTrigger
import com.samsung.android.app.smartscan.Screens
import com.samsung.android.app.smartscan.plugin.CameraScan
import com.samsung.android.app.smartscan.plugin.CameraScan.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class IntentOutputScanTest {
    @Test
    fun hardwareKeyScanIsBroadcastCountedAndRecorded() {
        ScanTrigger.device()
        // Routes the profile's output to a broadcast with this action, so the test can find it
        // among the app's sent broadcasts.
        ScanTrigger.broadcastOutput("com.example.orders.SCANNED")
        CameraScan.show(BarcodeFormat.QR_CODE to "order 42")
        CameraScan.camera()
        ScanTrigger.press()
        assertTrue(waitFor { Screens.next() != null })
        val app = RuntimeEnvironment.getApplication()
        // The broadcast arrives after the press returns, so the test polls for it before reading
        // it.
        assertTrue(waitFor { shadowOf(app).broadcastIntents.any { it.action == "com.example.orders.SCANNED" } })
        val sent = shadowOf(app).broadcastIntents.first { it.action == "com.example.orders.SCANNED" }
        // Each scanned code is one bundle in the list. A single QR code gives exactly one bundle,
        // holding the raw text and the symbology name.
        val barcode = sent.getParcelableArrayListExtra<Bundle>("com.samsung.smartscan.scanned_bundle_list")!!.single()
        assertEquals(listOf("order 42"), barcode.getStringArrayList("com.samsung.smartscan.unprocessed_string_data"))
        assertEquals("QR_CODE", barcode.getString("com.samsung.smartscan.symblogy_type"))
        // One successful scan takes the count from 100 to 99.
        assertTrue(waitFor { ScanTrigger.freeScansLeft() == 99 })
        // The scan record: the app's version, the country, the target app's name, the QR code's type.
        assertTrue(waitFor { shadowOf(app.contentResolver).insertStatements.isNotEmpty() })
        val record = JSONObject(shadowOf(app.contentResolver).insertStatements.single().contentValues.getAsString("key_data"))
        // Each field is read through toString, so every value must match its printed form exactly.
        assertEquals(listOf("1.0.0", Locale.getDefault().country, "Orders", "[10]"),
            listOf("appVersion", "countryCode", "targetApp", "barcodeTypes").map { record.get(it).toString() })
    }
}
