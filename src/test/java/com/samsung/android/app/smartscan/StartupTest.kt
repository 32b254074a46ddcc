package com.samsung.android.app.smartscan

import android.content.Context
import android.content.RestrictionsManager
import android.os.Bundle
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.ui.LicenseActivationActivity
import com.samsung.android.app.smartscan.ui.common.FreeLicenseState
import com.samsung.android.app.smartscan.ui.common.LicenseState
import com.samsung.android.app.smartscan.ui.common.NotSupportPlatformState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun withoutThePlatformAgentThePlatformIsNotSupported() {
        Screens.start(agent = false)
        assertSame(NotSupportPlatformState, LicenseState.INSTANCE)
    }

    @Test
    fun anAgentTooOldIsNotSupportedAndACurrentOneRunsOnFreeScans() {
        Screens.installAgent("5.00.014")
        LicenseState.initialize(app)
        assertSame(NotSupportPlatformState, LicenseState.INSTANCE)
        Screens.start()
        assertSame(FreeLicenseState, LicenseState.INSTANCE)
    }

    @Test
    fun aPendingLicenceIsActivatedAtStartThenRefusedAndTheAppGoesOn() {
        ProfileManager.setEulaPPAccepted(true)
        val restrictions = app.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
        shadowOf(restrictions).setApplicationRestrictions(Bundle().apply { putString("smartscan_license", "KEY-1234") })
        assertTrue(ProfileManager.isLicenseActivationPending())

        val activation = Screens.start()
        assertTrue(activation is LicenseActivationActivity)
        ShadowLooper.idleMainLooper()
        assertTrue(activation.isFinishing)
        assertEquals("License Activation Failed", ShadowToast.getTextOfLatestToast())
        assertFalse(ProfileManager.isLicenseActivationPending())
        assertFalse(ProfileManager.isSwitchedToKnoxLicense())
        assertTrue(ProfileManager.isFreeScanActive())
    }
}
