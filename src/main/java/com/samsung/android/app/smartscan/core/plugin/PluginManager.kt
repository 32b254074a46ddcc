/*
 * Discovers barcode plugin services installed on the device, binds to those from allowed packages
 * and routes scan and configuration requests to them. Discovery asks PackageManager for services
 * handling the plugin action, builds a PluginWrapper from each service's manifest metadata and
 * starts its connection. Plugins move through three maps guarded by pluginListLock:
 * detectedPlugins after discovery, pendingPlugins while a wrapper waits to bind, and
 * connectedPlugins once the wrapper reports through onPluginConnect. Nothing is connected until
 * initialize runs; it registers a package-change receiver that reruns discovery on the main
 * thread. Each wrapper also gets PluginAdhocScanCallbackImpl, which forwards its results to
 * whichever ad hoc callback is registered at that moment.
 */
package com.samsung.android.app.smartscan.core.plugin

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.plugin.BarcodeData
import com.samsung.android.app.smartscan.plugin.ScannerDevice
import java.util.concurrent.locks.ReentrantLock

/**
 * A single process-wide instance, so all callers share the same plugin maps, listeners and ad hoc
 * callback; it also receives every wrapper's connection events.
 */
object PluginManager : PluginWrapper.PluginConnectionCallback {
    interface PluginListChangeCallback {
        fun onPluginListChanged()
    }

    /**
     * Used both for results of an explicit startScan call and, through
     * PluginAdhocScanCallbackImpl, for the ad hoc path.
     */
    interface PluginScanCallback {
        fun onSuccess(plugin: PluginWrapper, device: ScannerDevice?, scannedBarcodes: List<BarcodeData>)
        fun onFailure(plugin: PluginWrapper, device: ScannerDevice?, error: String, errorCode: Int)
    }

    private const val TAG = "PluginManager"

    /**
     * Exact package names; a discovered service is used only if its package appears here.
     */
    private val WHITE_LISTED_PLUGINS = hashSetOf<String>(
        "com.samsung.android.app.smartscan",
    )

    /**
     * Single slot: registering replaces any earlier callback, and while it is null ad hoc results
     * are logged and dropped.
     */
    private var pluginAdhocScanCallback: PluginScanCallback? = null

    private const val PLUGIN_SERVICE_ACTION = "com.samsung.android.app.smartscan.plugin.BIND_BARCODE_PLUGIN"

    private const val META_DATA_PLUGIN_SCHEMA = "plugin_schema"
    private const val META_DATA_PLUGIN_DISPLAY_NAME = "plugin_display_name"
    private const val META_DATA_PLUGIN_SCAN_ACTIVITY = "plugin_scan_activity"
    private const val META_DATA_PLUGIN_MANAGE_DEVICES_ACTIVITY = "plugin_manage_devices_activity"
    private const val META_DATA_PLUGIN_LICENSE_REQUIRED = "plugin_license_required"
    private const val META_DATA_PLUGIN_TYPE = "plugin_type"

    private const val MSG_INIT_PLUGINS = 100

    /**
     * Keyed by the wrapper's name; scan, stop and configure requests look plugins up here, so a
     * plugin that is detected but not yet connected cannot be reached.
     */
    private val connectedPlugins = mutableMapOf<String, PluginWrapper>()

    // The allowed plugins found by querying services for the plugin action, kept until they connect
    private val detectedPlugins = mutableMapOf<String, ServiceInfo>()

    // Wrappers created for detected plugins that have not connected yet, keyed like detectedPlugins
    private val pendingPlugins = mutableMapOf<String, PluginWrapper>()

    /**
     * Reentrant, so if a wrapper reports onPluginConnect on the same thread while
     * initializePlugins still holds the lock inside connectPlugin, it can take the lock again
     * without deadlocking.
     */
    private val pluginListLock = ReentrantLock()

