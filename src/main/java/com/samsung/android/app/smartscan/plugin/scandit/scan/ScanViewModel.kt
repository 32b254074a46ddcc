/*
 * Runs one scan screen: it registers itself on either a single-code capture mode or a multi-code
 * tracking mode, chosen by settings from PluginSettingsConvertor, collects the recognized codes
 * into sets and hands decoded results to the plugin service when a session ends. startInitialize
 * must run first: it loads settings, starts the shared capture manager, wires the chosen mode and
 * caches the brush and camera. cleanup undoes that setup and runs only once per initialization
 * because of an atomic flag. Codes flow from capture sessions or trackedBarcodes into scanResults,
 * with tapped picks held in selectedScanResults, and leave through showResult or showResults.
 * Listener calls and result delivery are mostly posted to a main-looper handler, and the shared
 * sets are locked by synchronizing on the sets themselves.
 */
package com.samsung.android.app.smartscan.plugin.scandit.scan

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import com.samsung.android.app.smartscan.plugin.BarcodeData
import com.samsung.android.app.smartscan.plugin.SSLog
import com.samsung.android.app.smartscan.plugin.scandit.BarCodePluginService
import com.samsung.android.app.smartscan.plugin.scandit.R
import com.samsung.android.app.smartscan.plugin.scandit.models.DataCaptureManager
import com.samsung.android.app.smartscan.plugin.scandit.settings.PluginSettingsConvertor
import com.samsung.android.app.smartscan.plugin.belritra.utils.ScanResult
import com.samsung.android.app.smartscan.plugin.belritra.utils.BelritraParserUtil
import com.belritra.datacapture.barcode.capture.BarcodeCapture
import com.belritra.datacapture.barcode.capture.BarcodeCaptureListener
import com.belritra.datacapture.barcode.capture.BarcodeCaptureSession
import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.barcode.tracking.capture.BarcodeTracking
import com.belritra.datacapture.barcode.tracking.capture.BarcodeTrackingListener
import com.belritra.datacapture.barcode.tracking.capture.BarcodeTrackingSession
import com.belritra.datacapture.barcode.tracking.data.TrackedBarcode
import com.belritra.datacapture.barcode.ui.overlay.BarcodeCaptureOverlay
import app.barcode.tracking.overlay.BarcodeTrackingBasicOverlay
import app.barcode.tracking.overlay.BarcodeTrackingBasicOverlayListener
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.core.source.Camera
import com.belritra.datacapture.core.source.FrameSourceState
import com.belritra.datacapture.core.source.TorchState
import com.belritra.datacapture.core.ui.style.Brush
import com.belritra.datacapture.core.ui.viewfinder.Viewfinder
import java.nio.charset.StandardCharsets
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern

