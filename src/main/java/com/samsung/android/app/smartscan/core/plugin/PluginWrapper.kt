package com.samsung.android.app.smartscan.core.plugin

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.DeadObjectException
import android.os.IBinder
import android.os.RemoteException
import android.text.TextUtils
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.plugin.BarcodeData
import com.samsung.android.app.smartscan.plugin.IBarcodePlugin
import com.samsung.android.app.smartscan.plugin.IBarcodePluginCallback
import com.samsung.android.app.smartscan.plugin.ScannerDevice

/**
 * Class to wrap plugin's info and perform some operations (e.g. bind plugin service / disconnect / start scan / stop scan etc)
 */
class PluginWrapper(
        /* property for caller context */
        val context: Context,
        /* property for plugin service name */
        val name: String,
        /* property for plugin type */
        val type: PluginType,
        /* property for display name */
        val displayName: String,
        /* property for barcode protocol (chosen when invoking the plugin in apps using SS-SDK) */
        val schema: String,
        /* property for plugin's scan activity name */
        val scanActivity: String,
        /* property for plugin's device connect activity name */
        val deviceConnectActivity: String,
        /* property for plugin licensed required or not */
        private val pluginLicenseRequired: Boolean,
        /* property for plugin's package name */
        private val packageName: String,
        /* plugin callback for connection & connected device change */
        private val pluginConnectionCallback: PluginConnectionCallback,
        /* plugin callback notified on every scan result */
        private val pluginAdhocScanCallback: PluginManager.PluginScanCallback
) {
    companion object {
        private const val TAG = "PluginWrapper"
    }

    /** 'enum' to define different plugin wrapper types */
    enum class PluginType(val str: String) {
        CAMERA("camera"),
        BLUETOOTH("bluetooth"),
        USB("usb"),
        GENERIC_HW("generic_hw")
    }

    /**
     * interface for callback for async plugin connection and device connection within it
     */
    interface PluginConnectionCallback {

        fun onPluginConnect(pluginWrapper: PluginWrapper)

        fun onPluginDisconnect(pluginWrapper: PluginWrapper)

        fun onDeviceConnect(pluginWrapper: PluginWrapper, scannerDevice: ScannerDevice)

        fun onDeviceDisconnect(pluginWrapper: PluginWrapper, scannerDevice: ScannerDevice)
    }

    private var pluginService: IBarcodePlugin? = null
    /**
     * Holds the callback for the scan begun by startScanner. It gets only the first result after
     * that call and is then cleared, while pluginAdhocScanCallback gets every result.
     */
    private var pluginSingleScanOpCallback: PluginManager.PluginScanCallback? = null

    /* property to indicate the plugin is activity scanner or not */
    private val isActivityScanner: Boolean = !TextUtils.isEmpty(scanActivity)

    /**
     * service connection object
     */
    private var mServiceConn: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The callback is registered before listeners hear of the connection, so a scan
            // started from onPluginConnect already reports back to this wrapper.
            pluginService = IBarcodePlugin.Stub.asInterface(service)
            pluginService?.registerCallback(callback)
            pluginConnectionCallback.onPluginConnect(this@PluginWrapper)
        }

        // The binding stays in place here, so the system may call onServiceConnected again when
        // the plugin service restarts.
        override fun onServiceDisconnected(name: ComponentName?) {
            pluginService = null
            pluginConnectionCallback.onPluginDisconnect(this@PluginWrapper)
        }

        // Neither onPluginConnect nor onPluginDisconnect is sent, so listeners get no notice that
        // this plugin failed to bind.
        override fun onNullBinding(name: ComponentName?) {
            pluginService = null
            SSLog.e(TAG, "onNullBinding $name, cannot connect to plugin")
        }

        // A dead binding is never revived by the system. Unbinding first lets a later connect()
        // create a fresh binding.
        override fun onBindingDied(name: ComponentName?) {
            pluginService = null
            disconnect()
            pluginConnectionCallback.onPluginDisconnect(this@PluginWrapper)
        }
    }

    /**
     * plugin service callback
     */
    private val callback = object : IBarcodePluginCallback.Stub() {
        override fun log(level: Int, tag: String, payload: String) {
            SSLog.log(level, tag, payload)
        }

        override fun onBarcodeSuccess(device: ScannerDevice?, scannedBarcodes: MutableList<BarcodeData>) {
            SSLog.d(TAG, "onBarcodeSuccess scanned barcodes: ${scannedBarcodes.size}")
            onSuccess(device, scannedBarcodes)
        }

        override fun onBarcodeFailure(device: ScannerDevice?, reason: String, errorCode: Int) {
            SSLog.d(TAG, "onBarcodeSuccess $reason")
            onFailure(device, reason, errorCode)
        }

        override fun onDeviceConnected(device: ScannerDevice) {
            SSLog.d(TAG, "onDeviceConnected")
            pluginConnectionCallback.onDeviceConnect(this@PluginWrapper, device)
        }

        override fun onDeviceDisconnected(device: ScannerDevice) {
            SSLog.d(TAG, "onDeviceDisconnected")
            pluginConnectionCallback.onDeviceDisconnect(this@PluginWrapper, device)
        }
    }

    /**
     * failure callback
     */
    private fun onFailure(device: ScannerDevice?, reason: String, errorCode: Int) {
        SSLog.d(TAG, "onFailure()")
        // Clearing after the first result makes the single-scan callback one-shot. Later results
        // go only to the ad hoc callback.
        val singleScanCallback = synchronized(this) { pluginSingleScanOpCallback.also { pluginSingleScanOpCallback = null } }
        singleScanCallback?.onFailure(this, device, reason, errorCode)

        // invoke callback to get real-time scan update from plugin
        pluginAdhocScanCallback.onFailure(this, device, reason, errorCode)
    }

    /**
     * success callback
     */
    private fun onSuccess(device: ScannerDevice?, list: MutableList<BarcodeData>) {
        SSLog.d(TAG, "onSuccess()")
        // Same one-shot rule as onFailure: the pending callback sees one result, then is dropped.
        val singleScanCallback = synchronized(this) { pluginSingleScanOpCallback.also { pluginSingleScanOpCallback = null } }
        singleScanCallback?.onSuccess(this, device, list)

        // invoke callback to get real-time scan update from plugin
        pluginAdhocScanCallback.onSuccess(this, device, list)
    }

    /**
     * Configure plugin settings
     */
    internal fun configurePlugin(config: Bundle?) {
        SSLog.d(TAG, "configurePlugin")
        // This does nothing while unbound. Only dead-object and security errors are caught, so
        // other remote errors reach the caller.
        try {
            pluginService?.configureSettings(config)
        } catch (e: DeadObjectException) {
            SSLog.e(TAG, "configurePlugin -- dead object exception")
            e.printStackTrace()
        } catch (e: SecurityException) {
            SSLog.e(TAG, "configurePlugin -- security exception")
            e.printStackTrace()
        }
    }

    /**
     * Binds to plugin service
     *
     * @return true if bound successfully
     */
    internal fun connect(): Boolean {
        SSLog.d(TAG, "connecting to <$packageName, $name>")
        val intent = Intent()
        intent.setClassName(packageName, name)
        // BIND_AUTO_CREATE starts the plugin service if it is not running. On true, the connection
        // result arrives later through mServiceConn.
        val bound = context.bindService(intent, mServiceConn, Context.BIND_AUTO_CREATE)
        SSLog.d(TAG, "Bind response $bound")
        return bound
    }

    /**
     * stop the plugin service connection
     */
    internal fun disconnect() {
        // Only call this while bound. The framework throws IllegalArgumentException for a
        // connection it does not hold.
        context.unbindService(mServiceConn)
    }

    /**
     * API to get devices currently connected to back-end plugin. It throws RemoteException.
     * Returns null when the plugin service is not bound
     */
    @Throws(RemoteException::class)
    fun getDevices(): Array<ScannerDevice>? {
        // Returns null while unbound. A RemoteException from the plugin propagates to the caller.
        if (pluginService != null) {
            return pluginService?.devices
        }
        return null
    }

    /**
     * Get whether the plugin requires a license
     */
    fun getLicenseRequired(): Boolean {
        return pluginLicenseRequired
    }

    /**
     * Get the package name
     */
    val `package`: String
        get() = packageName

    /**
     * Whether the plugin scans through its own scan activity
     */
    fun isActivityScanner(): Boolean {
        return isActivityScanner
    }

    /**
     * API to get the device connection status of the plugin. It throws RemoteException when something
     * went wrong
     */
    @Throws(RemoteException::class)
    fun isDeviceConnected(): Boolean {
        var devices: Array<ScannerDevice>? = null
        var connected: Boolean? = false
        // False while unbound, or when the plugin reports a null or empty device list.
        if (pluginService != null) {
            devices = pluginService?.devices
            connected = (devices != null && devices.isNotEmpty())
        }
        return connected!!
    }

    /**
     * Start the plugin scanner. It launches the scan activity when one is configured,
     * otherwise it starts the scan in the plugin service
     */
    internal fun startScanner(callback: PluginManager.PluginScanCallback) {
        SSLog.d(TAG, "startScanner")
        // Set before the scan starts so the first result is routed here. A second call replaces
        // any pending callback without notifying it.
        synchronized(this) { pluginSingleScanOpCallback = callback }
        if (isActivityScanner) {
            val intent = Intent()
            // Needed because context need not be an Activity, and starting an activity from a
            // non-activity context requires a new task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.setClassName(packageName, scanActivity)
            context.startActivity(intent)
            SSLog.d(TAG, "startScanner, scanActivity launched")
        } else {
            // This does nothing while unbound, which leaves the callback pending. Unlike
            // stopScanner, exceptions from startScan are not caught here.
            pluginService?.startScan()
            SSLog.d(TAG, "startScanner, no scanActivity configured. invoke startScan() of plugin service.")
        }
    }

    /**
     * Stop the plugin scanner
     */
    internal fun stopScanner() {
        SSLog.d(TAG, "stopScanner")
        try {
            pluginService?.stopScan()
        } catch (e: DeadObjectException) {
            SSLog.e(TAG, "stopScanner -- dead object exception")
            e.printStackTrace()
        } catch (e: SecurityException) {
            SSLog.e(TAG, "stopScanner -- security exception")
            e.printStackTrace()
        }
        // Cleared even when stopScan fails, so a late result reaches only the ad hoc callback.
        pluginSingleScanOpCallback = null
    }
}
