/*
 * Checks where startup lands for each agent state, for a pending licence and for a managed
 * configuration. Each test prepares the device through the package manager shadow or
 * RestrictionsManager, then follows the launch with Screens.start. It then reads the resulting
 * screen or LicenseState.INSTANCE. ProfileManager and MDMManager hold the state the app reads at
 * start.
 */
package com.samsung.android.app.smartscan

import android.content.Context
import android.content.RestrictionsManager
import android.os.Bundle
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.ui.profile.view.admin.AdminProfileSinglePaneActivity
import com.samsung.android.app.smartscan.ui.common.FreeLicenseState
import com.samsung.android.app.smartscan.ui.common.LicenseState
import com.samsung.android.app.smartscan.ui.common.NotSupportPlatformState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.appcompat.app.AlertDialog
import com.samsung.android.app.smartscan.core.profile.MDMManager
import com.samsung.android.app.smartscan.ui.HomeActivityWorker
import com.samsung.android.app.smartscan.ui.SplashScreenActivity
import com.samsung.android.app.smartscan.ui.SwitchRoleActivity
import com.samsung.android.app.smartscan.ui.common.RoleState
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun withoutThePlatformAgentThePlatformIsNotSupported() {
        // With no agent package installed, the licence state settles on NotSupportPlatformState.
        Screens.start(agent = false)
        assertSame(NotSupportPlatformState, LicenseState.INSTANCE)
    }

    @Test
    fun anAgentTooOldIsNotSupportedAndACurrentOneRunsOnFreeScans() {
        // An agent with version name 5.00.014 is rejected at initialize. Screens.start then
        // installs the default 5.00.020 under the same package, and the state moves to
        // FreeLicenseState.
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
        // A licence key in the app restrictions marks an activation as pending before anything
        // starts.
        shadowOf(restrictions).setApplicationRestrictions(Bundle().apply { putString("smartscan_license", "KEY-1234") })
        assertTrue(ProfileManager.isLicenseActivationPending())

        // Start tries the activation and toasts first that it is pending, then that it failed. It
        // still reaches the admin screen, with the pending flag cleared and free scans still in
        // use.
        val home = Screens.start()
        assertTrue(ShadowToast.showedToast("License activation is pending"))
        assertTrue(ShadowToast.showedToast("License Activation Failed"))
        assertTrue(home is AdminProfileSinglePaneActivity)
        assertFalse(ProfileManager.isLicenseActivationPending())
        assertFalse(ProfileManager.isSwitchedToKnoxLicense())
        assertTrue(ProfileManager.isFreeScanActive())
    }

    @Test
    fun aManagedConfigurationOpensTheWorkerHomeAndTheRoleSwitchRestartsTheApp() {
        ProfileManager.setEulaPPAccepted(true)
        var config: String? = null
        ProfileManager.exportProfile(ProfileManager.ProfileOperationCallback { _, payload -> config = payload })
        val restrictions = app.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
        // Once applied, the exported profile fed back as managed configuration sets worker mode.
        // Start therefore opens HomeActivityWorker, and role switching is blocked.
        shadowOf(restrictions).setApplicationRestrictions(Bundle().apply { putString("smartscan_config", config) })
        MDMManager.applyMDMConfigChangeIfAny()

        val home = Screens.start()
        assertTrue(home is HomeActivityWorker)
        assertFalse(RoleState.INSTANCE.canSwitchRole())

        // Clearing the restrictions and applying them again lifts the managed configuration, which
        // allows the switch.
        shadowOf(restrictions).setApplicationRestrictions(Bundle())
        MDMManager.applyMDMConfigChangeIfAny()
        val switch = Robolectric.buildActivity(SwitchRoleActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Clicking the second item of the dialog's list finishes the switch screen. The app then
        // restarts from SplashScreenActivity, which leads back to the worker home.
        shadowOf(dialog.listView).performItemClick(1)
        assertTrue(switch.isFinishing)
        assertTrue(Screens.next() is SplashScreenActivity)
        assertTrue(Screens.next() is HomeActivityWorker)
        assertTrue(RoleState.INSTANCE.canSwitchRole())
    }
}
