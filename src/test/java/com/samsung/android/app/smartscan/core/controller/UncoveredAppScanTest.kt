/*
 * Checks that a press while the front app is outside every profile starts no scan and shows a
 * toast naming that app's package.
 */
package com.samsung.android.app.smartscan.core.controller

import com.samsung.android.app.smartscan.ScanTrigger
import com.samsung.android.app.smartscan.ScanTrigger.child
import com.samsung.android.app.smartscan.Screens
import com.samsung.android.app.smartscan.plugin.CameraScan
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UncoveredAppScanTest {
    @Test
    fun appInNoProfileGetsNoScanAndIsNamed() {
        ScanTrigger.device()
        // Limiting the profile to another package leaves com.example.orders uncovered; device put
        // that app in front.
        ScanTrigger.profile { child("applications").allSelectedStrings = arrayOf("com.example.other") }
        CameraScan.camera()
        ScanTrigger.press()
        assertTrue(ShadowToast.getTextOfLatestToast().contains(ScanTrigger.TARGET_APP))
        assertNull(Screens.next())
    }
}
