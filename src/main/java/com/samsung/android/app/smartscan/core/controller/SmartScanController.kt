/*
 * Acts as the SmartScanCore state-change callback that carries each scan from trigger to output.
 * triggerScan checks readiness, the global triggers list, the foreground app's profile and its
 * camera plugin. It then stores the profile and a Scan record in two volatile fields and posts
 * START_SCAN. onStateChange reacts to each later state: SCAN starts the plugin, whose callback
 * posts the result; FORMAT formats every barcode; OUTPUT sends intents or keystrokes and logs
 * analytics. A return to ACTIVATED from a scan state clears both fields. initialize must run
 * first, because it sets the context and registers the callback.
 */
package com.samsung.android.app.smartscan.core.controller

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Context
import android.content.RestrictionEntry
import android.os.Bundle
import android.provider.Settings
import com.samsung.android.app.smartscan.ImePluginService
import com.samsung.android.app.smartscan.core.controller.SmartScanCore.EVENT
import com.samsung.android.app.smartscan.core.controller.SmartScanCore.STATE
import com.samsung.android.app.smartscan.core.controller.tasks.FormatTaskHelper
import com.samsung.android.app.smartscan.core.controller.tasks.IntentOutputTaskHelper
import com.samsung.android.app.smartscan.core.plugin.PluginManager
import com.samsung.android.app.smartscan.core.plugin.PluginWrapper
import com.samsung.android.app.smartscan.core.profile.MDMManager
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.core.utils.AnalyticsUtils
import com.samsung.android.app.smartscan.core.utils.BarcodeOutputData
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.plugin.BarcodeData
import com.samsung.android.app.smartscan.plugin.ScannerDevice
import com.samsung.android.app.smartscan.profile.ProfileConstants
import com.samsung.android.app.smartscan.profile.RestrictionsHelper
import com.samsung.android.app.smartscan.ui.common.utils.DeviceUtil

/**
 * Runs a scan from its trigger to its output: picks the profile of the app in the foreground,
 * starts the profile's camera plugin and drives SmartScanCore through scan, format and output.
 */
object SmartScanController : SmartScanCore.StateChangeCallback {
    private const val TAG = "SmartScanController"
    /**
     * These negative codes go back in ScanTriggerPayload.errorCode, and a successful trigger
     * carries null instead.
     */
    private const val ERROR_NOT_READY = -1
    private const val ERROR_APP_NOT_SUPPORTED = -2
    private const val ERROR_TRIGGER_OFF = -3
    /**
     * One hour, 60 × 60 × 1000 = 3,600,000 ms. foregroundApp only looks at resume events inside
     * this window.
     */
    private const val FOREGROUND_WINDOW_MS = 60 * 60 * 1000L

    interface ControllerOperationCallback<T> {
        enum class RESULT { SUCCESS, FAILURE }

        fun onOperationCompleted(result: RESULT, payload: T?)
    }

    /**
     * errorCode is null on success. foregroundPackage is null when no other app was resumed within
     * the window.
     */
    class ScanTriggerPayload(val errorCode: Int?, val context: Context?, val foregroundPackage: String?)

    /**
     * startTime is taken when triggerScan accepts the trigger, and output reports it as the scan's
     * start time.
     */
    private class Scan(val source: String, val targetApp: String, val plugin: PluginWrapper) {
        val startTime = System.currentTimeMillis()
    }

    /**
     * The application context, set in initialize. It is lateinit, so every method that uses it
     * needs initialize to have run.
     */
    private lateinit var context: Context

    /** The profile of the scan in progress, in Bundle form; null while no scan runs. */
    @Volatile
    private var activeProfile: Bundle? = null

    /**
     * Set together with activeProfile in triggerScan and cleared together when the core returns to
     * ACTIVATED. It is volatile because onStateChange reads it on the core's thread.
     */
    @Volatile
    private var scan: Scan? = null

    /**
     * The context is stored before the callback is registered and ACTIVATE_SUCCESS is posted,
     * because onStateChange and the output path use it.
     */
    fun initialize(context: Context) {
        this.context = context.applicationContext
        SmartScanCore.initialize()
        SmartScanCore.addStateChangeCallback(this)
        SmartScanCore.processEvent(EVENT.ACTIVATE_SUCCESS, null)
    }

    fun getActiveProfile(): Bundle? = activeProfile

