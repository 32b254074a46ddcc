package com.samsung.android.app.smartscan.framework

import com.samsung.android.app.smartscan.SmartScanApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TipsTest {
    private val app = RuntimeEnvironment.getApplication() as SmartScanApplication

    @Test
    fun dismissedTipStaysDismissed() {
        val interactors = Interactors(app)
        val tips = interactors.getTips()
        assertEquals(5, tips.size)
        val dismissed = tips[1]
        interactors.removeTip(dismissed)

        val shown = Interactors(app).getTips()
        assertEquals(4, shown.size)
        assertFalse(shown.any { it.mKey == dismissed.mKey })
    }
}
