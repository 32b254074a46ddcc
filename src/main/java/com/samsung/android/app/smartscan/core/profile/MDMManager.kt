/*
 * Tracks this app's MDM-side state: a Knox enterprise license, a scan configuration pushed through
 * application restrictions, and a count of free scans kept on the platform. initialize must run
 * first, because it sets the weak context and the platform that the other methods use, finds the
 * device owner package, loads the free-scan count and registers a receiver that reruns
 * applyMDMPolicy whenever restrictions change. License requests go to
 * KnoxEnterpriseLicenseManager, and the result arrives later at LicenseReceiver, which updates
 * SSState keys and reports to the stored callback. Free-scan writes run on
 * BackgroundTaskScheduler.
 */
package com.samsung.android.app.smartscan.core.profile

import android.app.admin.DevicePolicyManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.RestrictionsManager
import android.widget.Toast

import com.samsung.android.app.smartscan.core.backgroundtask.BackgroundTaskScheduler
import com.samsung.android.app.smartscan.core.backgroundtask.IBackgroundTask
import com.samsung.android.app.smartscan.core.controller.IPlatform
import com.samsung.android.app.smartscan.core.controller.SmartScanController
import com.samsung.android.app.smartscan.core.utils.AnalyticsUtils
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.core.utils.SSState
import com.samsung.android.knox.license.KnoxEnterpriseLicenseManager

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger

object MDMManager : IMDMManager {
    private const val SMART_SCAN_PERMISSION = "com.samsung.android.knox.permission.SMART_SCAN"
    private const val MAX_FREE_SCANS = 100
    private const val STR_TRUE = "true"
    /**
     * Held weakly, so every method that needs a Context checks get() and does nothing, or returns
     * false, null or "", once it has been cleared.
     */
    private lateinit var context: WeakReference<Context>
    private lateinit var platform: IPlatform
    /**
     * Package name of the device owner app found by initDOInfo. It stays null when no package
     * qualifies, and isPermissionGrantedForScan uses it as the second package it checks.
     */
    private var doPackageName: String? = null
    private const val TAG = "MDMManager"
    /**
     * Set by the latest activateLicenseIfRequired call. LicenseReceiver calls it on an activation
     * result and then clears it, so a newer request replaces an unfinished one.
     */
    private var mCallback: ProfileManager.ProfileOperationCallback<Any>? =
        null
    /**
     * In-memory copy of the remaining free scans. It is 0 from the init block until initialize
     * loads it, and decrementFreeScanCount keeps it from going below 0.
     */
    private val freeScansRemaining: AtomicInteger
    
