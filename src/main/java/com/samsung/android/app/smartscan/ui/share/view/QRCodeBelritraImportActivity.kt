package com.samsung.android.app.smartscan.ui.share.view

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.belritra.datacapture.barcode.capture.BarcodeCapture
import com.belritra.datacapture.barcode.capture.BarcodeCaptureListener
import com.belritra.datacapture.barcode.capture.BarcodeCaptureSession
import com.belritra.datacapture.barcode.capture.BarcodeCaptureSettings
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.barcode.ui.overlay.BarcodeCaptureOverlay
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.capture.DataCaptureContextListener
import com.belritra.datacapture.core.common.ContextStatus
import com.belritra.datacapture.core.common.geometry.FloatWithUnit
import com.belritra.datacapture.core.common.geometry.MeasureUnit
import com.belritra.datacapture.core.common.geometry.SizeWithUnit
import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.core.source.Camera
import com.belritra.datacapture.core.source.FrameSourceState
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.core.ui.viewfinder.RectangularViewfinder
import com.belritra.datacapture.core.ui.viewfinder.Viewfinder

/**
 * Screen that scans a QR code with the Belritra SDK and sends its data back to the calling activity.
 */
class QRCodeBelritraImportActivity : CameraPermissionActivity(), BarcodeCaptureListener, DataCaptureContextListener {

