package com.samsung.android.app.smartscan.ui.common

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.core.utils.SSLog
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Free basic
 * KC basic
 * Expired Free license
 * Expired KC license
 *
 */

sealed class LicenseState {

    companion object {
        /**
         * Reading INSTANCE before initialize throws UninitializedPropertyAccessException, so
         * callers should check isInitialized first.
         */
        private lateinit var mState: LicenseState
        val INSTANCE: LicenseState
            get() = mState

        /**
         * Returns -1 for a null context. Otherwise the dots are stripped from the agent's
         * versionName and the rest is parsed, so "5.00.020" becomes 500020. The package is looked
         * up by reflection for user 0 with flags 0.
         */
        private fun getBBCAgentVersion(context: Context?): Int {
            if (context == null) {
                return -1
            }
            return try {
                val appContext = context.applicationContext
                val methods: Method = appContext.packageManager.javaClass
                    .getDeclaredMethod(
                        "getPackageInfoAsUser",
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                val packageInfo: PackageInfo = methods.invoke(
                    context.applicationContext.packageManager,
                    "com.samsung.android.bbc.bbcagent",
                    0,
                    0
                ) as PackageInfo
                packageInfo.versionName.replace(".", "")
            } catch (e: InvocationTargetException) {
                // The reflective call wraps the package manager's NameNotFoundException.
                SSLog.d(
                    "State",
                    "Package Name not found"
                )
                "-1"
            }.toInt()
        }

        fun isInitialized() : Boolean{
            return ::mState.isInitialized
        }

        fun initialize(context: Context) {
            // Refreshes the MDM info first so every ProfileManager check below reads current
            // values.
            ProfileManager.refreshMDMInfo()
            val bbcAgentVersion = getBBCAgentVersion(context)
            // The platform check comes first, so it overrides every license flag. Below 500015 is
            // unsupported on any SDK, and on Android 11 (R) the minimum is 500020.
            mState = if(bbcAgentVersion < 500015 || (Build.VERSION.SDK_INT == Build.VERSION_CODES.R && bbcAgentVersion < 500020 )) {
                NotSupportPlatformState
            } else if (!ProfileManager.isPermissionGrantedForScan() && ProfileManager.isLicenseActivationPending()) {
                KnoxLicenseExpiredState
            } else {
                // The first matching branch wins. The four branches cover every combination of the
                // free-scan and Knox-switch flags.
                when {
                    (ProfileManager.isFreeScanActive() && !ProfileManager.isSwitchedToKnoxLicense())
                    -> FreeLicenseState

                    (!ProfileManager.isFreeScanActive() && !ProfileManager.isSwitchedToKnoxLicense())
                    -> FreeExpiredState
                    (ProfileManager.isPermissionGrantedForScan() && ProfileManager.isSwitchedToKnoxLicense())
                    -> KnoxLicenseState

                    (!ProfileManager.isPermissionGrantedForScan() && ProfileManager.isSwitchedToKnoxLicense())
                    -> KnoxLicenseExpiredState
                    else -> FreeExpiredState
                }
            }
        }

        // Has no effect; the state is not switched.
        fun debugSwitchState(context: Context, newState: LicenseState) {
        }
    }

    /**
     * Check whether ui is hidden completely.
     *
     * @return true if need to hide all the UI components
     */
    abstract fun disableTipsAndMenus(): Boolean

    /**
     * Check current state to see whether need to disable context menu.
     */
    abstract fun canEditTrigger(): Boolean

    /**
     * Check current state to see whether need to disable Profile menu.
     *
     * @return true if we can edit profile
     */
    abstract fun canEditProfile(): Boolean

}
