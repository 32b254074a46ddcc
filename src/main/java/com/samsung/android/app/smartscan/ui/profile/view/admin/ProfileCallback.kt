package com.samsung.android.app.smartscan.ui.profile.view.admin

import com.samsung.android.app.smartscan.core.profile.ProfileManager

class ProfileCallback(private val fragment: AdminHomeFragment) : ProfileManager.AbstractProfileManagerCallback() {

    /**
     * Does nothing while the view model is null.
     */
    override fun onProfilesRefreshed() {
        if (fragment.mProfileListViewModel != null) {
            fragment.mProfileListViewModel!!.getProfiles()
        }
    }
}
