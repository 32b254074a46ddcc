/*
 * Builds a localized email subject and body and asks ImportExportUtil to email the profile
 * configuration. The final outcome arrives later through a callback, which is posted to the UI
 * thread. On success the callback records the export channel in shared preferences. On the
 * missing-client error payload it shows a toast. A false return from the start call shows a
 * diagnostic toast instead.
 */
package com.samsung.android.app.smartscan.ui.share.view.dialog

import android.app.Activity
import android.widget.Toast

import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.core.profile.ProfileManager.ProfileOperationCallback.RESULT
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.ui.common.utils.EmailUtil
import com.samsung.android.app.smartscan.ui.common.utils.ImportExportUtil
import com.samsung.android.app.smartscan.ui.common.utils.SharedPreferencesUtil

internal class EmailAction(activity: Activity) : ExportAction(activity) {

    companion object {
        private val TAG = EmailAction::class.simpleName as String
    }

    override fun doAction() {
        try {
            val appName = mActivity.getString(R.string.app_name)
            // The subject template takes appName as its only argument.
            val emailSubject = mActivity.getString(R.string.email_subject_share_configuration_via_email, appName)
            val productName = mActivity.getString(R.string.product_name)
            val emailContent = EmailUtil.getEmailContentShareConfiguration(mActivity)
            // productName fills three placeholders. A template with more placeholders throws
            // MissingFormatArgumentException, which the catch below swallows, so no email is
            // attempted.
            val emailContentText = String.format(emailContent, productName, productName, productName)

            // The Boolean result is checked below, separately from the outcome that the callback
            // reports.
            val emailProfileConfiguration =
                ImportExportUtil.emailProfileConfiguration(mActivity, emailSubject, emailContentText, emptyArray(),
                    object : ProfileManager.ProfileOperationCallback<Any> {
                        override fun onOperationCompleted(result: RESULT, payload: Any?) {
                            SSLog.d(TAG, "Operation EMAIL complete result -  $result")
                            // Both the preference write and the toast run on the main thread,
                            // whichever thread delivers the callback.
                            mActivity.runOnUiThread {
                                if (result == RESULT.SUCCESS) {
                                    // Stores "E-mail" as the channel of the latest export.
                                    SharedPreferencesUtil.saveExportResult(mActivity, "E-mail")
                                } else {
                                    // No e-mail client is available.
                                    if (payload == ImportExportUtil.ERROR_SENDING_EMAIL) {
                                        // Any failure payload other than ERROR_SENDING_EMAIL
                                        // produces no message.
                                        Toast.makeText(
                                            mActivity,
                                            R.string.toast_email_client_not_exist_for_share_configuration,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                    })
            if (!emailProfileConfiguration) {
                // Shows untranslated diagnostic text containing the raw Boolean.
                Toast.makeText(mActivity, "Email started result  - $emailProfileConfiguration", Toast.LENGTH_SHORT)
                    .show()
            }
        } catch (e: Exception) {
            // Any exception from resource lookup, formatting or the send call is only printed, and
            // the user sees nothing.
            e.printStackTrace()
        }
    }
}