    /**
     * Not guarded by pluginListLock; listeners are called in the order they were added.
     */
    private val pluginListChangeCallbacks =
        mutableListOf<PluginListChangeCallback>()

    // Runs plugin discovery on the main thread when packages change
    private val handler =
        object : Handler(Looper.getMainLooper()) {
            // msg.obj is the Context handed over by the package receiver in initialize.
            override fun handleMessage(msg: Message) {
                if (msg.what == MSG_INIT_PLUGINS) {
                    initializePlugins(msg.obj as Context)
                }
            }
        }

    /**
     * Matches only on package name, so every service in an allowed package is accepted, whatever
     * its class.
     */
    private fun allowedPluginApp(pluginInfo: ResolveInfo): Boolean {
        // Check if the app that has the barcode service is in the list of allowed applictions
        if (pluginInfo.serviceInfo.packageName in WHITE_LISTED_PLUGINS) {
            return true
        }

        SSLog.e(TAG, "Warning: Discovered Plugin Blocked" + pluginInfo.serviceInfo.packageName)
        // If the app is not in the allowed list, simply skip this application from afurther processing steps
        return false
    }

    // Connects to a single plugin which has the specified serviceInfo
    private fun connectPlugin(context: Context, serviceInfo: ServiceInfo) {
        // Both early returns keep a second wrapper from being created for the same service on
        // repeated discovery passes.
        if (connectedPlugins.containsKey(serviceInfo.name)) {
            // Plugin is already connected
            return
        }

        pendingPlugins[serviceInfo.name]?.let {
            // A wrapper from an earlier pass is still waiting, so it is bound again rather than replaced
            it.connect()
            return
        }

        SSLog.d(TAG, "connectPlugin, new plugin")

        // CAMERA is the fallback when the metadata names no type or one that matches none of the
        // checked names.
        var pluginType: PluginWrapper.PluginType = PluginWrapper.PluginType.CAMERA
        var pluginName = serviceInfo.name
        var pluginDisplayName: String? = null
        var pluginSchema: String? = null
        var pluginScanActivity: String? = null
        var pluginManageDevicesActivity: String? = null
        var pluginLicenseRequired: Boolean = false

        // No wrapper is created or stored here, so such a service stays in detectedPlugins and is
        // checked again on every later pass.
        if (serviceInfo.metaData == null) {
            // If the plugin does not provide the meta data, we will simply ignore it
            return
        }
        // The meta data is additional information about the app. The plugin app should provide this additional information in its manifest
        pluginDisplayName = serviceInfo.metaData.getString(META_DATA_PLUGIN_DISPLAY_NAME)
        // The display name falls back to the service class name; the schema and both activity
        // names fall back to empty strings, never null.
        if (null == pluginDisplayName) {
            pluginDisplayName = pluginName
        }
        pluginSchema = serviceInfo.metaData.getString(META_DATA_PLUGIN_SCHEMA)
        if (null == pluginSchema) {
            pluginSchema = ""
        }
        pluginScanActivity = serviceInfo.metaData.getString(META_DATA_PLUGIN_SCAN_ACTIVITY)
        if (null == pluginScanActivity) {
            pluginScanActivity = ""
        }
        pluginManageDevicesActivity = serviceInfo.metaData.getString(META_DATA_PLUGIN_MANAGE_DEVICES_ACTIVITY)
        if (null == pluginManageDevicesActivity) {
            pluginManageDevicesActivity = ""
        }
        // A missing or non-boolean entry reads as false.
        pluginLicenseRequired = serviceInfo.metaData.getBoolean(META_DATA_PLUGIN_LICENSE_REQUIRED, false)

        var pluginTypeName = serviceInfo.metaData.getString(META_DATA_PLUGIN_TYPE)

        // Case-sensitive comparison with the enum names: "USB" selects USB, while "usb" or a
        // missing entry leaves CAMERA.
        if (pluginTypeName == PluginWrapper.PluginType.CAMERA.name) {
            pluginType = PluginWrapper.PluginType.CAMERA
        } else if (pluginTypeName == PluginWrapper.PluginType.BLUETOOTH.name) {
            pluginType = PluginWrapper.PluginType.BLUETOOTH
        } else if (pluginTypeName == PluginWrapper.PluginType.USB.name) {
            pluginType = PluginWrapper.PluginType.USB
        } else if (pluginTypeName == PluginWrapper.PluginType.GENERIC_HW.name) {
            pluginType = PluginWrapper.PluginType.GENERIC_HW
        }

        val plugin =
            PluginWrapper(
                context,
                serviceInfo.name,
                pluginType,
                pluginDisplayName,
                pluginSchema,
                pluginScanActivity,
                pluginManageDevicesActivity,
                pluginLicenseRequired,
                serviceInfo.packageName,
                this,
                PluginAdhocScanCallbackImpl,
            )
        SSLog.d(TAG, "connectPlugin, attempting to connect ${plugin.name} plugin ... ")
        // Stored before connecting, so a later pass that runs before the connection succeeds
        // reuses this wrapper through the pending branch above.
        pendingPlugins[serviceInfo.name] = plugin
        plugin.connect()
    }

