/*
 * Checks that, with no free scans left and no licence, pressing the trigger opens only the licence
 * popup.
 */
package com.samsung.android.app.smartscan.core.controller

import com.samsung.android.app.smartscan.LicensePopupActivity
import com.samsung.android.app.smartscan.ScanTrigger
import com.samsung.android.app.smartscan.core.profile.MDMManager
import com.samsung.android.app.smartscan.plugin.CameraScan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FreeScansUsedUpTest {
    @Test
    fun noFreeScanAndNoLicenceOpensTheLicencePopup() {
        ScanTrigger.device()
        // A hundred decrements use up all 100 free scans.
        repeat(100) { MDMManager.decrementFreeScanCount() }
        CameraScan.camera()
        ScanTrigger.press()
        val started = shadowOf(RuntimeEnvironment.getApplication())
        assertEquals(LicensePopupActivity::class.java.name, started.nextStartedActivity.component!!.className)
        // A second started activity would mean a scan screen opened too, so none may follow.
        assertNull(started.nextStartedActivity)
    }
}
