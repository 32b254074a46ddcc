package app.capture.context

import app.barcode.tracking.overlay.BarcodeTrackingBasicOverlay
import com.belritra.datacapture.barcode.capture.BarcodeCapture
import com.belritra.datacapture.barcode.capture.BarcodeCaptureSettings
import com.belritra.datacapture.barcode.tracking.capture.BarcodeTracking
import com.belritra.datacapture.barcode.tracking.capture.BarcodeTrackingSettings
import com.belritra.datacapture.core.internal.module.AppContextProvider
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.source.Camera
import com.belritra.datacapture.core.source.FrameSource
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.core.ui.style.Brush
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Kotlin reaches the Java static field Companion (not the nested class of that name) through an alias. */
private typealias TrackingOverlay = BarcodeTrackingBasicOverlay

@RunWith(RobolectricTestRunner::class)
class CaptureContextTest {
    /** Android starts the SDK's provider with the app; Robolectric starts it on request. */
    @Before
    fun startSdkProvider() {
        Robolectric.setupContentProvider(AppContextProvider::class.java)
    }

    private fun newContext() = DataCaptureContext.Companion.createWithLicense("YOUR_BELRITRA_LICENSE_KEY")

    @Test
    fun contextRunsItsModesOnItsFrameSource() {
        val context = newContext()
        val capture = BarcodeCapture.forDataCaptureContext(context, BarcodeCaptureSettings())
        assertSame(context, capture.context)

        var announced: FrameSource? = null
        context.addListener(object : DataCaptureContextListener {
            override fun onFrameSourceChanged(dataCaptureContext: CaptureContext, frameSource: FrameSource?) {
                announced = frameSource
            }
        })
        val camera = Camera.getDefaultCamera()
        context.setFrameSource(camera, null)
        assertSame(camera, context.frameSource)
        assertSame(camera, announced)

        context.removeAllModes()
        assertNull(capture.context)
    }

    @Test
    fun trackingOverlayKeepsItsBrushAndRefusesAViewOfAnotherContext() {
        val app = RuntimeEnvironment.getApplication()
        val context = newContext()
        val tracking = BarcodeTracking.forDataCaptureContext(context, BarcodeTrackingSettings())

        val overlay = TrackingOverlay.Companion.create(tracking, DataCaptureView.newInstance(app, context))
        overlay.brush = Brush(0x80FF0000.toInt(), 0xFF00FF00.toInt(), 2f)
        assertEquals(0x80FF0000.toInt(), overlay.brush.fillColor)
        assertEquals(0xFF00FF00.toInt(), overlay.brush.strokeColor)
        assertEquals(2f, overlay.brush.strokeWidth)

        val otherView = DataCaptureView.newInstance(app, newContext())
        assertThrows(IllegalArgumentException::class.java) {
            TrackingOverlay.Companion.create(tracking, otherView)
        }
    }
}
