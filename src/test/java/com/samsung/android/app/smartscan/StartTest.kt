package com.samsung.android.app.smartscan

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun appStarts() {
        val app = RuntimeEnvironment.getApplication() as SmartScanApplication
        assertEquals("Smart Scan", app.getString(R.string.app_name))
    }
}
