/*
 * Starts a scan from an incoming intent after checking the license, and closes itself in every
 * path. onCreate makes sure LicenseState is initialized and stops on an unsupported platform.
 * Otherwise it runs licenseCheckAndScan, which either opens LicensePopupActivity or asks
 * SmartScanController to scan, labelling the source from the intent data. The scan callback
 * reports failures with short toasts.
 */
package com.samsung.android.app.smartscan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.samsung.android.app.smartscan.core.controller.SmartScanController
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.ui.common.LicenseState
import com.samsung.android.app.smartscan.ui.common.NotSupportPlatformState

class LaunchScanActivity : Activity() {
    private fun licenseCheckAndScan() {
        var isRunningScanFailedByLicense = false
        // Without the Knox license the free scan must still be active. With it, scan permission
        // must be granted. Either failure leads to the license popup.
        if (!ProfileManager.isSwitchedToKnoxLicense() &&
            !ProfileManager.isFreeScanActive()
        ) {
            // free scan is no longer active
            isRunningScanFailedByLicense = true
        } else if (ProfileManager.isSwitchedToKnoxLicense() &&
            !ProfileManager.isPermissionGrantedForScan()
        ) {
            // invalid permission
            isRunningScanFailedByLicense = true
        }

        // The activity finishes before either branch runs, so it never stays open. The popup is
        // started with applicationContext and the toasts use the payload's context.
        finish()
        // The popup also shows when EULA/PP is not accepted or a license activation is pending,
        // even if the license check passed.
        if (isRunningScanFailedByLicense ||
            !ProfileManager.isEulaPPAccepted() ||
            ProfileManager.isLicenseActivationPending()
        ) {
            LicensePopupActivity.startActivity(applicationContext)
            return
        } else {
            val intent = intent
            val uri = intent.dataString
            // Any data string other than exactly "ime-button", including none, is reported as
            // "hardware-key".
            var source = "hardware-key"
            if ("ime-button" == uri) {
                source = "ime-button"
            }
            SmartScanController.triggerScan(
                source,
                object : SmartScanController.ControllerOperationCallback<SmartScanController.ScanTriggerPayload> {
                    override fun onOperationCompleted(
                        result: SmartScanController.ControllerOperationCallback.RESULT,
                        payload: SmartScanController.ScanTriggerPayload?,
                    ) {
                        if (result == SmartScanController.ControllerOperationCallback.RESULT.FAILURE) {
                            val code = payload?.errorCode
                            // On failure, code -1 gets the initialization toast and -2 gets the
                            // unsupported-app toast. A null or any other code shows nothing.
                            if (code == null || code != -1) {
                                if (code != null &&
                                    code == -2
                                ) {
                                    // code is non-null only when payload is non-null, so payload
                                    // is present here.
                                    val context = payload!!.context
                                    if (context != null) {
                                        val appName: String = context.getString(R.string.app_name)
                                        val msg = context.getString(
                                            R.string.error_not_supported_app,
                                            payload.foregroundPackage,
                                            appName,
                                        )
                                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                                    }
                                }
                            } else {
                                // Reached only for code -1, which means payload is non-null.
                                Toast.makeText(
                                    payload!!.context,
                                    "Knox Capture is being initialized for scan. Try again in some time.",
                                    Toast.LENGTH_SHORT,
                                ).show()
                            }
                        }
                    }
                },
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        SSLog.d(TAG, "LaunchScanActivity onCreate")
        super.onCreate(savedInstanceState)
        // Initializes only when not yet done, so LicenseState.INSTANCE is ready for the platform
        // check below.
        if (!LicenseState.isInitialized()) {
            LicenseState.initialize(applicationContext)
        }
        // On an unsupported platform the activity closes with no license check or scan.
        if (LicenseState.INSTANCE is NotSupportPlatformState) {
            SSLog.e(TAG, "not supported platform")
            finish()
        } else {
            licenseCheckAndScan()
        }
    }

    companion object {
        private const val TAG = "LaunchScanActivity"
        /**
         * Works from a non-Activity context, because the intent starts a new task.
         */
        fun startActivity(ctx: Context) {
            val intent = Intent(ctx, LaunchScanActivity::class.java)
            // Flag - as new task (FLAG_ACTIVITY_NEW_TASK)
            //      - clearing the existing task (FLAG_ACTIVITY_CLEAR_TASK)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            ctx.startActivity(intent)
        }
    }
}
