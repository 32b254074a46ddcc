package com.samsung.android.app.smartscan.ui.profile.view.admin

import com.samsung.android.app.smartscan.core.profile.ProfileManager

class ProfileCallback(private val fragment: AdminHomeFragment) : ProfileManager.AbstractProfileManagerCallback() {

    /**
     * Does nothing until onViewCreated has set the view model.
     */
    override fun onProfilesRefreshed() {
        if (fragment.hasProfileListViewModel) {
            fragment.mProfileListViewModel.getProfiles()
        }
    }
}
