/*
 * Holds one shared set of barcode-scanning objects: a data capture context, a camera, settings for
 * single-code capture and for tracking, a highlight brush and optional feedback. Callers reach it
 * through CURRENT and create the context with enableLicenseKey. They then pick camera settings and
 * symbologies, build the capture mode with setCaptureType and attach the camera with
 * startInitialize. Each tracking flag chooses between the tracking objects and the single-capture
 * objects, so callers should pass the same flag throughout.
 */
package com.samsung.android.app.smartscan.plugin.scandit.models

import android.graphics.Color
import com.samsung.android.app.smartscan.plugin.SSLog
import com.samsung.android.app.smartscan.plugin.scandit.settings.PluginSettingsConvertor
import com.belritra.datacapture.barcode.capture.BarcodeCapture
import com.belritra.datacapture.barcode.capture.BarcodeCaptureSettings
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.barcode.tracking.capture.BarcodeTracking
import com.belritra.datacapture.barcode.tracking.capture.BarcodeTrackingSettings
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.common.feedback.Feedback
import com.belritra.datacapture.core.source.Camera
import com.belritra.datacapture.core.source.CameraPosition
import com.belritra.datacapture.core.source.CameraSettings
import com.belritra.datacapture.core.time.TimeInterval
import com.belritra.datacapture.core.ui.style.Brush

class DataCaptureManager private constructor() {

    var camera: Camera? = null
    /**
     * Set only by enableLicenseKey; setCaptureType and startInitialize both read it, so calling
     * either one first throws because the property is still uninitialized.
     */
    lateinit var dataCaptureContext: DataCaptureContext

    /**
     * Null until setCameraSettings runs; startInitialize applies it to the camera only when it is
     * non-null.
     */
    var cameraSettings: CameraSettings? = null
    private var feedback: Feedback? = null

    var brush: Brush

    // For a scaning with a barcode capture
    var barcodeCapture: BarcodeCapture?

    // For a tracking with a barcode tracking
    var barcodeTracking: BarcodeTracking?

    var barcodeCaptureSettings: BarcodeCaptureSettings
    var barcodeTrackingSettings: BarcodeTrackingSettings

    var cameraPosition: CameraPosition = CameraPosition.WORLD_FACING
    var torchButton: Boolean = true

    /**
     * Walks every Symbology value and disables it in the tracking settings when tracking is true,
     * otherwise in the capture settings.
     */
    fun disableAllSymbologies(tracking: Boolean) {
        var symbologies = Symbology.values()
        if (tracking) {
            symbologies.forEach {
                barcodeTrackingSettings.getSymbologySettings(it).isEnabled = false
            }
        } else {
            symbologies.forEach {
                barcodeCaptureSettings.getSymbologySettings(it).isEnabled = false
            }
        }
    }

    /**
     * Disabling releases the current feedback before dropping it, after which feedbackEmit does
     * nothing.
     */
    fun enableBarcodeTrackingFeedback(enable: Boolean) {
        if (enable) {
            SSLog.d(TAG, "BarcodeTrackingFeedback enabled")
            feedback = Feedback.defaultFeedback()
        } else {
            SSLog.d(TAG, "BarcodeTrackingFeedback disabled")
            feedback?.release()
            feedback = null
        }
    }

    fun enableLicenseKey() {
        SSLog.d(TAG, "enable Belritra license key")
        dataCaptureContext = DataCaptureContext.Companion.createWithLicense("YOUR_BELRITRA_LICENSE_KEY")
    }

    fun feedbackEmit() {
        feedback?.emit()
    }

    /**
     * Only the mode that matches the flag is created; the other field keeps its previous value,
     * which is null if it was never set.
     */
    fun setCaptureType(tracking: Boolean) {
        if (tracking) {
            barcodeTracking = BarcodeTracking.forDataCaptureContext(dataCaptureContext, barcodeTrackingSettings)
        } else {
            barcodeCapture = BarcodeCapture.forDataCaptureContext(dataCaptureContext, barcodeCaptureSettings)
        }
    }

    fun startInitialize() {
        // use the camera at the configured position and set it as the frame source of the context
        camera = Camera.atPosition(cameraPosition)
        // When no camera exists at the chosen position, applying settings is skipped and an error
        // is logged instead.
        if (camera!=null) {
            if (cameraSettings!=null) {
                camera!!.applySettings(cameraSettings!!)
            }
            dataCaptureContext.setFrameSource(camera, null)

            // Outside multi mode the capture settings get a duplicate filter of minus one second.
            if(!PluginSettingsConvertor.isMultiMode()) {
                barcodeCaptureSettings.codeDuplicateFilter = TimeInterval.seconds(-1.0f)
            }
        } else {
            SSLog.e(TAG, "camera is null")
        }
        dataCaptureContext.setFrameSource(camera, null)
    }

    /**
     * With tracking false this changes the capture settings, not the tracking ones.
     */
    fun setBarcodeTrackingSettings(symbologies: java.util.HashSet<Symbology>, tracking: Boolean) {
        if (tracking) {
            barcodeTrackingSettings.enableSymbologies(symbologies)
        } else {
            barcodeCaptureSettings.enableSymbologies(symbologies)
        }
    }

    fun setCameraSettings(tracking: Boolean) {
        cameraSettings = if (tracking) {
            BarcodeTracking.createRecommendedCameraSettings()
        } else {
            BarcodeCapture.createRecommendedCameraSettings()
        }
    }

    companion object {
        private const val TAG = "DataCaptureManager"

        private var INSTANCE: DataCaptureManager? = null
        /**
         * Created on the first read, and the same instance is returned on every later read.
         */
        val CURRENT: DataCaptureManager
            get() {
                if (INSTANCE == null) INSTANCE =
                    DataCaptureManager()
                return INSTANCE!!
            }
    }

    // Initialize
    init {
        // Transparent fill with a white stroke of width 2.0.
        brush = Brush(Color.TRANSPARENT,
            Color.WHITE, 2.0f)
        barcodeCapture =
            null
        barcodeTracking =
            null

        barcodeCaptureSettings = BarcodeCaptureSettings()
        barcodeTrackingSettings = BarcodeTrackingSettings()
    }
}
