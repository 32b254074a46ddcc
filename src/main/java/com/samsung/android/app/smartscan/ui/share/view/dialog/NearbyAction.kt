/*
 * Sends the profile configuration to the Google Play services package. ImportExportUtil writes it
 * under a fixed name with the application/smartscan type. On SUCCESS, the callback wraps the
 * returned Uri in an ACTION_SEND intent. The intent is started only when
 * ImportExportUtil.isActivityIntent accepts it, and the export is then recorded as "NearBy".
 * Otherwise a toast reports that the service could not be resolved.
 */
package com.samsung.android.app.smartscan.ui.share.view.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.core.profile.ProfileManager.ProfileOperationCallback.RESULT
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.ui.common.utils.ImportExportUtil
import com.samsung.android.app.smartscan.ui.common.utils.SharedPreferencesUtil

internal class NearbyAction(activity: Activity) : ExportAction(activity) {

    override fun doAction() {
        ImportExportUtil.saveProfileConfigurationToDownloadFolder(mActivity,
                TEMP_FILE_NAME, object : ProfileManager.ProfileOperationCallback<Uri> {
            override fun onOperationCompleted(result: RESULT, payload: Uri?) {
                SSLog.d(TAG, "saveProfileConfigurationToDownloadFolder -  $result")
                // Any other result ends here after the log line, with no intent, toast or export
                // record.
                if (result == RESULT.SUCCESS) {
                    // runOnUiThread runs the block at once when already on the UI thread and posts
                    // it otherwise, so the launch and the toast happen on the UI thread whichever
                    // thread delivers the callback.
                    mActivity.runOnUiThread(Runnable {
                        val nearbyConfigurationShareIntent =
                            Intent().apply {
                            action = Intent.ACTION_SEND
                            setPackage(NEARBY_PACKAGE)
                            putExtra(Intent.EXTRA_STREAM, payload)
                            type = "application/smartscan"
                        }
                        if (ImportExportUtil.isActivityIntent(mActivity, nearbyConfigurationShareIntent)) {
                            SSLog.d(TAG, "send NearBy intent.")
                            mActivity.startActivity(
                                nearbyConfigurationShareIntent
                            )
                            // This is recorded as soon as startActivity returns, which confirms
                            // only that the launch was requested, not that anything was sent.
                            SharedPreferencesUtil.saveExportResult(
                                mActivity,
                                "NearBy"
                            )
                        } else {
                            val toastMsgNearbyErrorResolve =
                                "Unable to resolve near by service."
                            Toast.makeText(
                                mActivity, toastMsgNearbyErrorResolve,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    })
                }
            }
        }, "application/smartscan", true)
    }

    companion object {
        private const val TAG = "NearbyAction"
        private const val TEMP_FILE_NAME = "ConfigurationNearByShare"
        private const val NEARBY_PACKAGE = "com.google.android.gms"
    }
}