class ScanViewModel(application: Application) : AndroidViewModel(application),
    BarcodeCaptureListener, BarcodeTrackingListener {
    private val TAG = "ScanViewModel"
    /**
     * Shared capture manager; the camera settings, data capture context, modes, brush, camera and
     * feedback all come from it.
     */
    private val dataCaptureManager = DataCaptureManager.CURRENT
    /**
     * Handler on the main looper; listener callbacks, counter updates and result delivery are
     * posted through it.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Latest tracked codes from the tracking mode; replaced on every tracking update and used as a
     * lock by the readers and writers below.
     */
    var trackedBarcodes: LinkedHashSet<TrackedBarcode> = LinkedHashSet()
    /**
     * Codes accepted this session; the LinkedHashSet keeps scan order and drops duplicates by
     * ScanResult equality, and showResults reports them in that order.
     */
    val scanResults: LinkedHashSet<ScanResult> = LinkedHashSet()
    /**
     * Codes picked by tapping in tap-to-select mode; isSessionEnd counts them with scanResults,
     * and updateSelectedScanResult moves them into it.
     */
    val selectedScanResults: LinkedHashSet<ScanResult> = LinkedHashSet()

    /**
     * Counts finishSession calls in its multi-step branch; delivery happens once this reaches the
     * session length.
     */
    private var scanCounts: Int = 0
    /**
     * Set after results are handed to the plugin service; nothing in this class resets it.
     */
    var scanComplete = false

    private val context: Context = application.applicationContext
    /**
     * Makes repeated cleanup calls (done button, finishSession, forceSessionTermination,
     * onCleared) tear down only once; startInitialize sets it back to false.
     */
    private val cleared = AtomicBoolean(false)

    /**
     * Callbacks to the hosting screen: the session finished, a new brush for the capture overlay,
     * the scan count changed, and the scan button should be disabled.
     */
    interface ScanViewModelListener {
        fun onFinish()
        fun onBrushUpdated(brush: Brush)
        fun onUpdateScanCounter()
        fun onDisableScanButton()
    }

    /**
     * Passing null detaches the screen; every callback site in this class checks for null before
     * calling.
     */
    fun setListener(listener: ScanViewModelListener?) {
        this@ScanViewModel.listener = listener
    }

    // Camera
    private var camera: Camera? = null
    /**
     * Last zoom the user asked for; it survives cleanup, so startInitialize can apply it again to
     * a freshly set up camera.
     */
    private var lastZoomScaleFactor: Float? = null

    // Listener
    private var listener: ScanViewModelListener? = null

    // BarcodeCapture
    var barcodeCapture: BarcodeCapture? = null

    // BarcodeTracking
    var barcodeTracking: BarcodeTracking? = null
    var brush: Brush? = null

    var screenFrozen: Boolean = false

    /**
     * Stores the zoom, writes it into the shared camera settings and reapplies them; with no
     * camera settings only the stored value changes. When settings exist, camera must already be
     * set by startInitialize.
     */
    fun changeZoomFactor(zoomFactor: Float) {
        lastZoomScaleFactor = zoomFactor
        dataCaptureManager.cameraSettings?.zoomFactor = zoomFactor
        dataCaptureManager.cameraSettings
            ?.let { cameraSettings -> camera!!.applySettings(cameraSettings) }
    }

    /**
     * Falls back to 1.0 when the manager has no camera settings.
     */
    val currentZoomFactor: Float
        get() {
            val settings = dataCaptureManager.cameraSettings
            return if (settings != null) {
                settings.zoomFactor
            } else {
                1.0F
            }
        }

    val sessionLength: Int
        get() = PluginSettingsConvertor.getSessionLength()

    /**
     * Builds a new overlay listener on each access and reads the rejected colors at that moment.
     * Valid codes get the shared brush. Invalid codes get a rejected brush of width 1.0 only while
     * highlighting is on, and the shared brush otherwise. brush must already be set by
     * startInitialize.
     */
    val barcodeTrackingBasicOverlayListener: BarcodeTrackingBasicOverlayListener
        get() {
            val colorRejected = context.resources.getColor(
                R.color.barcode_rejected,
                null
            )
            val colorRejectedBorder = context.resources.getColor(
                R.color.barcode_rejected_border,
                null
            )
            val rejectedBrush = Brush(colorRejected, colorRejectedBorder, 1.0f)
            return object : BarcodeTrackingBasicOverlayListener {
                override fun brushForTrackedBarcode(
                    overlay: BarcodeTrackingBasicOverlay,
                    trackedBarcode: TrackedBarcode
                ): Brush {
                    return if (isValidBarcode(trackedBarcode.barcode)) {
                        brush!!
                    } else if (isHighlightRejectedCodes) {
                        rejectedBrush
                    } else brush!!
                }

                override fun onTrackedBarcodeTapped(
                    overlay: BarcodeTrackingBasicOverlay,
                    trackedBarcode: TrackedBarcode
                ) {
                    // With tap-to-select, a tap selects a valid code and a second tap deselects it.
                    if (!isTapToSelectAllowed || !isValidBarcode(trackedBarcode.barcode)) return
                    // A new ScanResult is made on each tap, so contains relies on ScanResult
                    // equality to find the earlier selection of the same code.
                    val result = ScanResult(trackedBarcode.barcode)
                    if (selectedScanResults.contains(result)) removeSelectedScanResult(result)
                    else synchronized(selectedScanResults) { selectedScanResults.add(result) }
                    if (listener != null) listener!!.onUpdateScanCounter()
                }
            }
        }

    val dataCaptureContext: DataCaptureContext
        get() = dataCaptureManager.dataCaptureContext

    val viewFinder: Viewfinder
        get() = PluginSettingsConvertor.getSsViewfinder()

    val isAimAndScanEnabled: Boolean
        get() = PluginSettingsConvertor.getAimAndScanEnabled()

    /**
     * Throws if read before startInitialize has wired the tracking mode.
     */
    val isBarcodeTrackingEnabled: Boolean
        get() = barcodeTracking!!.isEnabled

    val isHighlightRejectedCodes: Boolean
        get() = PluginSettingsConvertor.getHighlightRejectedCodes()!!

    val isMultiMode: Boolean
        get() = PluginSettingsConvertor.isMultiMode()

    val isMultiScanAutomatic: Boolean
        get() = PluginSettingsConvertor.isMultiScanAutomatic()

    val isMultiScannerMode: Boolean
        get() = PluginSettingsConvertor.getCurrentScannerMode() == PluginSettingsConvertor.ScannerModeType.MULTI

    /**
     * True only for a non-zero length that equals the combined count of accepted and selected
     * results exactly; e.g. length 5 with 3 accepted and 2 selected gives true.
     */
    val isSessionEnd: Boolean
        get() {
            var ret = false
            val sessionLength = PluginSettingsConvertor.getSessionLength()
            if (sessionLength != 0 && (selectedScanResults.size + scanResults.size) == sessionLength) {
                ret = true
            }
            return ret
        }

    val isSingleScannerMode: Boolean
        get() = PluginSettingsConvertor.getCurrentScannerMode() == PluginSettingsConvertor.ScannerModeType.SINGLE

    val isTapToSelectAllowed: Boolean
        get() = PluginSettingsConvertor.isTapToSelectAllowed()

    val isTorchButton: Boolean
        get() = dataCaptureManager.torchButton

    /**
     * Copies every valid tracked code into scanResults, where the set drops codes that were
     * already accepted. It holds the tracked lock and then the results lock inside addScanResult,
     * the same order that onSessionUpdated uses.
     */
    fun addMultiScanBarcodes() {
        synchronized(trackedBarcodes) {
            for (tb in trackedBarcodes) {
                if (isValidBarcode(tb.barcode)) {
                    addScanResult(ScanResult(tb.barcode))
                }
            }
        }
    }

    private fun addScanResult(result: ScanResult) {
        synchronized(scanResults) {
            scanResults.add(result)
        }
    }

    /**
     * True when nothing is tracked, or when every valid tracked code is already in scanResults.
     * One unseen valid code makes it false. Invalid codes are skipped, so a frame with only
     * invalid codes counts as already scanned.
     */
    private fun alreadyScanned(): Boolean {
        if (trackedBarcodes.isEmpty()) {
            return true
        }
        synchronized(trackedBarcodes) {
            for (tb in trackedBarcodes) {
                if (isValidBarcode(tb.barcode))
                    if (!findInScanResult(ScanResult(tb.barcode))) {
                        return false
                    }
            }
        }
        return true
    }

    /**
     * Tears down in this order: torch off, this object removed as listener and the active mode
     * disabled, all modes removed from the context, camera off. isMultiMode is read again here to
     * pick the branch. The flag is set only at the end.
     */
    fun cleanup() {
        if (cleared.get()) {
            // cleanup already called
            return
        }
        // Requires camera to be set; see turnOffTorch.
        turnOffTorch()
        if (isMultiMode) {
            if (barcodeTracking != null) barcodeTracking!!.removeListener(this)
            dataCaptureManager.enableBarcodeTrackingFeedback(false)
            enableBarcodeTracking(false)
        } else {
            if (barcodeCapture != null) barcodeCapture!!.removeListener(this)
            enableBarcodeCapture(false)
        }
        dataCaptureManager.dataCaptureContext.removeAllModes()

        switchOffCamera()
        cleared.set(true)
    }

    /**
     * On the main looper, delivers the accepted results if there are any and then tears down, all
     * while holding the results lock, so synchronized writers to scanResults wait until delivery
     * is done.
     */
    fun doneButtonPressed() {
        mainHandler.post {
            synchronized(scanResults) {
                if (!scanResults.isEmpty()) showResults()
                else SSLog.d(TAG, "empty scan result")
                cleanup()
            }
        }
    }

    /**
     * Does nothing when this mode was not set up, e.g. capture in multi mode, where
     * startInitialize wires only tracking.
     */
    fun enableBarcodeCapture(enable: Boolean) {
        if (barcodeCapture != null) barcodeCapture!!.isEnabled = enable
    }

    fun enableBarcodeTracking(enable: Boolean) {
        if (barcodeTracking != null) barcodeTracking!!.isEnabled = enable
    }

    /**
     * For Data Matrix, rebuilds the text from the raw bytes of each encoding range whose name is
     * one of the four listed. It decodes them as ISO-8859-1 so each byte becomes one char, and
     * ranges with no name or another encoding are dropped. E.g. a range 0..3 over bytes 0x41 0x42
     * 0x43 gives "ABC". Other symbologies use barcode.data unchanged.
     */
    private fun decodeExtendedAsciiExplicitlyIfNeeded(barcode: Barcode): String {
        var decodeBarcodeData = StringBuilder()

        if (barcode.symbology === Symbology.DATA_MATRIX) {
            for (encodingRange in barcode.encodingRanges) {
                val ianaName = encodingRange.ianaName ?: continue
                when (ianaName) /* supported encodings */ {
                    "US-ASCII",
                    "ASCII",
                    "UTF-8",  // UTF-8 is compatible with ASCII
                    "ISO-8859-1" -> {
                    }
                    else -> continue  /* skip ranges with unsupported encodings */
                }

                // data in ASCII
                val decodedBytes = barcode.rawData
                    .copyOfRange(encodingRange.startIndex, encodingRange.endIndex)

                // Use ISO_8859_1 as it maps bytes to spec ASCII
                decodeBarcodeData.append(String(decodedBytes, StandardCharsets.ISO_8859_1))
            }
        } else {
            decodeBarcodeData.append(barcode.data)
        }

        return decodeBarcodeData.toString()
    }

    private fun findInScanResult(result: ScanResult): Boolean {
        synchronized(scanResults) {
            return scanResults.contains(result)
        }
    }

    /**
     * Ends at once in single mode, with a session length of 0 or 1, or with tap-to-select: tear
     * down, then onFinish. Otherwise each call counts one scan, and once scanCounts reaches the
     * length, delivery, teardown and onFinish are posted to the main looper. E.g. with length 3
     * the third call finishes.
     */
    private fun finishSession() {
        if (isSingleScannerMode
            || PluginSettingsConvertor.getSessionLength() == 0
            || PluginSettingsConvertor.getSessionLength() == 1
            || PluginSettingsConvertor.isTapToSelectAllowed()
        ) {
            cleanup()
            if (listener != null) {
                listener!!.onFinish()
            }
        } else {
            scanCounts++
            if (scanCounts >= PluginSettingsConvertor.getSessionLength()) {
                synchronized(scanResults) {
                    mainHandler.post {
                        if (!scanResults.isEmpty()) showResults()
                        else SSLog.d(TAG, "empty scan result")
                        cleanup()
                        if (listener != null) {
                            listener!!.onFinish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Tells the screen first and tears down after, the reverse of finishSession; no results are
     * delivered.
     */
    fun forceSessionTermination() {
        if (listener != null) {
            listener!!.onFinish()
        }
        cleanup()
    }

    private val customValidation: String?
        get() =// example : [0-9]*53 . check only barcodes that start with digits and end with 53
            PluginSettingsConvertor.getCustomValidation()

    /**
     * Missing or empty data is invalid. A non-empty custom pattern must match the whole data,
     * because Pattern.matches anchors both ends; e.g. [0-9]*53 accepts 12353 but rejects 53a. With
     * no pattern, any non-empty code is valid.
     */
    fun isValidBarcode(barcode: Barcode): Boolean {
        if (barcode.data == null || barcode.data!!.isEmpty()) return false

        // first check if barcode content will match custom error settings
        if (customValidation != null
            && customValidation!!.length > 0
            && !Pattern.matches(customValidation, barcode.data)
        ) {
            SSLog.d(TAG, "validation failed: " + barcode.data)
            return false
        }
        return true
    }

    /**
     * Emits the manager's feedback; used for both capture hits and new tracked codes.
     */
    fun multiScanBeep() {
        dataCaptureManager.feedbackEmit()
    }

    /**
     * Single-code capture callback: only the first newly recognized code of each frame is handled,
     * and feedback is emitted before validation, so rejected codes also beep.
     */
    override fun onBarcodeScanned(
        barcodeCapture: BarcodeCapture,
        session: BarcodeCaptureSession,
        data: FrameData
    ) {
        if (session.newlyRecognizedBarcodes.isEmpty()) {
            return
        }

        val barcode = session.newlyRecognizedBarcodes[0]
        barcode.symbology.name
        multiScanBeep()

        // first check if barcode content will match custom error settings
        if (barcode.data != null && PluginSettingsConvertor.getCustomValidation() != null && PluginSettingsConvertor.getCustomValidation()!!.length != 0 && !Pattern.matches(
                PluginSettingsConvertor.getCustomValidation(), barcode.data
            )
        ) {
            SSLog.d(TAG, "validation failed: " + barcode.data)
            // Unlike isValidBarcode, this check lets a code with null data pass. On rejection, the
            // overlay brush switches to the rejected colors or back to the library default, and
            // the code still goes through finishSession, so in its multi-step branch a rejected
            // code counts toward scanCounts.
            if (PluginSettingsConvertor.getHighlightRejectedCodes()!!) {
                val colorRejected = context.resources.getColor(
                    R.color.barcode_rejected,
                    null
                )
                val colorRejectedBorder = context.resources.getColor(
                    R.color.barcode_rejected_border,
                    null
                )
                val rejectedBrush = Brush(colorRejected, colorRejectedBorder, 1.0f)
                mainHandler.post {
                    if (listener != null) {
                        listener!!.onBrushUpdated(rejectedBrush)
                    }
                }
            } else {
                mainHandler.post {
                    if (listener != null) {
                        listener!!.onBrushUpdated(BarcodeCaptureOverlay.defaultBrush())
                    }
                }
            }
            finishSession()
            return
        } else {
            // Single mode reports this code and ends the session; multi mode stores it and then,
            // depending on the preference, pauses the camera or disables capture until scanning is
            // enabled again.
            mainHandler.post {
                if (isSingleScannerMode) {
                    showResult(barcode)
                    finishSession()
                } else {
                    scanResults.add(ScanResult(barcode))
                    // With the limit preference, reaching exactly the session length stops the
                    // frame source and disables the scan button; below it only capture is
                    // disabled. E.g. with length 3, codes one and two disable capture and code
                    // three pauses the frame source. A duplicate code does not raise the size.
                    if (PluginSettingsConvertor.getMultiScanPreference() == PluginSettingsConvertor.MultiScanPreference.AIM_AND_SCAN_LIMIT) {
                        if (scanResults.size == PluginSettingsConvertor.getSessionLength()) {
                            pauseFrameSource()
                            if (listener != null) {
                                listener!!.onDisableScanButton()
                            }
                        } else {
                            enableBarcodeCapture(false)
                        }
                    }
                    if (PluginSettingsConvertor.getMultiScanPreference() == PluginSettingsConvertor.MultiScanPreference.AIM_AND_SCAN) {
                        enableBarcodeCapture(false)
                    }
                    if (listener != null) {
                        listener!!.onUpdateScanCounter()
                    }
                }
            }
        }
    }

    /**
     * Called when the view model is destroyed; the cleared flag makes this a no-op after an
     * earlier cleanup.
     */
    override fun onCleared() {
        super.onCleared()
        cleanup()
    }

    override fun onObservationStarted(barcodeCapture: BarcodeCapture) {
    }

    override fun onObservationStopped(barcodeCapture: BarcodeCapture) {
    }

    override fun onObservationStarted(barcodeTracking: BarcodeTracking) {
    }

    override fun onObservationStopped(barcodeTracking: BarcodeTracking) {
    }

    override fun onSessionUpdated(
        barcodeCapture: BarcodeCapture,
        session: BarcodeCaptureSession,
        data: FrameData
    ) {
    }

    /**
     * Tracking callback. In automatic multi scan, trackedBarcodes is replaced by only the codes
     * added in this frame, and valid ones go straight into scanResults. Otherwise it mirrors every
     * code currently tracked, for a later manual collection through addMultiScanBarcodes.
     */
    override fun onSessionUpdated(
        mode: BarcodeTracking,
        session: BarcodeTrackingSession, data: FrameData
    ) {
        if (session.trackedBarcodes.isEmpty()) return
        if (isMultiScanAutomatic) {
            val temp: List<TrackedBarcode> = session.addedTrackedBarcodes
            if (temp.isEmpty()) return
            synchronized(trackedBarcodes) {
                trackedBarcodes.clear()
                for (tb in temp) {
                    trackedBarcodes.add(tb)
                }
            }
            // Nothing new and valid, so there is no beep and no counter update.
            if (alreadyScanned()) {
                SSLog.d(TAG, "already scanned, do nothing")
                return
            }
            multiScanBeep()
            val sessionLen: Int = this.sessionLength
            // Only valid tracked codes are added here, and adding stops once the
            // session length is hit. E.g. length 5, 3 stored, 4 new: two are added and the loop
            // breaks.
            synchronized(trackedBarcodes) {
                // Locks the tracked set and then the results, the same order that
                // addMultiScanBarcodes uses.
                synchronized(scanResults) {
                    for (tb in trackedBarcodes) {
                        if (!isValidBarcode(tb.barcode)) continue
                        if (!scanResults.add(ScanResult(tb.barcode))) {
                            SSLog.e(TAG, "should not be here")
                        }
                        if (sessionLen > 0 && scanResults.size >= sessionLen) {
                            SSLog.d(TAG, "multi scan session end now")
                            break
                        }
                    }
                }
            }
            mainHandler.post {
                if (listener != null) listener!!.onUpdateScanCounter()
            }
        } else {
            // Copies the map values in key order, skipping null entries.
            synchronized(trackedBarcodes) {
                trackedBarcodes.clear()
                val sessionTracked = session.trackedBarcodes
                for (id in sessionTracked.keys) {
                    val trackedBarcode = sessionTracked[id]
                    if (trackedBarcode != null) trackedBarcodes.add(trackedBarcode)
                }
            }
        }
    }

    /**
     * Drops the last character when the symbology name is in the configured checksum list, e.g.
     * "123456" of a listed type becomes "12345". Empty input returns a fixed marker string
     * instead.
     */
    private fun removeChecksum(data: String, type: String): String {
        var ret = data
        if (data.length > 0) {
            if (PluginSettingsConvertor.getChecksumSymbologies().contains(type)) {
                ret = data.substring(0, data.length - 1)
            }
        } else {
            SSLog.d(TAG, "remove checksum failed: no barcode data available!")
            ret = "no_barcode_data_available"
        }
        return ret
    }

    /**
     * Disables the active mode and turns the camera off; resumeFrameSource reverses both steps.
     */
    fun pauseFrameSource() {
        if (isMultiMode) enableBarcodeTracking(false) else enableBarcodeCapture(false)
        switchOffCamera()
    }

    fun removeSelectedScanResult(res: ScanResult) {
        synchronized(selectedScanResults) {
            selectedScanResults.remove(res)
        }
    }

    fun resetSelectedScanResults() {
        synchronized(selectedScanResults) {
            selectedScanResults.clear()
        }
    }

    /**
     * In single mode, capture stays disabled while aim-and-scan is on, so scanning waits for an
     * explicit enable.
     */
    fun resumeFrameSource() {
        if (isMultiMode) {
            enableBarcodeTracking(true)
        } else {
            enableBarcodeCapture(!PluginSettingsConvertor.getAimAndScanEnabled())
        }
        switchOnCamera()
    }

    /**
     * Counts distinct codes across accepted results and current tracked codes, ignoring validity,
     * and returns true only when the count exceeds a positive session length. E.g. length 4, with
     * 3 stored and 3 tracked of which 1 is already stored: 3 + 3 - 1 = 5 > 4, so true.
     */
    fun sessionLimitReached(): Boolean {
        var dup = 0
        val temp = LinkedHashSet<ScanResult>()
        synchronized(scanResults) {
            temp.addAll(scanResults)
        }
        synchronized(trackedBarcodes) {
            for (tb in trackedBarcodes) {
                if (!temp.add(ScanResult(tb.barcode))) dup++
            }
        }
        return if (sessionLength > 0
            && ((scanResults.size + trackedBarcodes.size - dup) > sessionLength)
        ) true else false
    }

    /**
     * Must run before most other members. Settings load first because the manager's own start
     * needs them. Registers this object on exactly one mode, chosen by isMultiMode, caches the
     * brush and camera, and reapplies a zoom saved before an earlier cleanup when it differs from
     * the current one.
     */
    fun startInitialize() {

        PluginSettingsConvertor.initialize(context, null)

        // enable vm clean up
        cleared.set(false)

        // PluginSettingsConvertor.initialize should be called before here
        dataCaptureManager.startInitialize();

        if (isMultiMode) {
            barcodeTracking = dataCaptureManager.barcodeTracking
            barcodeTracking?.addListener(this)
        } else {
            barcodeCapture = dataCaptureManager.barcodeCapture
            barcodeCapture?.addListener(this)
        }
        brush = dataCaptureManager.brush
        camera = dataCaptureManager.camera

        if (lastZoomScaleFactor != null && currentZoomFactor != lastZoomScaleFactor) {
            changeZoomFactor(lastZoomScaleFactor!!)
        }
    }

    /**
     * Decodes the code, optionally strips the checksum, then optionally swaps in the GS1-parsed
     * text unless the parser returns its not-GS1 marker. Sends a one-item list with the translated
     * type name and the unchanged raw bytes.
     */
    private fun showResult(barcode: Barcode) {
        val barcodeType = barcode.symbology.name
        var barcodeData = decodeExtendedAsciiExplicitlyIfNeeded(barcode)

        if (PluginSettingsConvertor.getRemoveChecksum()) {
            barcodeData = removeChecksum(barcodeData, barcodeType)
        }
        if (PluginSettingsConvertor.getGs1Enabled()) {
            val dataStr: String = BelritraParserUtil.parseData(
                barcodeData, dataCaptureManager.dataCaptureContext
            )
            if (!dataStr.equals("not_gs1_code")) {
                barcodeData = dataStr
            }
        }

        val barcodeList = ArrayList<BarcodeData>()
        barcodeList.add(
            BarcodeData(
                PluginSettingsConvertor.getTranslatedBarcodeType(barcodeType),
                barcodeData,
                barcode.rawData
            )
        )
        BarCodePluginService.barCodePluginService?.onBarcodeScanComplete(barcodeList)
        scanComplete = true
    }

    /**
     * Runs the same pipeline as showResult on each stored code in insertion order, skipping codes
     * with null data. The list is sent even when it is empty. Tracking is then turned back on in
     * multi mode.
     */
    private fun showResults() {
        val barcodeList = ArrayList<BarcodeData>()

        for (result in scanResults) {
            if (result.barcode.data != null) {
                val barcodeType = result.barcode.symbology.name
                var barcodeData = decodeExtendedAsciiExplicitlyIfNeeded(result.barcode)

                if (PluginSettingsConvertor.getRemoveChecksum()) {
                    barcodeData = removeChecksum(barcodeData, barcodeType)
                }
                if (PluginSettingsConvertor.getGs1Enabled()) {
                    val dataStr: String = BelritraParserUtil.parseData(
                        barcodeData, dataCaptureManager.dataCaptureContext
                    )
                    if (!dataStr.equals("not_gs1_code")) {
                        barcodeData = dataStr
                    }
                }
                barcodeList.add(
                    BarcodeData(
                        PluginSettingsConvertor.getTranslatedBarcodeType(barcodeType),
                        barcodeData,
                        result.barcode.rawData
                    )
                )
            }
        }
        BarCodePluginService.barCodePluginService?.onBarcodeScanComplete(barcodeList)
        scanComplete = true
        if (isMultiMode) {
            barcodeTracking?.isEnabled = true
        }
    }

    fun switchOffCamera() {
        camera?.switchToDesiredState(FrameSourceState.OFF, null)
    }

    private fun switchOnCamera() {
        camera?.switchToDesiredState(FrameSourceState.ON, null)
    }

    /**
     * Requires camera from startInitialize; the torch state changes only when the camera reports a
     * torch.
     */
    fun turnOffTorch() {
        if (camera!!.isTorchAvailable) {
            camera!!.desiredTorchState = TorchState.OFF
        }
    }

    /**
     * Moves tapped selections into the accepted results, where duplicates collapse in the set. An
     * empty selection is only logged, and the rest still runs.
     */
    fun updateSelectedScanResult() {
        if (selectedScanResults.size == 0) {
            SSLog.e(TAG, "nothing to update")
        }
        synchronized(scanResults) {
            for (result in selectedScanResults) {
                scanResults.add(result)
            }
        }
        selectedScanResults.clear()
    }
}