    /** Whether the device setting of this key (xcover-key, top-key) names this app or one of its components. */
    fun isHardwareKeyEnabledForSmartScan(key: String): Boolean {
        // With no setting the key is unassigned, so the answer is false. The value may be a bare
        // package name or a flattened component such as "pkg/.Main". unflattenFromString gives
        // null for a string without '/', so a bare name can only match through the first
        // comparison.
        val app = Settings.System.getString(context.contentResolver, key) ?: return false
        return app == context.packageName || ComponentName.unflattenFromString(app)?.packageName == context.packageName
    }

    fun triggerScan(source: String, callback: ControllerOperationCallback<ScanTriggerPayload>) {
        SSLog.d(TAG, "triggerScan from $source")
        // The core must be ACTIVATED (no scan running) and the plugins loaded; otherwise the
        // caller gets ERROR_NOT_READY.
        if (SmartScanCore.getState() != STATE.ACTIVATED || !PluginManager.isInitialized()) {
            fail(callback, ERROR_NOT_READY, null)
            return
        }
        // Only a trigger that the global "triggers" setting holds (switched on) starts a scan.
        val triggers = ProfileManager.getGlobalConfig()?.let {
            // getGlobalConfig returns a copy, so this read cannot change the stored config. A
            // missing config or a missing triggers entry turns the trigger off.
            RestrictionsHelper.getEntryInBundleRestriction(it, ProfileConstants.KEY_TRIGGERS)?.allSelectedStrings }
        if (triggers == null || source !in triggers) {
            fail(callback, ERROR_TRIGGER_OFF, null)
            return
        }
        val foreground = foregroundApp()
        val profile = foreground?.let { profileFor(it) }
        // A failed foreground lookup and an app that no profile covers both end in
        // ERROR_APP_NOT_SUPPORTED. The payload carries the package name only when an app was
        // found.
        if (profile == null) {
            fail(callback, ERROR_APP_NOT_SUPPORTED, foreground?.packageName)
            return
        }
        // The profile names its camera scanner by display name; PluginManager keys plugins by
        // their service class name.
        val selection = profile.getString(ProfileConstants.KEY_CAMERA_SCANNER_SELECTION)
        val plugin = PluginManager.getConnectedPlugins().firstOrNull { it.displayName == selection }
        // A profile with no scanner selection, or one whose scanner is not among the connected
        // plugins, reports ERROR_NOT_READY with the target package.
        if (plugin == null || selection == null) {
            fail(callback, ERROR_NOT_READY, foreground.packageName)
            return
        }
        // Both fields are set before START_SCAN is posted, because onStateChange reads them once
        // the core enters SCAN.
        activeProfile = profile
        scan = Scan(source, foreground.packageName, plugin)
        // The plugin is addressed by its name, while its settings in the profile are found under
        // the display name held in selection.
        PluginManager.configurePlugin(plugin.name, ProfileManager.getProfileScannerParams(profile, selection))
        SmartScanCore.processEvent(EVENT.START_SCAN, null)
        // Success means only that the scan was started; its result arrives later through the state
        // callbacks.
        callback.onOperationCompleted(ControllerOperationCallback.RESULT.SUCCESS,
            ScanTriggerPayload(null, context, foreground.packageName))
    }

    private fun fail(callback: ControllerOperationCallback<ScanTriggerPayload>, code: Int, foreground: String?) {
        SSLog.d(TAG, "triggerScan failed: $code $foreground")
        callback.onOperationCompleted(ControllerOperationCallback.RESULT.FAILURE,
            ScanTriggerPayload(code, context, foreground))
    }

    /** The last activity resumed by another app, from the usage stats that Android keeps. */
    private fun foregroundApp(): ComponentName? {
        // Returns null when the usage stats service or the event query is unavailable. Without
        // usage-access permission the query yields no events, so the result is also null.
        val usageStats = context.getSystemService(UsageStatsManager::class.java) ?: return null
        val now = System.currentTimeMillis()
        val events = usageStats.queryEvents(now - FOREGROUND_WINDOW_MS, now) ?: return null
        // One Event object is filled again by each getNextEvent call, so its fields are read
        // before the next call.
        val event = UsageEvents.Event()
        var app: ComponentName? = null
        while (events.hasNextEvent()) {
            events.getNextEvent(event)
            // Events are read from oldest to newest, and each match replaces the last one, so the
            // most recent resume of any other app wins. This app's own activities are skipped.
            if (event.eventType == UsageEvents.Event.ACTIVITY_RESUMED && event.packageName != context.packageName) {
                app = ComponentName(event.packageName, event.className ?: "")
            }
        }
        return app
    }

