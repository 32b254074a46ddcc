package com.samsung.android.app.smartscan

import android.content.ComponentName
import android.content.Intent
import com.google.zxing.BarcodeFormat
import com.samsung.android.app.smartscan.plugin.CameraScan
import com.samsung.android.honeyboard.host.KeyboardHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The README's scan command: a user who went through the start has the keyboard open in another
 * app and presses the hardware key; the camera sees the images of -Ddatacapture.camera.frames (a
 * sample QR code without it); prints what the keyboard received.
 */
@RunWith(RobolectricTestRunner::class)
class ScanStart {
    @Test
    fun scan() {
        ScanTrigger.device()
        if (System.getProperty("datacapture.camera.frames") == null) CameraScan.show(BarcodeFormat.QR_CODE to "Hello from the camera")
        val app = RuntimeEnvironment.getApplication()
        val keyboard = KeyboardHost(app, Intent().setComponent(ComponentName(app, ImePluginService::class.java)))
        keyboard.connect()
        CameraScan.camera()
        ScanTrigger.press()
        CameraScan.waitFor { Screens.next() != null }
        CameraScan.waitFor { keyboard.editorText.isNotEmpty() }
        println("== keyboard received: " + keyboard.editorText)
    }
}
