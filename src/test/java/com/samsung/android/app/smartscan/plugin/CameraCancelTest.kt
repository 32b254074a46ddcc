/*
 * Checks that a scan stopped by the host, not by the user, still closes the scan screen and
 * reaches the callback as a failure. show() with no codes empties the frame folder, so the camera
 * never reads anything. The error the host then hears is SCAN_FAILURE_USER_CANCELLED.
 */
package com.samsung.android.app.smartscan.plugin

import com.samsung.android.app.smartscan.core.plugin.PluginManager
import com.samsung.android.app.smartscan.plugin.CameraScan.camera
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
class CameraCancelTest {
    @Test
    fun stopScanFromTheHostCancels() {
        show()
        val (activity, outcome) = start(settings())
        PluginManager.stopScan(camera().name)
        assertTrue(waitFor { activity.isFinishing })
        assertEquals("SCAN_FAILURE_USER_CANCELLED", outcome.error)
    }
}
