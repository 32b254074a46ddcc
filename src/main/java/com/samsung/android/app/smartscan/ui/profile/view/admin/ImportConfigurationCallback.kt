/*
 * Reports the end of a configuration import to the admin home fragment. Each result is logged,
 * along with a configuration analytics event whose id is picked by isManual. On success the
 * fragment's profile callback is notified, the import-complete screen opens and profiles reload if
 * the view model is ready. On failure the payload is shown as an error code in a toast.
 */
package com.samsung.android.app.smartscan.ui.profile.view.admin

import android.widget.Toast
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.core.utils.AnalyticsUtils
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.ui.common.Constants
import com.samsung.android.app.smartscan.ui.share.view.ImportCompleteActivity

/**
 * Callback for import configuration
 *
 * @param isManual selects the analytics events logged for the import
 */
class ImportConfigurationCallback(private val fragment: AdminHomeFragment,
                                  private val isManual: Boolean) : ProfileManager.ProfileOperationCallback<Any?> {
    override fun onOperationCompleted(result: ProfileManager.ProfileOperationCallback.RESULT, payload: Any?) {
        SSLog.d(AdminHomeFragment.TAG, "Import complete result -  $result")

        // Use different event considering import source.
        val eventId = if (isManual) 5 else 6

        ProfileManager.logConfigurationAnalyticsEvent(eventId)

        // Both outcomes log the configuration event above, so failed imports are counted as well
        // as successful ones.
        if (result === ProfileManager.ProfileOperationCallback.RESULT.SUCCESS) {
            if (isManual) {
                AnalyticsUtils.logKnoxAnalyticsEvent(
                        AnalyticsUtils.MenuAnalyticsEvent(Constants.KnoxAnalyticsConstants.MENU_IMPORT_FILE_OK, "", ""))
            }
            fragment.mProfileCallback?.onProfilesRefreshed()

            ImportCompleteActivity.startActivity(fragment.context)

            // The reload is skipped while the fragment has no profile list view model.
            if (fragment.hasProfileListViewModel) {
                fragment.mProfileListViewModel.getProfiles()
            }
        } else {
            SSLog.d(AdminHomeFragment.TAG, "Import error code -  $payload")
            // If the fragment is detached and activity is null, the error is only logged and no
            // toast appears.
            fragment.activity?.runOnUiThread {
                Toast.makeText(fragment.context,
                        "Import error code -  $payload",
                        Toast.LENGTH_LONG).show()
            }
        }
    }
}