    // Discover and initialize all plugins installed in the system
    private fun initializePlugins(context: Context) {
        val pluginIntent = Intent(PLUGIN_SERVICE_ACTION)
        // Discovery runs synchronously on the caller's thread, under the lock, for the whole query
        // and connect loop.
        val pm: PackageManager = context.packageManager ?: return

        // Query all barcode plugins installed in the system using the action
        val resolvedPluginServices = pm.queryIntentServices(pluginIntent, PackageManager.GET_META_DATA)
        if (null == resolvedPluginServices) {
            return
        }

        SSLog.d(TAG, "initializePlugins, got plugin packages - ${resolvedPluginServices.size}")
        pluginListLock.lock()
        try {
            var reInitializePlugins: Boolean = false

            // We need to re initialize only if an allowed plugin is not connected yet or if the number of discovered plugins is different from the number of connected plugins
            for (pluginInfo in resolvedPluginServices) {
                if (!allowedPluginApp(pluginInfo)) {
                    continue
                }

                // Any allowed service without a connected wrapper forces a full pass.
                if (!connectedPlugins.containsKey(pluginInfo.serviceInfo.name)) {
                    reInitializePlugins = true
                    break
                }
            }

            // The count includes blocked services, so with 2 resolved services (1 blocked) and 1
            // connected plugin the sizes 2 and 1 differ and a full pass runs; connectPlugin then
            // skips the connected one.
            if (!reInitializePlugins && (resolvedPluginServices.size == connectedPlugins.size)) {
                // If the number of detected plugins is still same as the number of already connected plugins we can simply return, No need to reinitialize
                SSLog.d(TAG, "No new plugin detected or existing ones removed. No re-init needed")
                return
            }

            // If we reach here that means we need to reinitialize the plugin list, First lets clear the detected list
            detectedPlugins.clear()

            // Rebuilt from scratch, so services that were uninstalled and never connected drop out
            // of detectedPlugins.
            for (pluginInfo in resolvedPluginServices) {
                if (!allowedPluginApp(pluginInfo)) {
                    continue
                }

                if (null == pluginInfo.serviceInfo) {
                    continue
                }
                SSLog.d(TAG, "initializePlugins, detected plugin: ${pluginInfo.serviceInfo.name}")
                detectedPlugins[pluginInfo.serviceInfo.name] = pluginInfo.serviceInfo
            }

            // Already-connected entries return immediately inside connectPlugin, and pending ones
            // are bound again.
            for (serviceInfo in detectedPlugins) {
                connectPlugin(context, serviceInfo.value)
            }
        } finally {
            pluginListLock.unlock()
        }

        SSLog.d(TAG, "initializePlugins, release lock")
    }