    /**
     * The analytics event is logged even when the context is gone and no activation was sent.
     * Exceptions end in a toast and are not rethrown, so callers still see true from
     * activateLicenseIfRequired.
     */
    private fun activateKLM(licenseKey: String) {
        try {
            SSLog.d(TAG, "activateKLM, licenseKey: $licenseKey")
            // Callback : com.samsung.android.knox.intent.action.KNOX_LICENSE_STATUS
            // Bundle : extra "com.samsung.android.knox.intent.extra.KNOX_LICENSE_STATUS" (String)
            // extra "com.samsung.android.knox.intent.extra.KNOX_LICENSE_ERROR_CODE" (int)
            context.get()?.let {
                val filter = IntentFilter()
                filter.addAction("com.samsung.android.knox.intent.action.KNOX_LICENSE_STATUS")
                // The receiver is registered before activateLicense so that the status broadcast
                // is not missed. withKey stores the key that the receiver records on success.
                it.registerReceiver(LicenseReceiver.withKey(licenseKey), filter)

                KnoxEnterpriseLicenseManager.getInstance(it).activateLicense(licenseKey, it.packageName)
            }
            val licenseEvent = AnalyticsUtils.LicenseAnalyticsEvent()
            licenseEvent.licenseType = 0
            AnalyticsUtils.logKnoxAnalyticsEvent(licenseEvent)
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("License Activation Failed : status = fail , error code = unknown error")
        }
    }
    /**
     * An empty config clears the cache and is still passed to importProfile. A non-empty config
     * that fails to import is not cached, so the next isMDMScanConfigChanged check still reports a
     * change and the import is tried again.
     */
    private fun applySmartScanConfig(smartScanConfig: String) {
        val tag = TAG
        SSLog.d(tag, "Got the new configuration file")
        if (smartScanConfig.isEmpty()) {
            SSLog.d(tag, "MDM configuration has to be cleared")
            markMDMSmartScanConfigAsCleared()
        }
        ProfileManager.importProfile(
            smartScanConfig,
            object : ProfileManager.ProfileOperationCallback<Any> {
                override fun onOperationCompleted(
                    result: ProfileManager.ProfileOperationCallback.RESULT,
                    data: Any?
                ) {
                    // Cache the applied configuration so it is not imported again
                    if (result == ProfileManager.ProfileOperationCallback.RESULT.SUCCESS) {
                        markMDMSmartScanConfigAsActivated(smartScanConfig)
                    }
                }
            }
        )
    }
    /**
     * Deactivates only when restrictions hold the license entry as an empty string and a key is
     * stored. A null key, meaning no restrictions or no entry, leaves the license alone. Example:
     * the entry is "" and the stored key is "K1", so deactivateKLM("K1") runs.
     */
    private fun deActivateLicenseIfRequired(licenseKey: String?) {
        val tag = TAG
        SSLog.d(tag, "deActivateLicenseIfRequired, licenseKey: = $licenseKey")
        licenseKey?.let {
            val storedLicenseKey = getStoredLicenseKey()
            SSLog.d(tag, "deActivateLicenseIfRequired, storedLicenseKey: = $storedLicenseKey")
            if (it.isEmpty() && storedLicenseKey.isNotEmpty()) deactivateKLM(storedLicenseKey)
        }
    }
    /**
     * Same receiver setup as activateKLM. The status broadcast that follows decides, in
     * LicenseReceiver, whether the stored license is cleared.
     */
    private fun deactivateKLM(licenseKey: String) {
        try {
            SSLog.d(TAG, "deactivateKLM, licenseKey: $licenseKey")
            context.get()?.let {
                val filter = IntentFilter()
                filter.addAction("com.samsung.android.knox.intent.action.KNOX_LICENSE_STATUS")
                it.registerReceiver(LicenseReceiver.withKey(licenseKey), filter)

                KnoxEnterpriseLicenseManager.getInstance(it)
                    .deActivateLicense(licenseKey, it.packageName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showToast(
                "License DeActivation Failed : status = fail , error code = unknown error"
            )
        }
    }

    /**
     * Returns null when the context is gone or the restrictions bundle is null or empty. Otherwise
     * it returns the smartscan_license entry, which can itself be null. An empty string is kept
     * distinct from null, because only "" leads to deactivation.
     */
    private fun getAppRestrictionsLicenseKey(): String? {
        context.get()?.let {
            val restrictionsManager =
                it.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
            restrictionsManager.applicationRestrictions?.takeUnless { it.isEmpty }?.let {
                return it.getString("smartscan_license")
            } ?: run {
                return null
            }
        } ?: run {
            return null
        }
    }

    private fun getLastAttemptedLicenseKey() : String {
        return SSState.getState("smartscan_last_attempted_license") ?: ""
    }

    /**
     * Same restrictions lookup as the license key, but every missing case becomes "", so the
     * result can be compared directly with the cached config.
     */
    private fun getReceivedSmartScanConfig(): String {
        var str: String? = null
        context.get()?.let {
            val restrictionsManager =
                it.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
            restrictionsManager.applicationRestrictions?.takeUnless { it.isEmpty }?.let {
                str = it.getString("smartscan_config")
            }
        }
        return str ?: ""
    }

    private fun getStoredLicenseKey(): String {
        return SSState.getState("smartscan_license") ?: ""
    }
    private fun getStoredMDMScanConfig(): String {
        return SSState.getState("smartscan_config") ?: ""
    }
    /**
     * Checks every installed package and keeps the last one that DevicePolicyManager reports as
     * device owner. refreshMDMInfo runs afterwards because its permission check falls back to
     * doPackageName.
     */
    private fun initDOInfo() {
        context.get()?.let {
            val devicePolicyManager =
                it.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
            val packageManager = it.packageManager
            for (packageInfo in packageManager.getInstalledPackages(0)) {
                if (devicePolicyManager.isDeviceOwnerApp(packageInfo.packageName)) {
                    doPackageName = packageInfo.packageName
                }
            }
            refreshMDMInfo()
        }
    }
    /**
     * The checks run in order: empty key, last attempted key, stored key. Example: received "K2"
     * with last attempted "K2" gives false, so a key that failed with a recorded error code is not
     * sent again. Received "K3" with stored "K1" gives true.
     */
    private fun isLicenseActivationPending(licenseKey: String): Boolean {
        val storedKey: String = getStoredLicenseKey()
        val lastAttemptedKey: String = getLastAttemptedLicenseKey()
        val tag = TAG
        SSLog.d(
            tag,
            "licenseKey: $licenseKey storedKey: $storedKey lastAttemptedKey: $lastAttemptedKey"
        )
        if (licenseKey.isEmpty()) {
            SSLog.d(tag, "No License Key Received found. No Activation Required")
            return false
        }
        if (licenseKey == lastAttemptedKey) {
            SSLog.d(tag, "Received License already attempted")
            return false
        }
        if (licenseKey == storedKey) {
            SSLog.d(tag, "Received License already activated")
            return false
        }
        SSLog.d(tag, "New License Key found")
        return true
    }
    /**
     * Reads the active profile's camera_scanner_selection, looks up that scanner's params and
     * checks license_required. The !! operators throw if the selection or the params are missing.
     */
    private fun isLicenseRequiredForActiveProfile(): Boolean {
        val activeProfile = SmartScanController.getActiveProfile()
        if (activeProfile != null) {
            val cameraScannerSelection = activeProfile.getString("camera_scanner_selection")
            val scannerParams = ProfileManager.getProfileScannerParams(
                activeProfile,
                cameraScannerSelection!!
            )!!.getString("license_required")
            // The exact-match test runs first, so the ignoreCase comparison only ever sees "true"
            // and returns true. A value such as "TRUE" therefore gives false.
            return if (STR_TRUE != scannerParams) {
                false
            } else {
                val tag = TAG
                SSLog.d(tag, "Active Profile Require License")
                val equals = STR_TRUE.equals(scannerParams, ignoreCase = true)
                equals
            }
        }
        return false
    }
    /**
     * Both sides use "" for missing values, so absent restrictions with nothing cached count as
     * unchanged.
     */
    private fun isMDMScanConfigChanged(): Boolean {
        val receivedSmartScanConfig: String = getReceivedSmartScanConfig()
        val storedMDMScanConfig: String = getStoredMDMScanConfig()
        val tag = TAG
        return if (receivedSmartScanConfig == storedMDMScanConfig) {
            SSLog.d(tag, "Received MDM Scan Config already applied")
            false
        } else {
            SSLog.d(tag, "New MDM Scan Configuration found")
            true
        }
    }

    private fun markLastAttemptedLicenseIfNeed(
        errCode: Int,
        licenseKey: String
    ) {
        val tag = TAG
        SSLog.e(tag, "Activation Failed. errorCode=$errCode")
        // Only these three error codes record the key as last attempted. After any other failure
        // the same key still passes isLicenseActivationPending and can be activated again.
        if (errCode == 201 || errCode == 204 || errCode == 208) {
            SSState.setState("smartscan_last_attempted_license", licenseKey)
        }
    }
    /**
     * The first recorded license also sets the switch flag and zeroes the free scans. Because the
     * flag is then set, later keys only replace the stored key.
     */
    private fun markLicenseAsActivated(licenseKey: String) {
        SSState.setState("smartscan_license", licenseKey)
        if (!isSwitchedToKnoxLicense()) {
            SSState.setState("smartscan_switched_to_knoxlicense", STR_TRUE)
            reduceFreeScanCountToZero()
        }
    }
    private fun markLicenseAsDeActivated() {
        SSState.clearState("smartscan_license")
    }
    /**
     * Public, so code outside this object can also cache a config without going through
     * importProfile.
     */
    fun markMDMSmartScanConfigAsActivated(smartScanConfig: String) {
        SSLog.d(TAG, "Caching MDM configuration file")
        SSState.setState("smartscan_config", smartScanConfig)
    }
    private fun markMDMSmartScanConfigAsCleared() {
        SSLog.d(TAG, "Clearing MDM configuration file")
        SSState.clearState("smartscan_config")
    }
    /**
     * A platform value of -1 means nothing is stored yet. In that case the count starts at
     * MAX_FREE_SCANS, and the literal 100 is written in the background with force, so it
     * overwrites whatever is on the platform.
     */
    private fun readRemainingFreeScansFromPlatform(): Int {
        SSLog.d(TAG, "readFreeScanRemainingFromPlatform")
        var remaining = MDMManager.platform.readRemainingFreeScansFromEfs()
        if (remaining == -1) {
            remaining = MAX_FREE_SCANS
            SSLog.d(
                TAG,
                "readFreeScanRemainingFromPlatform, new app instance. remaining free scans: $MAX_FREE_SCANS"
            )
            writeRemainingFreeScansToPlatformAsync(100, true)
        }
        return remaining
    }
    /**
     * The in-memory value is set first, so isFreeScanActive returns false at once, before the
     * background write finishes.
     */
    private fun reduceFreeScanCountToZero() {
        freeScansRemaining.set(0)
        writeRemainingFreeScansToPlatformAsync(0, true)
    }
    private fun showToast(msg: String) {
        context.get()?.let {
            Toast.makeText(it, msg, Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * With forceIncomingValue set, newValue is written as given. Otherwise it is written only when
     * the stored value is larger, so unforced writes only lower the persisted count. Example:
     * stored 40 and newValue 39 writes 39, while stored 30 and newValue 39 writes nothing.
     */
    private fun writeRemainingFreeScansToPlatformAsync(newValue: Int, forceIncomingValue: Boolean) {
        SSLog.d(
            TAG,
            "writeRemainingFreeScansToPlatform $newValue forceIncomingValue: $forceIncomingValue"
        )
        val backgroundFreeScansUpdate = object :
            IBackgroundTask<Unit>("freeScansRemainingUpdateTask", newValue, null) {
            override fun runTask(): Unit {
                if (forceIncomingValue) {
                    platform.writeRemainingFreeScansToEfs(newValue)
                } else {
                    newValue?.let {
                        if (MDMManager.platform.readRemainingFreeScansFromEfs() > newValue)
                            platform.writeRemainingFreeScansToEfs(newValue)
                    }
                }
            }

        }
        BackgroundTaskScheduler.submit(backgroundFreeScansUpdate)
    }

    /**
     * When restrictions give no license key, this returns false and the callback is never kept or
     * called.
     */
    override fun activateAppRestrictionsLicenseIfRequired(callback: ProfileManager.ProfileOperationCallback<Any>?): Boolean {
        SSLog.d(
            TAG,
            "activateAppRestrictionsLicenseIfRequired"
        )
        val appRestrictionsLicenseKey = getAppRestrictionsLicenseKey()
        return if (appRestrictionsLicenseKey != null) {
            activateLicenseIfRequired(
                appRestrictionsLicenseKey,
                callback
            )
        } else
            false
    }

    /**
     * True means an activation request was sent and the callback will get the result later. False
     * means the key needs no activation and the callback is not used.
     */
    override fun activateLicenseIfRequired(
        licenseKey: String,
        callback: ProfileManager.ProfileOperationCallback<Any>?
    ): Boolean {
        SSLog.d(
            TAG,
            "activateLicenseIfRequired, licenseKey: $licenseKey"
        )
        if (!isLicenseActivationPending(licenseKey)) {
            return false
        }
        // The callback is stored before activateKLM so that LicenseReceiver can find it when the
        // broadcast arrives.
        mCallback = callback
        activateKLM(licenseKey)
        return true
    }

    /**
     * The restrictions are read twice, once for the comparison and once here for the config to
     * apply.
     */
    override fun applyMDMConfigChangeIfAny(): Boolean {
        if (!isMDMScanConfigChanged()) {
            return false
        }
        val receivedSmartScanConfig = getReceivedSmartScanConfig()
        applySmartScanConfig(receivedSmartScanConfig)
        return true
    }

    /**
     * Runs on every ACTION_APPLICATION_RESTRICTIONS_CHANGED broadcast: it checks for deactivation
     * first, then for a changed config.
     */
    override fun applyMDMPolicy() {
            deActivateLicenseIfRequired(getAppRestrictionsLicenseKey())
            applyMDMConfigChangeIfAny()
    }

    /**
     * Example: at 1 the count drops to 0 and 0 is written. At 0 the decrement gives -1, which is
     * clamped back to 0, and the unforced write of 0 only happens if the platform still holds
     * more.
     */
    override fun decrementFreeScanCount() {
        var update = freeScansRemaining.decrementAndGet()
        if (update < 0) {
            update = 0
            freeScansRemaining.set(0)
        }
        writeRemainingFreeScansToPlatformAsync(update, false)
    }

    /**
     * context and platform are assigned before initDOInfo and the free-scan read, since both
     * depend on them. A new restrictions receiver is registered on each call.
     */
    override fun initialize(c: Context, plf: IPlatform) {
        SSLog.d(TAG, "initialize is called...")
        context = WeakReference(c)
        this.platform = plf
        initDOInfo()
        val filter  = IntentFilter(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED)
        val restrictionsReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                applyMDMPolicy()
            }
        }
        c.registerReceiver(restrictionsReceiver, filter)
        // Reads the platform on the calling thread. Only the write for a first-time count is sent
        // to the background.
        freeScansRemaining.set(readRemainingFreeScansFromPlatform())
        deActivateLicenseIfRequired(getAppRestrictionsLicenseKey())
    }

    override fun isFreeScanActive():Boolean{
        return freeScansRemaining.get() > 0
    }

    override fun isLicenseActivationPendingForAppRestrictionsLicense(): Boolean {
        val appRestrictionsLicenseKey = getAppRestrictionsLicenseKey()
        return if (appRestrictionsLicenseKey!=null)
            isLicenseActivationPending(appRestrictionsLicenseKey)
        else false
    }

    override fun isMDMEnforcedScanConfig(): Boolean {
        return getStoredMDMScanConfig().isNotEmpty()
    }
    /**
     * A checkPermission result of 0 means granted. The check passes when this app holds the
     * permission, and otherwise when the device owner package holds it.
     */
    override fun isPermissionGrantedForScan(): Boolean {
        context.get()?.let {
            val packageManager = it.packageManager
            if (packageManager.checkPermission(
                SMART_SCAN_PERMISSION,
                it.packageName
            ) != 0
            ) {
                if (packageManager.checkPermission(
                        SMART_SCAN_PERMISSION,
                        doPackageName
                    ) != 0
                ) return false
            }
            return true
        } ?: run {
            return false
        }
    }
    override fun isSwitchedToKnoxLicense(): Boolean {
        val state: String? = SSState.getState("smartscan_switched_to_knoxlicense")
        return state != null && state == "true"
    }
    /**
     * When no license has been switched to yet and the scan permission is already granted, a fixed
     * marker string is stored as the license. That also sets the switch flag and ends free scans.
     */
    override fun refreshMDMInfo() {
        if (!isSwitchedToKnoxLicense() && isPermissionGrantedForScan()) {
            markLicenseAsActivated("DO/PO/KSP Activated")
        }
    }
     override fun resetFreeScanCount() {
    }


    /**
     * A single shared receiver. Each withKey call replaces the key, and the receiver unregisters
     * itself on the first status broadcast, so each registration handles one result.
     */
    private object LicenseReceiver : BroadcastReceiver() {
        private lateinit var mLicenseKey: String
        override fun onReceive(context: Context?, intent: Intent) {
            if (context == null || intent.action == null || intent.action != "com.samsung.android.knox.intent.action.KNOX_LICENSE_STATUS") {
                return
            }
            val tag: String = TAG
            SSLog.v(tag, "Received ${intent.action}")
            if (intent.action == "com.samsung.android.knox.intent.action.KNOX_LICENSE_STATUS") {
                context.unregisterReceiver(this)
                // Throws if a status broadcast arrives without extras.
                val extras = intent.extras!!
                val string = extras.getString("com.samsung.android.knox.intent.extra.KNOX_LICENSE_STATUS")
                val resultType = extras.getInt("com.samsung.android.knox.intent.extra.KNOX_LICENSE_RESULT_TYPE")
                val errCode = extras.getInt("com.samsung.android.knox.intent.extra.KNOX_LICENSE_ERROR_CODE")
                // With no error, result type 800 stores the key only when the scan permission
                // check passes; otherwise no callback and no toast follow. Result type 802 clears
                // the stored license. With an error, 800 records the key as last attempted when
                // the error code calls for it, shows a toast and reports FAILURE.
                if (errCode == 0) {
                    if (resultType == 800) {
                        if (isPermissionGrantedForScan()) {
                            markLicenseAsActivated(mLicenseKey)
                            mCallback?.onOperationCompleted(
                                ProfileManager.ProfileOperationCallback.RESULT.SUCCESS,
                                null
                            )
                            showToast(
                                "License Successfully Activated"
                            )
                            SSLog.d(tag, "License Successfully Activated")
                        }
                    } else if (resultType == 802) {
                        markLicenseAsDeActivated()
                        SSLog.d(tag, "License Successfully Deactivated")
                    }
                } else if (resultType == 800) {
                    markLastAttemptedLicenseIfNeed(errCode, mLicenseKey)
                    showToast(
                        "License Activation Failed"
                    )
                    mCallback?.onOperationCompleted(
                        ProfileManager.ProfileOperationCallback.RESULT.FAILURE,
                        null
                    )
                    SSLog.e(tag, "License Activation Failed")
                } else if (resultType == 802) {
                    markLicenseAsDeActivated()
                    SSLog.e(tag, "License DeActivation Failed")
                }
                // Cleared after every status broadcast, including those whose result type matches
                // no branch.
                mCallback = null // reset callback
            }
        }

        fun withKey(licenseKey: String): LicenseReceiver {
            mLicenseKey = licenseKey
            return this
        }

    }
    /**
     * Gives freeScansRemaining its starting value of 0, so isFreeScanActive is false until
     * initialize loads the real count.
     */
    init {
        freeScansRemaining = AtomicInteger(0)
    }
}
