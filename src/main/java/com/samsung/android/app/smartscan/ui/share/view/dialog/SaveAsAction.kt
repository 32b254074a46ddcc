/*
 * Asks for a file name in an EditTextDialogFragment and saves the profile configuration under that
 * name through ImportExportUtil. Pressing the positive button logs an analytics event, then waits
 * 500 ms before reading the entered text and calling saveOnDevice. A SUCCESS callback, run on the
 * UI thread, records the export as "Save" with the file name, shows a toast and calls
 * onExportComplete. A false return from the save call shows a toast with the raw result instead.
 */
package com.samsung.android.app.smartscan.ui.share.view.dialog

import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.core.profile.ProfileManager.ProfileOperationCallback.RESULT
import com.samsung.android.app.smartscan.core.utils.AnalyticsUtils
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.ui.common.Constants
import com.samsung.android.app.smartscan.ui.common.dialog.EditTextDialog
import com.samsung.android.app.smartscan.ui.common.dialog.EditTextDialogFragment
import com.samsung.android.app.smartscan.ui.common.utils.ImportExportUtil
import com.samsung.android.app.smartscan.ui.common.utils.SharedPreferencesUtil

internal class SaveAsAction(activity: Activity, exportCallback: ExportAction.ExportCallBack) : ExportAction(activity, exportCallback) {

    override fun doAction() {
        val title = mActivity.getString(R.string.dialog_title_save_on_device)
        val positiveMessage = mActivity.getString(R.string.button_text_done)
        val editTextDialog = EditTextDialogFragment.newInstance(
            title, "",
            null, positiveMessage,
            object : EditTextDialogFragment.DialogButtonClickListener {
                override fun onPositiveButtonClicked(editTextDialog: EditTextDialog) {
                    AnalyticsUtils.logKnoxAnalyticsEvent(
                        AnalyticsUtils.MenuAnalyticsEvent(
                            Constants.KnoxAnalyticsConstants.MENU_SHARE_SAVE_FILE_OK,
                            "", ""
                        )
                    )
                    // The no-argument Handler uses the calling thread's Looper, so the delayed
                    // block runs on the thread that handled the click. The text is read when the
                    // block runs, 500 ms later, not at click time.
                    Handler().postDelayed({ // save after a short delay
                        val fileName = editTextDialog.text
                        saveOnDevice(fileName)
                    }, 500)
                }
            })
        // Requires the activity to be a FragmentActivity, since any other Activity makes this cast
        // throw ClassCastException.
        val mgr = (mActivity as FragmentActivity).supportFragmentManager
        editTextDialog.show(mgr, "dialog")
    }

    private fun saveOnDevice(fileName: String) {
        // The returned boolean is handled apart from the callback result. False gives the toast
        // below, while only a SUCCESS callback drives the saved path; other callback results just
        // log.
        val profileOperationSuccess =
            ImportExportUtil.saveProfileConfigurationToDownloadFolder(
                mActivity, fileName, object : ProfileManager.ProfileOperationCallback<Uri> {
                    override fun onOperationCompleted(result: RESULT, payload: Uri?) {
                        SSLog.d(TAG, "Download complete result -  $result")
                        if (result == RESULT.SUCCESS) {
                            mActivity.runOnUiThread(Runnable {
                                SharedPreferencesUtil.saveExportResult(
                                    mActivity,
                                    "Save",
                                    fileName
                                )
                                Toast.makeText(mActivity, R.string.toast_configuration_saved,
                                    Toast.LENGTH_SHORT).show()
                                mExportCallback!!.onExportComplete()
                            })
                        }
                    }
                }
            )
        SSLog.d(TAG, "Download process start result - $profileOperationSuccess")
        if (!profileOperationSuccess) {
            val result = "Download process start result - $profileOperationSuccess"
            Toast.makeText(mActivity, result, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        private val TAG = SaveAsAction::class.simpleName as String
    }
}