    /** The profile whose applications name the app (a package, or package/activity); else one with "*". */
    private fun profileFor(app: ComponentName): Bundle? {
        // The profiles are searched in ProfileManager's stored order. The first explicit match is
        // returned at once. A "*" profile is only kept as a fallback, and each later one replaces
        // it, so the last "*" profile wins. Example: P1 lists ["com.a", "*"] and P2 lists
        // ["com.b/.Main"]; the activity com.b.Main of com.b gets P2, and com.c gets P1.
        var fallback: Bundle? = null
        for (name in ProfileManager.getAllProfileNames()) {
            val entry = ProfileManager.getProfile(name) ?: continue
            val profile = toBundle(entry.restrictions)
            // A profile with no applications array can never be chosen, not even as the fallback.
            val apps = profile.getStringArray(ProfileConstants.KEY_APPLICATIONS) ?: continue
            if (apps.any { it == app.packageName || ComponentName.unflattenFromString(it) == app }) return profile
            if ("*" in apps) fallback = profile
        }
        return fallback
    }

    /** The profile as its readers take it: a choice is its selected string (not an array, as RestrictionsManager makes it). */
    private fun toBundle(entries: Array<RestrictionEntry>): Bundle = Bundle().apply {
        for (entry in entries) {
            when (entry.type) {
                // Nested bundles recurse, and a bundle array becomes an array of child Bundles.
                // Choice, string and hidden entries take the else branch and store their
                // selectedString.
                RestrictionEntry.TYPE_BUNDLE -> putBundle(entry.key, toBundle(entry.restrictions))
                RestrictionEntry.TYPE_BUNDLE_ARRAY ->
                    putParcelableArray(entry.key, entry.restrictions.map { toBundle(it.restrictions) }.toTypedArray())
                RestrictionEntry.TYPE_BOOLEAN -> putBoolean(entry.key, entry.selectedState)
                RestrictionEntry.TYPE_INTEGER -> putInt(entry.key, entry.intValue)
                RestrictionEntry.TYPE_MULTI_SELECT -> putStringArray(entry.key, entry.allSelectedStrings)
                else -> putString(entry.key, entry.selectedString)
            }
        }
    }

    /**
     * Both results are only posted to the core; the state callbacks that follow do the work.
     */
    private val pluginScanCallback = object : PluginManager.PluginScanCallback {
        override fun onSuccess(plugin: PluginWrapper, device: ScannerDevice?, scannedBarcodes: List<BarcodeData>) {
            SmartScanCore.processEvent(EVENT.SCAN_SUCCESS, scannedBarcodes)
        }

        override fun onFailure(plugin: PluginWrapper, device: ScannerDevice?, error: String, errorCode: Int) {
            SSLog.d(TAG, "scan failed: $error")
            // The error text "SCAN_FAILURE_USER_CANCELLED" is what separates a cancel from a
            // failure. Neither event carries a payload.
            SmartScanCore.processEvent(
                if (error == "SCAN_FAILURE_USER_CANCELLED") EVENT.SCAN_CANCELLED else EVENT.SCAN_FAILED, null)
        }
    }

    // Runs on SmartScanCore's thread.
    override fun onStateChange(event: EVENT, currState: STATE, prevState: STATE?, payload: Any?) {
        // The field is read once into a local, so the whole step sees the same Scan record.
        val scan = scan
        when (currState) {
            // With no Scan record, entering SCAN starts nothing.
            STATE.SCAN -> scan?.let { PluginManager.startScan(it.plugin.name, pluginScanCallback) }
            STATE.FORMAT -> {
                @Suppress("UNCHECKED_CAST")
                val barcodes = payload as List<BarcodeData>
                // Each barcode gets its formatted text as a one-element data list. output iterates
                // that list when it sends keystrokes.
                val formatted = barcodes.map {
                    BarcodeOutputData(it.type, it.rawData, mutableListOf(FormatTaskHelper.format(activeProfile, it.data, it.type)))
                }
                // The OUTPUT branch casts its payload back to this list of BarcodeOutputData.
                SmartScanCore.processEvent(EVENT.FORMATTING_DONE, formatted)
            }
            STATE.OUTPUT -> {
                @Suppress("UNCHECKED_CAST")
                val formatted = payload as List<BarcodeOutputData>
                if (scan != null) output(scan, formatted.toMutableList())
                // OUTPUT_DONE is posted even without a Scan record, so the core still leaves the
                // OUTPUT state.
                SmartScanCore.processEvent(EVENT.OUTPUT_DONE, null)
            }
            // Reaching ACTIVATED from IDLE, which is the first activation, or from ACTIVATED keeps
            // the fields. Arriving from any other state ends the scan and clears the scan and its
            // profile.
            STATE.ACTIVATED -> if (prevState != STATE.IDLE && prevState != STATE.ACTIVATED) {
                this.scan = null
                activeProfile = null
            }
            else -> {}
        }
    }