    private var barcodeCapture: BarcodeCapture? = null
    private var camera: Camera? = null
    private var reInitializeScannerContext = false
    private var dataCaptureView: DataCaptureView? = null
    private var dataCaptureContext: DataCaptureContext? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SSLog.d(TAG, "OnCreate is called ...")
        setUp()
    }

    /**
     * Set up basic UI and Toolbar
     */
    private fun setUp() {
        SSLog.d(TAG, "setup is called ...")
        // The layout must be set before findViewById is called here and in
        // initializeAndStartBarcodeScanning.
        setContentView(R.layout.activity_belritra_capture)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Initialize and start the barcode recognition.
        initializeAndStartBarcodeScanning()
    }

    /**
     * Initialize the Belritra scanner and the camera and start the barcode scanning.
     */
    private fun initializeAndStartBarcodeScanning() {
        SSLog.d(TAG, "initializeAndStartBarcodeScanning is called ...")
        // Create the data capture context for the Belritra license key.
        dataCaptureContext = DataCaptureContext.Companion.createWithLicense(BELRITRA_LICENSE_KEY)

        // The context listener helps in finding out the scanner status like if it is invalid or not.
        dataCaptureContext?.addListener(this)
        // Use the default camera and set it as the frame source of the context.
        // The camera is turned on once the frame source is resumed.
        camera = Camera.getDefaultCamera()
        // All later camera calls use !!, so scanning cannot start without a camera and the
        // activity fails here.
        if (camera == null) {
            throw IllegalStateException(
                "It depends on a camera, which failed to initialize."
            )
        }
        // Apply the camera settings recommended for barcode capture.
        camera!!.applySettings(BarcodeCapture.createRecommendedCameraSettings())
        // The camera must be the context's frame source before the capture mode and view are
        // attached to that context.
        dataCaptureContext!!.setFrameSource(camera, null)
        // The barcode capturing process is configured through barcode capture settings
        // which are then applied to the barcode capture instance that manages barcode
        // recognition.
        val settings = BarcodeCaptureSettings()
        val symbologies = HashSet<Symbology>()
        symbologies.add(Symbology.QR)
        // Only QR is enabled, so other symbologies are never reported to onBarcodeScanned.
        settings.enableSymbologies(symbologies)
        // Create new barcode capture mode with the settings from above.
        barcodeCapture = BarcodeCapture.forDataCaptureContext(dataCaptureContext, settings)
        // Register self as a listener to get informed about scanned barcodes.
        barcodeCapture!!.addListener(this)

        // To visualize the on-going barcode capturing process on screen,
        // setup a data capture view that renders the camera preview.
        // The view must be connected to the data capture context.
        dataCaptureView = DataCaptureView.newInstance(this, dataCaptureContext)

        // Add a barcode capture overlay with the viewfinder to the data capture view.
        val overlay = BarcodeCaptureOverlay.newInstance(barcodeCapture!!, dataCaptureView)
        val viewfinder = getViewFinder()
        overlay.viewfinder = viewfinder
        // Place the preview in the scanner container of the layout.
        val barcodeScannerContainer =
            findViewById<ViewGroup>(R.id.barcode_scanner_container)
        // Remove any view that is already in the container.
        barcodeScannerContainer.removeAllViewsInLayout()
        // -1 is MATCH_PARENT, so the preview fills the container in both directions.
        barcodeScannerContainer.addView(dataCaptureView, ViewGroup.LayoutParams(-1, -1))
        SSLog.d(TAG, "added data capture view")
    }

    /**
     * Shows the rectangle over the camera preview, smaller than the view, in which the QR code is placed.
     */
    private fun getViewFinder(): Viewfinder {
        val vfSettings = RectangularViewfinder()

        // Identify the orientation ...
        val orientation = this.resources.configuration.orientation
        SSLog.i(TAG, "getViewFinder orientation - $orientation")
        var height = PORTRAIT_HEIGHT
        var width = PORTRAIT_WIDTH
        val isLandMode = orientation == Configuration.ORIENTATION_LANDSCAPE
        // Based on Portrait or landscape modes change the view size for the view finder ...
        if (isLandMode) {
            height = LANDSCAPE_HEIGHT
            width = LANDSCAPE_WIDTH
            SSLog.d(TAG, "getViewFinder is in Landscape mode")
        }
        // Define the size of the aiming frame as a fraction of the view.
        vfSettings.setSize(
            SizeWithUnit(
                FloatWithUnit((width / 100.0).toFloat(), MeasureUnit.FRACTION),
                FloatWithUnit((height / 100.0).toFloat(), MeasureUnit.FRACTION)
            )
        )
        return vfSettings
    }

    override fun onStart() {
        super.onStart()
        // The flag is set only when onStatusChanged reports an invalid status. It is cleared after
        // the scanning objects are rebuilt, so the rebuild happens once per invalid report.
        if (reInitializeScannerContext) {
            // The context reported an invalid status, so the scanning
            // objects are created again before scanning continues.
            // The previous capture mode and context are detached from this activity first.
            barcodeCapture?.removeListener(this)
            dataCaptureContext?.removeListener(this)
            barcodeCapture?.let { dataCaptureContext?.removeMode(it) }
            initializeAndStartBarcodeScanning()
            reInitializeScannerContext = false
            SSLog.d(TAG, "onStart re-initialize barcode scanning objects")
        }
    }

    /**
     * Camera permission is ready and start the QR code scanning.
     */
    override fun onCameraPermissionGranted() {
        SSLog.d(TAG, "onCameraPermissionGranted() is called ...")
        // The camera is switched on only after permission is confirmed. onResume asks again each
        // time, so this runs on every resume where permission is granted.
        resumeFrameSource()
    }

    override fun onResume() {
        super.onResume()
        SSLog.d(TAG, "onResume() is called ...")
        // Check for camera permission and request it, if it hasn't yet been granted.
        // Once we have the permission the onCameraPermissionGranted() method will be called.
        requestCameraPermission()
    }


    override fun onPause() {
        SSLog.d(TAG, "onPause() is called ...")
        // The camera is switched off before the superclass pause runs.
        pauseFrameSource()
        super.onPause()
    }

    /**
     * On destroy of the activity remove the listeners and the capture mode.
     */
    override fun onDestroy() {
        SSLog.d(TAG, "onDestroy() is called ...")
        // Listeners are removed before the mode is detached, so no callback reaches a finishing
        // activity.
        barcodeCapture!!.removeListener(this)
        dataCaptureContext!!.removeListener(this)
        dataCaptureContext!!.removeMode(barcodeCapture!!)
        super.onDestroy()
    }

    /**
     * Stop (pause) the camera and turn off the source frame and disable the barcode capture.
     */
    private fun pauseFrameSource() {
        SSLog.d(TAG, "pauseFrameSource() is called ...")
        // Switch camera off to stop streaming frames.
        // The camera is stopped asynchronously and will take some time to
        // completely turn off.
        if (barcodeCapture != null) {
            // To stop processing of any pending frames coming to data capture context from camera,
            // we also disable the capture mode.
            barcodeCapture!!.isEnabled = false
        }
        // camera is non-null here because initialization throws when there is no default camera.
        camera!!.switchToDesiredState(FrameSourceState.OFF, null)
    }

    /**
     * Resume the camera through turning on the frame source and enable the barcode capture.
     */
    private fun resumeFrameSource() {
        SSLog.d(TAG, "resumeFrameSource() is called ")
        // Switch camera on to resume streaming frames.
        // The camera is started asynchronously and will take some time to
        // completely turn on.
        barcodeCapture?.isEnabled = true
        camera!!.switchToDesiredState(FrameSourceState.ON, null)
    }

    /**
     * Returns the frame result from the barcode scan operation.
     *
     * @param result the `String` - data from the QRCode
     */
    private fun sendResult(result: String?) {
        SSLog.d(TAG, "Got the response ...")
        val resultIntent = Intent()
        // The caller reads the result under this key. The value can be null because barcode data
        // is passed through as it is.
        resultIntent.putExtra("qrcode_data_key", result)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Every time new barcodes are recognized by the barcode capture mode.
     */
    override fun onBarcodeScanned(
        barcodeCapture: BarcodeCapture,
        session: BarcodeCaptureSession,
        frameData: FrameData
    ) {
        // Callbacks with no newly recognized barcode are ignored, so the scan keeps running until
        // a code is found.
        if (session.newlyRecognizedBarcodes.isEmpty()) {
            // no barcodes so simply return
            return
        }
        // Only the first newly recognized barcode is used. Any other codes found in the same frame
        // are dropped.
        val barcode = session.newlyRecognizedBarcodes[0]
        // Stop recognizing barcodes while the result is handled.
        barcodeCapture.isEnabled = false
        // The listener can be called off the main thread, so the result and finish() are posted to
        // the UI thread. Capture is disabled first so that later frames do not report another
        // barcode while this one is handled.
        runOnUiThread { sendResult(barcode.data) }
    }

    override fun onObservationStarted(barcodeCapture: BarcodeCapture) {}

    override fun onObservationStopped(barcodeCapture: BarcodeCapture) {}
    override fun onSessionUpdated(
        barcodeCapture: BarcodeCapture,
        session: BarcodeCaptureSession,
        data: FrameData
    ) {
    }

    override fun onStatusChanged(dataContext: DataCaptureContext, contextStatus: ContextStatus) {
        super.onStatusChanged(dataContext, contextStatus)
        SSLog.d(
            TAG, "onStatusChanged code - " +
                    contextStatus.code
                    + " and message - "
                    + contextStatus.message
                    + ", isValid - "
                    + contextStatus.isValid
                    + " "
        )
        if (!contextStatus.isValid) {
            // A later valid status does not clear the flag; only onStart does.
            reInitializeScannerContext = true
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // If the superclass cannot navigate up, back handling is used instead. The event is always
        // reported as handled.
        if (!super.onSupportNavigateUp()) {
            onBackPressed()
        }
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The capture view gets key events first. The default handling runs only if the view does
        // not consume the event.
        return dataCaptureView!!.onKeyDown(keyCode, event)
                || super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * simpleName is nullable; the cast asserts that it is present for this named class.
         */
        private val TAG = QRCodeBelritraImportActivity::class.simpleName as String
        private const val PORTRAIT_HEIGHT = 40
        private const val PORTRAIT_WIDTH = 90
        private const val LANDSCAPE_HEIGHT = 90
        private const val LANDSCAPE_WIDTH = 40

        /**
         * License key for the Belritra SDK.
         */
        private const val BELRITRA_LICENSE_KEY =
            "YOUR_BELRITRA_LICENSE_KEY"
    }
}
