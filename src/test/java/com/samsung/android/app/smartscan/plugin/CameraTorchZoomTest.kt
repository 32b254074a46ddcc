/*
 * Checks that the scan screen's torch switch and zoom slider reach the camera behind the view
 * model's capture context. No codes are shown, so the scan stays open while the controls are used.
 */
package com.samsung.android.app.smartscan.plugin

import android.widget.SeekBar
import com.belritra.datacapture.core.source.Camera
import com.belritra.datacapture.core.source.TorchState
import com.samsung.android.app.smartscan.plugin.CameraScan.settings
import com.samsung.android.app.smartscan.plugin.CameraScan.torch
import com.samsung.android.app.smartscan.plugin.CameraScan.viewModel
import com.samsung.android.app.smartscan.plugin.CameraScan.show
import com.samsung.android.app.smartscan.plugin.CameraScan.start
import com.samsung.android.app.smartscan.plugin.scandit.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CameraTorchZoomTest {
    @Test
    fun torchAndZoomDriveTheCamera() {
        show()
        val (activity, _) = start(settings())
        val camera: Camera = activity.viewModel().dataCaptureContext.frameSource as Camera
        val torch = activity.torch()
        torch.performClick()
        // Each click flips the desired torch state, first to ON and then back to OFF.
        assertEquals(TorchState.ON, camera.desiredTorchState)
        torch.performClick()
        assertEquals(TorchState.OFF, camera.desiredTorchState)

        // Setting the slider's progress to 2 gives a zoom factor of 3.
        activity.findViewById<SeekBar>(R.id.zoom).progress = 2
        assertEquals(3f, camera.settings.zoomFactor)
    }
}