    /**
     * Runs on whatever thread delivered the event, outside pluginListLock.
     */
    private fun invokePluginListChangeCallback() {
        for (callback in pluginListChangeCallbacks) {
            callback.onPluginListChanged()
        }
    }

    fun addPluginListChangeCallback(callback: PluginListChangeCallback) {
        pluginListChangeCallbacks.add(callback)
    }

    /**
     * The plugin is looked up under the lock but called after it is released, so a slow plugin
     * call never holds up other list operations; an unknown scanner name does nothing.
     */
    fun configurePlugin(scanner: String, scannerParams: Bundle?) {
        SSLog.d(TAG, "configurePlugins")
        pluginListLock.lock()
        val plugin: PluginWrapper? =
            try {
                connectedPlugins.get(scanner)
            } finally {
                pluginListLock.unlock()
            }
        if (null != plugin) {
            plugin.configurePlugin(scannerParams)
        }
    }

    /**
     * Linear search over a snapshot from getConnectedPlugins, so the lock is not held during the
     * comparison.
     */
    fun getConnectedPlugin(name: String?): PluginWrapper? {
        val pluginList = getConnectedPlugins()
        for (plugin in pluginList) {
            if (plugin.name == name) {
                return plugin
            }
        }
        return null
    }

    /**
     * Returns a new list; adding or removing items does not change the manager's map, though the
     * wrappers themselves are shared.
     */
    fun getConnectedPlugins(): MutableList<PluginWrapper> {
        val connectedPluginsCopy = mutableListOf<PluginWrapper>()

        pluginListLock.lock()
        try {
            connectedPluginsCopy.addAll(connectedPlugins.values.toList())
        } finally {
            pluginListLock.unlock()
        }

        return connectedPluginsCopy
    }

    /**
     * A new list of the services still waiting to connect; it empties as each plugin reports
     * onPluginConnect.
     */
    fun getDetectedPlugins(): MutableList<ServiceInfo> {
        pluginListLock.lock()
        try {
            return detectedPlugins.values.toMutableList()
        } finally {
            pluginListLock.unlock()
        }
    }

    fun initialize(context: Context) {
        val broadcastReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Dropping any queued request first folds a burst of package events (an update
                    // can send removed, added and replaced) into a single discovery pass.
                    handler.removeMessages(MSG_INIT_PLUGINS)
                    handler.sendMessage(handler.obtainMessage(MSG_INIT_PLUGINS, context))
                }
            }
        val filter =
            IntentFilter().apply {
                addAction(Intent.ACTION_PACKAGE_ADDED)
                addAction(Intent.ACTION_PACKAGE_REMOVED)
                addAction(Intent.ACTION_PACKAGE_CHANGED)
                addAction(Intent.ACTION_PACKAGE_REPLACED)
                addDataScheme("package") // Must specify data scheme for package events
            }
        // The receiver is never unregistered here, so each call to initialize adds another one.
        context.registerReceiver(broadcastReceiver, filter)
        SSLog.d(TAG, "initialize, registered package added/removed/changed receivers")

