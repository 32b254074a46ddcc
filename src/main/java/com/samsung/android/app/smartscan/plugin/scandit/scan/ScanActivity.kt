/*
 * Wires the scan screen to ScanViewModel, which owns the capture session, and to the plugin
 * service. onCreate gets the view model, registers as its listener and as the service's scan
 * activity, and then builds the views from the view model's capture objects and flags. The view
 * model calls back through the listener methods to change the highlight brush, refresh the
 * counter, disable scanning or finish. The registration with the service is cleared in onDestroy.
 */
package com.samsung.android.app.smartscan.plugin.scandit.scan

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.barcode.tracking.overlay.BarcodeTrackingBasicOverlay
import com.belritra.datacapture.barcode.ui.overlay.BarcodeCaptureOverlay
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.core.ui.control.TorchControl
import com.belritra.datacapture.core.ui.style.Brush
import com.samsung.android.app.smartscan.plugin.scandit.BarCodePluginService
import com.samsung.android.app.smartscan.plugin.scandit.R

/**
 * The camera plugin's scan screen: the capture view with its overlay and torch control, a zoom
 * bar, the counter, and the scan and done buttons of the multi-scan modes. It reports the end of a
 * session that delivered nothing as a cancellation.
 */
class ScanActivity : ComponentActivity(), BarCodePluginService.ScanActivity, ScanViewModel.ScanViewModelListener {
    private lateinit var viewModel: ScanViewModel
    private var captureOverlay: BarcodeCaptureOverlay? = null
    private var trackingOverlay: BarcodeTrackingBasicOverlay? = null
    /**
     * This flag is set and read only inside runOnUiThread blocks on the main thread, so a second
     * onFinish is ignored.
     */
    private var finished = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan)
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
            .get(ScanViewModel::class.java)
        viewModel.setListener(this)
        viewModel.startInitialize()
        BarCodePluginService.barCodePluginService?.setScanActivity(this)

        val captureView = DataCaptureView.newInstance(this, viewModel.dataCaptureContext)
        findViewById<FrameLayout>(R.id.capture_container).addView(captureView)
        // Multi mode draws tracked codes with a tracking overlay whose listener lives in the view
        // model. Otherwise a capture overlay with the configured viewfinder is used. Either way,
        // that mode's capture object must be non-null.
        if (viewModel.isMultiMode) {
            trackingOverlay = BarcodeTrackingBasicOverlay(viewModel.barcodeTracking!!, null).apply {
                listener = viewModel.barcodeTrackingBasicOverlayListener
                captureView.addOverlay(this)
            }
        } else {
            captureOverlay = BarcodeCaptureOverlay.newInstance(viewModel.barcodeCapture!!, captureView)
                .apply { viewfinder = viewModel.viewFinder }
        }
        if (viewModel.isTorchButton) captureView.addControl(TorchControl(this))

        findViewById<SeekBar>(R.id.zoom).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress maps one-to-one onto zoom above 1x: progress 0 gives factor 1, and
                // progress 3 gives factor 4.
                viewModel.changeZoomFactor(1f + progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        val scanButton = findViewById<Button>(R.id.scan_button)
        // The button is shown for aim-and-scan and for manual multi mode. Automatic multi mode and
        // plain single scan get no button.
        scanButton.visibility =
            if (viewModel.isAimAndScanEnabled || (viewModel.isMultiMode && !viewModel.isMultiScanAutomatic)) View.VISIBLE
            else View.GONE
        scanButton.setOnClickListener {
            // In multi mode a tap adds the tracked codes; otherwise it turns capture on for the
            // next read.
            if (viewModel.isMultiMode) {
                // No code is added once the tracked ones would take the session past its length.
                if (!viewModel.sessionLimitReached()) viewModel.addMultiScanBarcodes()
                // Refreshing the counter may also end the session through the Done button.
                onUpdateScanCounter()
            } else {
                viewModel.enableBarcodeCapture(true)
            }
        }
        val doneButton = findViewById<Button>(R.id.done_button)
        doneButton.visibility = if (viewModel.isMultiScannerMode) View.VISIBLE else View.GONE
        doneButton.setOnClickListener {
            // Done ends the session once.
            doneButton.isEnabled = false
            // With tap-to-select, the selection is applied before scanResults is checked.
            if (viewModel.isTapToSelectAllowed) viewModel.updateSelectedScanResult()
            if (viewModel.scanResults.isEmpty()) {
                viewModel.forceSessionTermination()
            } else {
                viewModel.doneButtonPressed()
                // Posted after the delivery that doneButtonPressed posts.
                doneButton.post { onFinish() }
            }
        }
        onUpdateScanCounter()
    }

    override fun onResume() {
        super.onResume()
        viewModel.resumeFrameSource()
    }

    override fun onPause() {
        super.onPause()
        viewModel.pauseFrameSource()
    }

    override fun onDestroy() {
        BarCodePluginService.barCodePluginService?.setScanActivity(null)
        super.onDestroy()
    }

    /**
     * Back does not just finish the activity; it ends the session the same way cancelScan does.
     */
    override fun onBackPressed() {
        cancelScan()
    }

    override fun cancelScan() {
        // runOnUiThread lets the service call this from any thread; on the main thread it runs at
        // once.
        runOnUiThread { viewModel.forceSessionTermination() }
    }

    override fun onFinish() {
        runOnUiThread {
            if (!finished) {
                finished = true
                // scanComplete false means nothing was delivered, so the service gets null before
                // the screen closes.
                if (!viewModel.scanComplete) BarCodePluginService.barCodePluginService?.onBarcodeScanComplete(null)
                finish()
            }
        }
    }

    override fun onBrushUpdated(brush: Brush) {
        captureOverlay?.brush = brush
    }

    override fun onUpdateScanCounter() {
        runOnUiThread {
            findViewById<TextView>(R.id.scan_counter).text = getString(R.string.scan_counter, viewModel.scanResults.size)
            // A tracking session ends, as Done ends it, once it holds its length of codes.
            val doneButton = findViewById<Button>(R.id.done_button)
            // The isEnabled check stops this from clicking Done again after Done has already run.
            if (viewModel.isMultiMode && viewModel.isSessionEnd && doneButton.isEnabled) doneButton.performClick()
        }
    }

    override fun onDisableScanButton() {
        findViewById<Button>(R.id.scan_button).isEnabled = false
    }
}
