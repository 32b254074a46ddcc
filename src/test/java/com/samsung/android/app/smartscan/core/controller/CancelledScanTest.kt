/*
 * Checks that a scan screen closed with back neither sends the profile's broadcast nor uses a free
 * scan.
 */
package com.samsung.android.app.smartscan.core.controller

import android.os.Looper
import com.samsung.android.app.smartscan.ScanTrigger
import com.samsung.android.app.smartscan.Screens
import com.samsung.android.app.smartscan.plugin.CameraScan
import com.samsung.android.app.smartscan.plugin.CameraScan.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CancelledScanTest {
    @Test
    fun cancelledScanSendsNothingAndCountsNothing() {
        ScanTrigger.device()
        ScanTrigger.broadcastOutput("com.example.orders.SCANNED")
        CameraScan.show()
        CameraScan.camera()
        ScanTrigger.press()
        var scanScreen: android.app.Activity? = null
        // waitFor polls until the scan screen is started, and the also keeps a reference to it for
        // the back press.
        assertTrue(waitFor { Screens.next()?.also { scanScreen = it } != null })
        scanScreen!!.onBackPressed()
        assertTrue(waitFor { scanScreen!!.isFinishing })
        // The sleep lets work off the main thread post its results, and idling the main looper
        // runs them. A late broadcast or decrement would therefore be seen by the checks below.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.none { it.action == "com.example.orders.SCANNED" })
        // The count stays at its starting 100.
        assertEquals(100, ScanTrigger.freeScansLeft())
    }
}