        // The first pass runs immediately on the calling thread rather than through the handler.
        initializePlugins(context)
    }

    // Returns true when no detected plugin is still waiting to connect
    fun isInitialized(): Boolean = detectedPlugins.isEmpty()

    /**
     * Device events do not change the plugin maps; listeners are only told to refresh.
     */
    override fun onDeviceConnect(
        pluginWrapper: PluginWrapper,
        scannerDevice: ScannerDevice,
    ) {
        SSLog.d(TAG, "onDeviceConnect ${pluginWrapper.name}")
        invokePluginListChangeCallback()
    }

    override fun onDeviceDisconnect(
        pluginWrapper: PluginWrapper,
        scannerDevice: ScannerDevice,
    ) {
        SSLog.d(TAG, "onDeviceDisconnect ${pluginWrapper.name}")
        invokePluginListChangeCallback()
    }

    /**
     * The plugin becomes reachable by startScan, configurePlugin and stopScan here, and
     * isInitialized turns true once detectedPlugins has emptied.
     */
    override fun onPluginConnect(pluginWrapper: PluginWrapper) {
        SSLog.d(TAG, "onPluginConnect ${pluginWrapper.name}")

        pluginListLock.lock()
        try {
            connectedPlugins.put(pluginWrapper.name, pluginWrapper)
            detectedPlugins.remove(pluginWrapper.name)
            pendingPlugins.remove(pluginWrapper.name)
        } finally {
            pluginListLock.unlock()
        }

        invokePluginListChangeCallback()
    }

    /**
     * The wrapper moves back to pendingPlugins so a later discovery pass reuses it instead of
     * creating a new one, and listeners are notified before reconnecting.
     */
    override fun onPluginDisconnect(pluginWrapper: PluginWrapper) {
        SSLog.d(TAG, "onPluginDisconnect ${pluginWrapper.name}")

        pluginListLock.lock()
        try {
            connectedPlugins.remove(pluginWrapper.name)
            pendingPlugins[pluginWrapper.name] = pluginWrapper
        } finally {
            pluginListLock.unlock()
        }

        invokePluginListChangeCallback()

        // Lets try to connect again
        pluginWrapper.connect()
    }

    /**
     * Replaces any previously registered callback rather than adding to a list.
     */
    fun registerPluginAdhocScanCallback(callback: PluginScanCallback) {
        pluginAdhocScanCallback = callback
    }

    fun removePluginListChangeCallback(callback: PluginListChangeCallback) {
        pluginListChangeCallbacks.remove(callback)
    }

    /**
     * Results go to the callback passed here, not to the ad hoc callback; if the scanner is not
     * connected the call does nothing and no callback fires.
     */
    fun startScan(
        scanner: String,
        pluginResponseScanCallback: PluginScanCallback,
    ) {
        SSLog.d(TAG, "StartScan")
        pluginListLock.lock()
        val plugin: PluginWrapper? =
            try {
                connectedPlugins[scanner]
            } finally {
                pluginListLock.unlock()
            }
        if (null != plugin) {
            plugin.startScanner(pluginResponseScanCallback)
        }
    }

    /**
     * Same lookup pattern as startScan; an unknown or disconnected scanner is ignored silently.
     */
    fun stopScan(scanner: String) {
        SSLog.d(TAG, "StopScan")
        pluginListLock.lock()
        val plugin: PluginWrapper? =
            try {
                connectedPlugins[scanner]
            } finally {
                pluginListLock.unlock()
            }
        if (null != plugin) {
            plugin.stopScanner()
        }
    }

    /**
     * Clears the slot only if the given callback is the one currently registered, so a stale
     * unregister cannot remove a newer registration.
     */
    fun unregisterPluginAdhocScanCallback(callback: PluginScanCallback) {
        if (pluginAdhocScanCallback == callback) {
            pluginAdhocScanCallback = null
        }
    }

    /**
     * One shared instance is passed to every wrapper; it reads pluginAdhocScanCallback at delivery
     * time, so results follow whichever callback is registered when they arrive.
     */
    private object PluginAdhocScanCallbackImpl : PluginScanCallback {
        override fun onSuccess(
            plugin: PluginWrapper,
            device: ScannerDevice?,
            scannedBarcodes: List<BarcodeData>,
        ) {
            SSLog.d(TAG, "PluginScanCallbackImpl, onSuccess ${plugin.name}")
            pluginAdhocScanCallback?.onSuccess(plugin, device, scannedBarcodes)
        }

        override fun onFailure(
            plugin: PluginWrapper,
            device: ScannerDevice?,
            error: String,
            errorCode: Int,
        ) {
            SSLog.d(TAG, "PluginScanCallbackImpl, onFailure ${plugin.name}")
            pluginAdhocScanCallback?.onFailure(plugin, device, error, errorCode)
        }
    }
}
