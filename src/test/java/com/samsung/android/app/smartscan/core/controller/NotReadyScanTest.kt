package com.samsung.android.app.smartscan.core.controller

import com.samsung.android.app.smartscan.ScanTrigger
import com.samsung.android.app.smartscan.Screens
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NotReadyScanTest {
    @Test
    fun triggerWhilePluginsConnectAsksToWait() {
        ScanTrigger.device()
        // The key is pressed while the app starts: its plugins are still being bound.
        ScanTrigger.press()
        assertTrue(ShadowToast.getTextOfLatestToast().contains("being initialized"))
        assertNull(Screens.next())
    }
}
