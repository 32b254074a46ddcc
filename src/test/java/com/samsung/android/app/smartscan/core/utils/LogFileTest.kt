package com.samsung.android.app.smartscan.core.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The app's log file, as the app started it (a class of its own, as the logger lives for the process). */
@RunWith(RobolectricTestRunner::class)
class LogFileTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aFullLogRollsOverToABackupAndLoggingGoesOn() {
        val megabyte = "x".repeat(1024 * 1024)
        repeat(5) { SSLog.i("Test", megabyte) }
        SSLog.i("Test", "after the roll")
        val log = File(app.filesDir, "smartscan_log.txt")
        val deadline = System.currentTimeMillis() + 10_000
        while (!("after the roll" in log.readText()) && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue("logging goes on", log.readLines().last().endsWith(": after the roll"))
        // The new file holds the fifth megabyte and the line after it; the first four are the backup.
        assertEquals(1L, log.length() / (1024 * 1024))
        assertEquals(1, app.filesDir.listFiles { _, name -> name.startsWith("smartscan_log-") }!!.size)
    }
}
