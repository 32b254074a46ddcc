/*
 * Handles the end of a QR code configuration import for the admin home fragment. The result and
 * the QR source analytics event are logged for both outcomes. On success it logs the QR menu
 * event, notifies the fragment's profile callback and opens the import-complete screen. On failure
 * it shows the payload as an error code in a long toast on the UI thread.
 */
package com.samsung.android.app.smartscan.ui.profile.view.admin

import android.widget.Toast
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.core.utils.AnalyticsUtils
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.ui.common.Constants
import com.samsung.android.app.smartscan.ui.share.view.ImportCompleteActivity

/**
 * Callback for import configuration from QR Code
 */
class ImportQrCodeCallback(private val fragment: AdminHomeFragment) :
        ProfileManager.ProfileOperationCallback<Any?> {
    override fun onOperationCompleted(result: ProfileManager.ProfileOperationCallback.RESULT, payload: Any?) {
        SSLog.d(AdminHomeFragment.TAG, "Import configuration from QR Code status -  $result")

        ProfileManager.logConfigurationAnalyticsEvent(AnalyticsUtils.ConfigurationAnalyticsEvent.SOURCE_IMPORT_QR)

        if (result === ProfileManager.ProfileOperationCallback.RESULT.SUCCESS) {
            AnalyticsUtils.logKnoxAnalyticsEvent(
                    AnalyticsUtils.MenuAnalyticsEvent(Constants.KnoxAnalyticsConstants.MENU_IMPORT_QR_OK, "", ""))
            // Unlike the file import callback, there is no direct view model reload here, and
            // nothing refreshes when mProfileCallback is null.
            fragment.mProfileCallback?.onProfilesRefreshed()

            ImportCompleteActivity.startActivity(fragment.context)
        } else {
            SSLog.d(AdminHomeFragment.TAG, "Import error code -  $payload")
            fragment.activity?.runOnUiThread {
                Toast.makeText(fragment.context,
                        "Import error code -  $payload",
                        Toast.LENGTH_LONG)
                        .show()
            }
        }
    }
}
