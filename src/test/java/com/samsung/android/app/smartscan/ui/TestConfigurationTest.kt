/*
 * Switches on test mode through the home screen's test menu. It then checks that an intent output
 * asking for startActivity is refused: the latest toast carries the test-mode text and the
 * application starts nothing. The steps run in the order a user takes them: accept, open home,
 * open the test menu, flip the switch, then fire the output.
 */
package com.samsung.android.app.smartscan.ui

import android.content.Intent
import androidx.appcompat.widget.SwitchCompat
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.core.controller.tasks.IntentOutputTaskHelper
import com.samsung.android.app.smartscan.Screens
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TestConfigurationTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun inTestModeIntentOutputStartsNoActivity() {
        ProfileManager.setEulaPPAccepted(true)
        val home = Screens.start()
        shadowOf(home).clickMenuItem(R.id.menu_test)
        val screen = Screens.next()!!
        screen.findViewById<SwitchCompat>(R.id.test_mode_switch).performClick()

        // The intent's action matters only as something to start. In test mode the expected result
        // is the toast, and the application's next started activity stays null.
        IntentOutputTaskHelper.processIntentOutput(app, "startActivity", Intent("com.example.orders.SCAN"))
        ShadowLooper.idleMainLooper()
        assertEquals("Not start Activity in TestMode!", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
