/*
 * Checks that a scan started from the keyboard's button is formatted by the profile and typed into
 * the keyboard host's editor. The profile gets a prefix, an Enter and a rule for codes starting
 * with 12. The keyboard host binds ImePluginService. The test then itself starts the service that
 * the button requests.
 */
package com.samsung.android.app.smartscan.core.controller

import android.content.ComponentName
import android.content.Intent
import android.content.RestrictionEntry
import com.google.zxing.BarcodeFormat
import com.samsung.android.app.smartscan.ImePluginService
import com.samsung.android.app.smartscan.ScanTrigger
import com.samsung.android.app.smartscan.ScanTrigger.bundle
import com.samsung.android.app.smartscan.ScanTrigger.child
import com.samsung.android.app.smartscan.Screens
import com.samsung.android.app.smartscan.plugin.CameraScan
import com.samsung.android.app.smartscan.plugin.CameraScan.waitFor
import com.samsung.android.honeyboard.host.KeyboardHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KeystrokeScanTest {
    @Test
    fun keyboardButtonScanIsTypedFormatted() {
        ScanTrigger.device()
        // Worked example: 12345 passes the check, and skipping two characters leaves 345. The
        // prefix then gives ID:345, and append_enter adds the newline.
        ScanTrigger.profile {
            child("bdf").child("prefix_to_data").selectedString = "ID:"
            child("bdf").child("append_enter").selectedState = true
            // Codes starting with "12": skip two characters, send the rest.
            child("adf").child("rules").restrictions = arrayOf(bundle("rule0",
                bundle("criteria", RestrictionEntry("string_to_check_for", "12")),
                RestrictionEntry.createBundleArrayEntry("actions", arrayOf(
                    bundle("action0", RestrictionEntry("action", "action_skip_ahead_by"),
                        RestrictionEntry("action_input1_value", "2")),
                    bundle("action1", RestrictionEntry("action", "action_send_remaining_chars"))))))
        }
        val app = RuntimeEnvironment.getApplication()
        val keyboard = KeyboardHost(app, Intent().setComponent(ComponentName(app, ImePluginService::class.java)))
        // Connecting binds the keyboard to the plugin service before its button is pressed.
        keyboard.connect()
        CameraScan.show(BarcodeFormat.QR_CODE to "12345")
        CameraScan.camera()

        keyboard.pressPluginButton()
        // Android runs the service that the keyboard started.
        Robolectric.buildService(ImePluginService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // The service starts the launch screen with data ime-button, the same data press uses for
        // the keyboard's button. The next call then builds the scan screen.
        assertEquals("ime-button", Screens.next()!!.intent.dataString)
        assertTrue(waitFor { Screens.next() != null })
        assertTrue(waitFor { keyboard.editorText == "ID:345\n" })
    }
}
