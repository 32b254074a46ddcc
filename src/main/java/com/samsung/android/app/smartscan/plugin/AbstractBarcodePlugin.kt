/*
 * A bound Android service base that exposes a barcode scanner plugin to one client over a binder
 * interface and sends scan results and device events back through a callback the client registers.
 * onBind creates a BarcodePluginImpl stub, which forwards each incoming call to the subclass's
 * abstract methods, and points SSLog at a logger that routes messages through that same callback.
 * Until registerCallback runs, and again after onUnbind clears it, the notifier methods log
 * locally and skip the remote call. Subclasses supply setup and destroy, run from onCreate and
 * onDestroy, plus configureSettings, getDevices and stopScan; startScan is optional.
 */
package com.samsung.android.app.smartscan.plugin

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.DeadObjectException
import android.os.IBinder
import android.os.RemoteException
import android.util.Log

abstract class AbstractBarcodePlugin : Service() {

    companion object {
        private const val TAG = "AbstractBarcodePlugin"
    }

    /**
     * Set by onBind and cleared by onUnbind, so it is non-null only between those two calls.
     */
    private var barcodePluginImpl: BarcodePluginImpl? = null
    /**
     * Holds a single client callback: a later registerCallback replaces the earlier one, and while
     * it is null every notifier below skips its remote call.
     */
    private var barcodePluginCallback: IBarcodePluginCallback? = null

    /**
     * Installed by onBind; while no callback is registered, log messages are dropped.
     */
    val logger = object : SSLog.ILogger {
        override fun log(level: Int, tag: String, payload: String) {
            barcodePluginCallback?.log(level, tag, payload)
        }
    }

    abstract fun configureSettings(bundle: Bundle?)
    abstract fun setup()
    abstract override fun destroy()
    abstract fun getDevices(): Array<ScannerDevice>?

    open fun startScan() {}

    abstract fun stopScan()

    private fun clearBarcodePluginCallback() {
        barcodePluginCallback = null
    }

    private fun setBarcodePluginCallback(callback: IBarcodePluginCallback?) {
        barcodePluginCallback = callback
    }

    /**
     * A DeadObjectException (client process gone) or a SecurityException is logged and swallowed
     * so the service keeps running; any other exception from the callback propagates to the
     * caller.
     */
    fun onBarcodeScanFailure(device: ScannerDevice?, message: String, errorCode: Int) {
        Log.d(TAG, "onBarcodeScanFailure()")

        try {
            barcodePluginCallback?.onBarcodeFailure(device, message, errorCode)
        } catch (e: DeadObjectException) {
            Log.e(TAG, "onBarcodeScanFailure() -- dead object exception")
            e.printStackTrace()
        } catch (e: SecurityException) {
            Log.e(TAG, "onBarcodeScanFailure() -- security exception")
            e.printStackTrace()
        }
    }

    /**
     * The scanned list goes to the client unchanged; the exception handling matches
     * onBarcodeScanFailure.
     */
    fun onBarcodeScanSuccess(device: ScannerDevice?, scannedBarcodes: List<BarcodeData>) {
        Log.d(TAG, "onBarcodeScanSuccess()")

        try {
            barcodePluginCallback?.onBarcodeSuccess(device, scannedBarcodes)
        } catch (e: DeadObjectException) {
            Log.e(TAG, "onBarcodeScanSuccess() -- dead object exception")
            e.printStackTrace()
        } catch (e: SecurityException) {
            Log.e(TAG, "onBarcodeScanSuccess() -- security exception")
            e.printStackTrace()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate a started service after it has been killed.
        return START_STICKY
    }

    /**
     * Builds a new stub on each call and sets the SSLog logger before returning the stub to the
     * binder framework.
     */
    override fun onBind(intent: Intent?): IBinder? {
        Log.d(TAG, "onBind")
        barcodePluginImpl = BarcodePluginImpl(this)
        SSLog.setLogger(logger)
        return barcodePluginImpl
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Log.d(TAG, "onUnbind")
        // With the callback cleared, notifications raised after unbinding are dropped instead of
        // sent to a client that has left.
        clearBarcodePluginCallback()
        barcodePluginImpl = null
        // Returning false declines onRebind calls for later clients.
        return false
    }

    override fun onCreate() {
        super.onCreate()
        // onCreate runs before any onBind, so setup has finished before a client can call in.
        setup()
    }

    override fun onDestroy() {
        super.onDestroy()
        destroy()
    }

    @Throws(RemoteException::class)
    fun onDeviceConnected(scannerDevice: ScannerDevice) {
        Log.d(TAG, "onDeviceConnected()")

        try {
            barcodePluginCallback?.onDeviceConnected(scannerDevice)
        } catch (e: DeadObjectException) {
            Log.e(TAG, "onDeviceConnected() -- dead object exception")
            e.printStackTrace()
        } catch (e: SecurityException) {
            Log.e(TAG, "onDeviceConnected() -- security exception")
            e.printStackTrace()
        }
    }

    @Throws(RemoteException::class)
    fun onDeviceDisconnected(scannerDevice: ScannerDevice) {
        Log.d(TAG, "onDeviceDisconnected()")

        try {
            barcodePluginCallback?.onDeviceDisconnected(scannerDevice)
        } catch (e: DeadObjectException) {
            Log.e(TAG, "onDeviceDisconnected() -- dead object exception")
            e.printStackTrace()
        } catch (e: SecurityException) {
            Log.e(TAG, "onDeviceDisconnected() -- security exception")
            e.printStackTrace()
        }
    }

    /**
     * Incoming binder calls arrive on binder threads, so the subclass methods this forwards to run
     * off the main thread.
     */
    private class BarcodePluginImpl(val abstractBarcodePlugin: AbstractBarcodePlugin) :
        IBarcodePlugin.Stub() {
        override fun configureSettings(bundle: Bundle?) {
            Log.d(TAG, "configureSettings()")
            abstractBarcodePlugin.configureSettings(bundle)
        }

        override fun getDevices(): Array<ScannerDevice>? {
            Log.d(TAG, "isDeviceConnected() called")
            return abstractBarcodePlugin.getDevices()
        }

        /**
         * Passing null here clears the callback, which has the same effect as unbinding.
         */
        override fun registerCallback(callback: IBarcodePluginCallback?) {
            Log.d(TAG, "registerCallback()")
            abstractBarcodePlugin.setBarcodePluginCallback(callback)
        }

        override fun startScan() {
            Log.d(TAG, "startScan()")
            abstractBarcodePlugin.startScan()
        }

        override fun stopScan() {
            Log.d(TAG, "stopScan() called")
            abstractBarcodePlugin.stopScan()
        }
    }
}
