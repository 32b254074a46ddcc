/*
 * Declares the operations for licence activation, applying managed (MDM) configuration, free-scan
 * counting and the scan permission check. initialize receives the context and the IPlatform that
 * reads and writes the free-scan count; the other operations are queries or actions on that state.
 */
package com.samsung.android.app.smartscan.core.profile

import android.content.Context
import com.samsung.android.app.smartscan.core.controller.IPlatform

interface IMDMManager {
    fun activateAppRestrictionsLicenseIfRequired(callback: ProfileManager.ProfileOperationCallback<Any>?): Boolean
    fun activateLicenseIfRequired(licenseKey: String, callback: ProfileManager.ProfileOperationCallback<Any>?): Boolean
    fun applyMDMConfigChangeIfAny(): Boolean
    fun applyMDMPolicy()
    fun decrementFreeScanCount()
    fun initialize(c: Context, plf: IPlatform)
    fun isFreeScanActive(): Boolean
    fun isLicenseActivationPendingForAppRestrictionsLicense(): Boolean
    fun isMDMEnforcedScanConfig(): Boolean
    fun isPermissionGrantedForScan(): Boolean
    fun isSwitchedToKnoxLicense(): Boolean
    fun refreshMDMInfo()
    fun resetFreeScanCount()
}
