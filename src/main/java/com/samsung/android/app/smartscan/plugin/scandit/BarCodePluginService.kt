/*
 * Connects the plugin host to a scanning screen. setup and destroy set and clear a shared static
 * instance so other code can reach the live service. The screen registers through setScanActivity
 * so stopScan can ask it to cancel, and it hands results back through onBarcodeScanComplete, which
 * turns them into success or failure callbacks.
 */
package com.samsung.android.app.smartscan.plugin.scandit

import android.os.Bundle

import com.samsung.android.app.smartscan.plugin.AbstractBarcodePlugin
import com.samsung.android.app.smartscan.plugin.BarcodeData
import com.samsung.android.app.smartscan.plugin.SSLog
import com.samsung.android.app.smartscan.plugin.ScannerDevice
import com.samsung.android.app.smartscan.plugin.scandit.settings.BarcodeConfigurator

import java.lang.ref.WeakReference

class BarCodePluginService : AbstractBarcodePlugin() {

    companion object {
        private const val TAG = "BarCodePluginService"
        /**
         * Non-null only between setup and destroy, so callers must check for null.
         */
        var barCodePluginService: BarCodePluginService? = null
    }

    /**
     * Interface for ScanActivity to implement.
     * When PluginService wants to stop scanning, it just calls the cancelScan() method of ScanActivity
     */
    interface ScanActivity {
        fun cancelScan()
    }

    /**
     * Held weakly so a registered screen can still be collected; passing null clears it.
     */
    private var scanActivity : WeakReference<ScanActivity>? = null
    fun setScanActivity(activity: ScanActivity?) {
        this.scanActivity = activity?.let { WeakReference(it) }
    }

    override fun setup() {
        SSLog.d(TAG, "setup")
        barCodePluginService = this
    }

    override fun destroy() {
        SSLog.d(TAG, "destroy")
        barCodePluginService = null
    }

    override fun getDevices(): Array<ScannerDevice>? {
        return  null
    }

    override fun stopScan() {
        SSLog.d(TAG, "stopScan")
        // No effect if no screen is registered or it has been collected.
        scanActivity?.get()?.cancelScan()
    }

    override fun configureSettings(bundle: Bundle?) {
        bundle?.also {
            BarcodeConfigurator.configureBarcodeSettings(applicationContext, bundle)
        }
    }

    fun onBarcodeScanComplete(list: List<BarcodeData>?) {
        // A null or empty list is reported as a user cancellation with code -1 rather than an
        // empty success.
        if (list.isNullOrEmpty()) {
            onBarcodeScanFailure(null, "SCAN_FAILURE_USER_CANCELLED", -1)
        } else {
            onBarcodeScanSuccess(null, list)
        }
    }

}