    private fun output(scan: Scan, formatted: MutableList<BarcodeOutputData>) {
        val profile = activeProfile
        val intentOutput = profile?.getBundle(ProfileConstants.KEY_INTENT_OUTPUT)
        // Intent output takes over whenever its bundle exists and is enabled. Otherwise every
        // formatted string is typed through the keyboard plugin using the profile's keystroke
        // settings.
        if (intentOutput != null && intentOutput.getBoolean(ProfileConstants.KEY_ENABLE)) {
            val intents = IntentOutputTaskHelper.constructOutputIntent(intentOutput, scan.plugin.displayName, null,
                hashMapOf(ProfileConstants.KEY_INTENT_OUTPUT to formatted))
            // One intent is built for each configured one, in order, so each takes its delivery.
            val configured = (intentOutput.get(ProfileConstants.KEY_INTENTS) as? Array<*>).orEmpty().filterIsInstance<Bundle>()
            // An intent with no configured bundle at its index gets a null delivery.
            intents.forEachIndexed { i, intent ->
                IntentOutputTaskHelper.processIntentOutput(context,
                    configured.getOrNull(i)?.getString(ProfileConstants.KEY_INTENT_DELIVERY), intent)
            }
        } else {
            formatted.forEach { barcode ->
                barcode.data.forEach { ImePluginService.sendKeystrokes(it, profile?.getBundle(ProfileConstants.KEY_KEYSTROKE)) }
            }
        }

        // A scan counts against the free scans only when the licence has not been switched and
        // free scans are active. The count drops after the output has been sent.
        val freeScan = !ProfileManager.isSwitchedToKnoxLicense() && ProfileManager.isFreeScanActive()
        if (freeScan) MDMManager.decrementFreeScanCount()
        val event = AnalyticsUtils.ScanAnalyticsEvent().apply {
            scanEngine = scan.plugin.displayName
            trigger = scan.source
            scanStartTime = scan.startTime
            scanStopTime = System.currentTimeMillis()
            resultCount = formatted.size
            targetApp = scan.targetApp
            // The record's app version, country, target app's name and a type per code: the code's
            // place in the app's list of barcode types (the ADF criteria's choice; -1 if not in it).
            knoxCaptureVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
            countryCode = DeviceUtil.sCountryCode
            // If the target package's label cannot be loaded, for example because the app is gone,
            // the package name is used instead.
            targetAppName = runCatching {
                context.packageManager.getApplicationInfo(scan.targetApp, 0).loadLabel(context.packageManager).toString()
            }.getOrDefault(scan.targetApp)
            val types = ProfileManager.createADFRuleTemplate()?.let { RestrictionsHelper.getEntryInBundleRestriction(it,
                arrayOf(ProfileConstants.KEY_ADFCRITERIA, ProfileConstants.ADF_CRITERIA_SYMBOLOGIES)) }?.choiceValues.orEmpty()
            // Example: with choice values ["qr", "ean13"], a code of symbology "ean13" is recorded
            // as 1 and one of "code39" as -1. indexOf compares case-sensitively.
            barcodeTypes = formatted.map { types.indexOf(it.symbology).toByte() }.toMutableList()
            // The flags are combined bit by bit, so a free scan in test mode carries both.
            scanFlags = (if (freeScan) AnalyticsUtils.ScanAnalyticsEvent.FLAG_FREE_SCAN else 0) or
                (if (ProfileManager.isInTestConfigurationMode()) AnalyticsUtils.ScanAnalyticsEvent.FLAG_TEST_MODE else 0)
            errorCode = AnalyticsUtils.ScanAnalyticsEvent.ERROR_CODE_SUCCESSFUL
        }
        // The same event is sent to two separate analytics sinks.
        AnalyticsUtils.logKnoxAnalyticsEvent(event)
        AnalyticsUtils.logScanIntelligenceEvent(context, event)
    }
}
