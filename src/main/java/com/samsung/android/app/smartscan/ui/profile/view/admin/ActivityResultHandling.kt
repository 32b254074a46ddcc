package com.samsung.android.app.smartscan.ui.profile.view.admin

import android.content.Intent
import android.widget.Toast
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.ui.common.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Conditionally create a new profile or duplicate an existing one depending on [requestCode],
 * then show the profile on success.
 *
 * @param data [Activity.onActivityResult] data
 * @param requestCode 1002 creates a new profile, any other value duplicates one
 */
internal suspend fun AdminHomeFragment.handleActivityResult(data: Intent?, requestCode: Int) {
    // A null intent, missing profile name or missing app list throws NullPointerException.
    val profileName = data!!.getStringExtra("profile_key")
    val appsString = data.getStringArrayExtra("selected_activities")

    val created = if (requestCode == Constants.REQUEST_CODE_SELECT_ACTIVITIES_FOR_CREATION)
        mProfileListViewModel.createProfileAsync(profileName!!, appsString!!.asList()).await()
    else
        mProfileListViewModel.duplicateProfileAsync(profileName!!, appsString!!.asList()).await()

    // Toasts and navigation run on the main dispatcher whatever dispatcher the caller used.
    withContext(Dispatchers.Main) {
        if (created) {
            // The same message is shown for both creation and duplication.
            Toast.makeText(activity, R.string.toast_new_profile_created, Toast.LENGTH_SHORT).show()
            this@handleActivityResult.showProfile(profileName)

        } else {
            Toast.makeText(activity, "Something is wrong.", Toast.LENGTH_SHORT).show()
        }
    }
}
