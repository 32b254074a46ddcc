package com.belritra.datacapture.core.internal.module.ui.control

import com.belritra.datacapture.core.source.Camera
import com.belritra.datacapture.core.source.TorchState
import com.belritra.datacapture.core.ui.control.TorchControl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TorchControlTest {
    @Test
    fun torchButtonSwitchesTheCameraTorchAndFollowsIt() {
        val app = RuntimeEnvironment.getApplication()
        val camera = Camera.getDefaultCamera().apply { desiredTorchState = TorchState.OFF }
        val layout = ControlLayout(app)
        val torch = TorchControl(app)
        layout.addControl(torch)
        layout.onFrameSourceChanged(camera)

        torch.view.performClick()
        assertEquals(TorchState.ON, camera.torchState)
        assertTrue(torch.view.isSelected)

        camera.desiredTorchState = TorchState.OFF
        assertFalse(torch.view.isSelected)

        // Without a camera a tap only changes the icon.
        layout.onFrameSourceChanged(null)
        torch.view.performClick()
        assertEquals(TorchState.OFF, camera.torchState)
    }
}
