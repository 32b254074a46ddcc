/*
 * Checks that the managed configuration and licence key in the app restrictions are applied when
 * the app starts. It also checks that the free scan count stored in EFS counts down and survives
 * deletion of the app's files.
 */
package com.samsung.android.app.smartscan.core.profile

import android.content.RestrictionsManager
import android.os.Bundle
import android.os.Looper
import com.samsung.android.app.smartscan.SmartScanApplication
import com.samsung.android.app.smartscan.core.controller.Platform
import com.samsung.android.app.smartscan.core.profile.ProfileManager.ProfileOperationCallback.RESULT
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MDMManagerTest {
    private val app = RuntimeEnvironment.getApplication() as SmartScanApplication

    /**
     * The stored count can change after the call returns. This therefore polls every 10 ms for up
     * to 5 seconds, then asserts on the last value read.
     */
    private fun awaitFreeScans(platform: Platform, count: Int) {
        val end = System.currentTimeMillis() + 5000
        while (platform.readRemainingFreeScansFromEfs() != count && System.currentTimeMillis() < end) {
            Thread.sleep(10)
        }
        assertEquals(count, platform.readRemainingFreeScansFromEfs())
    }

    @Test
    fun managedConfigurationIsImportedAtStartAndTheLicenceRefused() {
        ProfileManager.createProfile("Shop") {}
        var config: String? = null
        ProfileManager.exportProfile { _, text -> config = text }
        // Deleting the profile after exporting it means Shop can only return through the import at
        // start.
        ProfileManager.deleteProfile("Shop") { _, _ -> }
        val restrictions = Bundle()
        restrictions.putString("smartscan_config", config)
        restrictions.putString("smartscan_license", "KEY-1")
        shadowOf(app.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(restrictions)

        // Calling onCreate again reruns the start steps that read the restrictions.
        app.onCreate()
        assertTrue("Shop" in ProfileManager.getAllProfileNames())
        assertTrue(ProfileManager.isInWorkerMode())

        assertTrue(ProfileManager.isLicenseActivationPending())
        var result: RESULT? = null
        assertTrue(ProfileManager.activateLicense { r, _ -> result = r })
        // The callback runs only once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RESULT.FAILURE, result)
        assertFalse(ProfileManager.isLicenseActivationPending())
        assertFalse(ProfileManager.isSwitchedToKnoxLicense())
    }

    @Test
    fun freeScansCountDownFromHundredAndPersist() {
        val platform = Platform(app)
        awaitFreeScans(platform, 100)
        MDMManager.decrementFreeScanCount()
        awaitFreeScans(platform, 99)
        // The count outlives the deleted files directory because it is kept in EFS.
        // TestSmartScanApplication places EFS in a temporary directory of its own.
        app.filesDir.deleteRecursively()
        app.onCreate()
        awaitFreeScans(platform, 99)

        // Starting from 1, one decrement ends free scanning and leaves 0 stored.
        platform.writeRemainingFreeScansToEfs(1)
        app.onCreate()
        assertTrue(ProfileManager.isFreeScanActive())
        MDMManager.decrementFreeScanCount()
        assertFalse(ProfileManager.isFreeScanActive())
        awaitFreeScans(platform, 0)
    }
}
