/*
 * Tests the About screen: the name and version text, the update notice, the links to documents and
 * app info, and the hidden key dialog. RoleState is initialized before each test. The worker test
 * initializes it again after setting the role. The update notice is set from another thread, so
 * notice() polls for it.
 */
package com.samsung.android.app.smartscan.ui

import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.ui.common.RoleState
import com.samsung.android.app.smartscan.ui.common.utils.SharedPreferencesUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AboutTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        RoleState.initialize(app)
    }

    private fun start(): SettingsAboutActivity =
        Robolectric.buildActivity(SettingsAboutActivity::class.java).setup().get()

    // The update check answers on another thread; wait for its notice.
    private fun notice(activity: SettingsAboutActivity): String {
        val view = activity.findViewById<TextView>(R.id.std_app_version_notice)
        // Polls up to 50 times, 100 ms apart (about five seconds), idling the main looper each
        // time; if the notice never becomes visible, its current text is returned anyway and the
        // assertion shows it.
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (view.visibility == View.VISIBLE) break
            Thread.sleep(100)
        }
        return view.text.toString()
    }

    @Test
    fun showsNameVersionAndTheLatestVersion() {
        val activity = start()
        assertEquals("Smart Scan", activity.findViewById<TextView>(R.id.std_app_name).text.toString())
        assertEquals("Version 1.0.0", activity.findViewById<TextView>(R.id.std_app_version).text.toString())
        assertEquals("The latest version is installed.", notice(activity))
    }

    @Test
    fun offlineOffersRetry() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network leaves the update check unable to run, so the offline notice and a
        // Retry button appear.
        shadowOf(cm).setActiveNetworkInfo(null)
        val activity = start()
        assertEquals("Can't check for updates. Connect to a network.", notice(activity))
        // The Retry button is looked up by the view id 4, next to the document buttons with ids 1
        // to 3.
        assertEquals("Retry", activity.findViewById<Button>(4).text.toString())
    }

    @Test
    fun documentsAndAppInfoOpen() {
        val activity = start()
        ShadowLooper.idleMainLooper()
        // Clicks the buttons with ids 1, 2 and 3 in turn; nextStartedActivity takes each started
        // intent off the queue, so the list pairs each button with its screen: licences, terms of
        // service, privacy policy.
        val opened = listOf(1, 2, 3).map { id ->
            activity.findViewById<Button>(id).performClick()
            shadowOf(activity).nextStartedActivity.component!!.className
        }
        assertEquals(listOf(OpenSourceLicenseActivity::class.java.name, TermsOfServiceActivity::class.java.name,
            PrivacyPolicyActivity::class.java.name), opened)

        // The app info menu item opens the system details page for this package, addressed with a
        // package: URI.
        activity.onOptionsItemSelected(RoboMenuItem(R.id.std_app_info))
        val appInfo = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, appInfo.action)
        assertEquals("package:" + app.packageName, appInfo.dataString)

        // The licence screen is opened on its own to check its title and that its text contains
        // Apache License 2.0.
        val licences = Robolectric.buildActivity(OpenSourceLicenseActivity::class.java).setup().get()
        assertEquals("Open source licences", licences.title)
        assertTrue(licences.findViewById<TextView>(R.id.license_text).text.contains("Apache License 2.0"))
    }

    @Test
    fun sevenTapsOnTheVersionAskForAKeyThatTheLicenceServiceRefuses() {
        val activity = start()
        val version = activity.findViewById<TextView>(R.id.std_app_version)
        // Six taps are not enough, so no dialog has been shown yet.
        repeat(6) { version.performClick() }
        assertTrue(ShadowDialog.getLatestDialog() == null)
        // The seventh tap opens the key dialog once the main looper runs.
        version.performClick()
        ShadowLooper.idleMainLooper()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val done = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // Done stays disabled while the key field is empty and turns on as soon as text is
        // entered.
        assertFalse(done.isEnabled)
        dialog.findViewById<EditText>(android.R.id.edit)!!.setText("KEY-1234")
        assertTrue(done.isEnabled)
        done.performClick()
        ShadowLooper.idleMainLooper()

        // The activation result is read from the log under the tag SmartScanApp : followed by the
        // activity's TAG; the entered key must give FAILURE.
        val logged = ShadowLog.getLogsForTag("SmartScanApp :" + SettingsAboutActivity.TAG).map { it.msg }
        assertTrue(logged.toString(), logged.contains("license activation result: FAILURE"))
    }

    @Test
    fun aWorkersTapsOnTheVersionOpenNoDialog() {
        // The role is set to worker and RoleState initialized again before the screen opens; seven
        // taps then open no dialog.
        SharedPreferencesUtil.setRole(app, SharedPreferencesUtil.Role.WORKER)
        RoleState.initialize(app)
        val version = start().findViewById<TextView>(R.id.std_app_version)
        repeat(7) { version.performClick() }
        ShadowLooper.idleMainLooper()
        assertTrue(ShadowDialog.getLatestDialog() == null)
    }
}
