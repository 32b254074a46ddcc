package com.samsung.android.app.smartscan.ui.profile.view

import android.content.Intent
import android.widget.Toast
import com.samsung.android.app.smartscan.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileDetailWritableFragment : ProfileDetailFragmentBase() {

    private suspend fun resetProfile() {
        // A false result shows nothing.
        val resetRetrieved: Boolean = mProfileConfigViewModel.resetProfileAsync().await()
        if (resetRetrieved) {
            // Toasts need the main thread, and this suspend function may run off it.
            withContext(Dispatchers.Main) {
                Toast.makeText(activity, getString(R.string.toast_profile_reset), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private suspend fun duplicateProfile(data: Intent?) {
        // Both extras are required; a null Intent or a missing "profile_key" or
        // "selected_activities" throws.
        val profileKey = data!!.getStringExtra("profile_key")!!
        val selectedActivitiesArray = data.getStringArrayExtra("selected_activities")!!
        val result = mProfileConfigViewModel.duplicateProfileAsync(profileKey, selectedActivitiesArray.toList()).await()
        withContext(Dispatchers.Main) {
            if (result) {
                Toast.makeText(activity, R.string.toast_new_profile_created, Toast.LENGTH_SHORT).show()
                // Outside a sub pane the hosting activity is finished before the new profile's
                // detail is shown.
                if (isSubPane.not()) {
                    activity?.finish()
                }
                mFragmentController?.showProfileDetail(
                    activity = activity!!,
                    profileKey = profileKey
                )
            } else {
                Toast.makeText(activity, "Something is wrong.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private suspend fun renameProfile(profileNameText: String) {
        val renameRetrieved = mProfileConfigViewModel.renameProfileAsync(
            mProfileKey,
            profileNameText
        ).await()
        if (renameRetrieved) {
            withContext(Dispatchers.Main) {
                Toast.makeText(activity, resources.getString(R.string.toast_profile_renamed), Toast.LENGTH_SHORT).show()
                if (isSubPane.not()) {
                    activity?.finish()
                }
                // The detail is reopened with the new name passed as the profile key.
                mFragmentController?.showProfileDetail(
                    activity = activity!!,
                    profileKey = profileNameText
                )
            }
        }
    }
}
