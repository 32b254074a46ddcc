/*
 * Robolectric tests of the worker-mode home: its menu entries and its scan-trigger settings.
 * workerHome enters worker mode by exporting a "Warehouse" profile, setting it as the
 * smartscan_config managed restriction and applying the MDM change before the app starts. The
 * trigger test flips preferences on the home screen and checks the global config's "triggers" and
 * "hardwarekeysel" restrictions. It also checks whether simulated trigger presses lead to a new
 * screen.
 */
package com.samsung.android.app.smartscan.ui.trigger

import android.content.Context
import android.content.RestrictionsManager
import android.os.Bundle
import android.provider.Settings
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import androidx.preference.TwoStatePreference
import com.samsung.android.app.smartscan.ScanTrigger
import com.samsung.android.app.smartscan.Screens
import com.samsung.android.app.smartscan.core.profile.MDMManager
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.plugin.CameraScan
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.ui.HomeActivityWorker
import com.samsung.android.app.smartscan.ui.SettingsAboutActivity
import com.samsung.android.app.smartscan.ui.WorkerSupportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WorkerTriggersTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun hardwareKeys(): List<String> {
        // first throws NoSuchElementException if the global config has no "triggers" restriction.
        val triggers = ProfileManager.getGlobalConfig()!!.restrictions.first { it.key == "triggers" }
        return triggers.allSelectedStrings.toList()
    }

    private fun keySelection(): String =
        ProfileManager.getGlobalConfig()!!.restrictions.first { it.key == "hardwarekeysel" }.selectedString

    /** A managed configuration puts the device in worker mode; the app starts to the worker home. */
    private fun workerHome(): HomeActivityWorker {
        ProfileManager.setEulaPPAccepted(true)
        ProfileManager.createProfile("Warehouse") {}
        var config: String? = null
        ProfileManager.exportProfile(ProfileManager.ProfileOperationCallback { _, payload -> config = payload })
        val restrictions = app.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
        // config stays null if the export callback has not run; putString then stores null.
        shadowOf(restrictions).setApplicationRestrictions(Bundle().apply { putString("smartscan_config", config) })
        // Must follow setting the restrictions and come before Screens.start, which then opens the
        // worker home.
        MDMManager.applyMDMConfigChangeIfAny()
        return Screens.start() as HomeActivityWorker
    }

    @Test
    fun theWorkerMenuShowsTheConfigurationSupportAndAbout() {
        val home = workerHome()
        shadowOf(home).clickMenuItem(R.id.menu_view_current_configuration)
        // Screens.next() gives the screen started by the menu item; the !! fails if none was
        // started.
        assertTrue(Screens.texts(Screens.next()!!).contains("Warehouse"))
        shadowOf(home).clickMenuItem(R.id.menu_support)
        assertTrue(Screens.next() is WorkerSupportActivity)
        shadowOf(home).clickMenuItem(R.id.menu_about)
        assertTrue(Screens.next() is SettingsAboutActivity)
    }

    @Test
    fun theWorkerTurnsTheHardwareKeyOffAndOnAndPicksTheTopKey() {
        // The device name and the XCover key setting are put in place before ScanTrigger.device()
        // and the worker home are set up.
        ShadowBuild.setDevice("xcoverpro")
        // The device's key settings launch this app from the XCover key.
        Settings.System.putString(app.contentResolver, "xcover-key", app.packageName)
        ScanTrigger.device()
        val home = workerHome()
        CameraScan.camera()
        val triggers = home.supportFragmentManager.fragments.filterIsInstance<PreferenceFragmentCompat>().single()
        val hardwareKey = triggers.findPreference<SwitchPreferenceCompat>("use_hardware_key")!!
        ShadowLooper.idleMainLooper()
        // The switch starts on, after the looper has run pending work.
        assertTrue(hardwareKey.isChecked)

        hardwareKey.performClick()
        ShadowLooper.idleMainLooper()
        // Turning the switch off removes "hardware-key" from the selected triggers.
        assertFalse("hardware-key" in hardwareKeys())
        // Neither the key nor the keyboard button, once its switch is off, starts a scan; switched on, it does.
        val keyboardButton = triggers.findPreference<SwitchPreferenceCompat>("use_ime_button")!!
        assertTrue(keyboardButton.isChecked)
        keyboardButton.performClick()
        ShadowLooper.idleMainLooper()
        ScanTrigger.press()
        ScanTrigger.press("ime-button")
        // Both presses happen with both switches off, so waitFor must see no new screen.
        assertFalse(CameraScan.waitFor { Screens.next() != null })
        keyboardButton.performClick()
        ShadowLooper.idleMainLooper()
        ScanTrigger.press("ime-button")
        // With the keyboard switch on again, the same press must open a screen.
        assertTrue(CameraScan.waitFor { Screens.next() != null })

        hardwareKey.performClick()
        ShadowLooper.idleMainLooper()
        // Turning the switch on again puts "hardware-key" back.
        assertTrue("hardware-key" in hardwareKeys())

        triggers.findPreference<TwoStatePreference>("key_top_key")!!.performClick()
        ShadowLooper.idleMainLooper()
        // Choosing the top-key option sets the key selection to "top-key".
        assertEquals("top-key", keySelection())
    }
}
