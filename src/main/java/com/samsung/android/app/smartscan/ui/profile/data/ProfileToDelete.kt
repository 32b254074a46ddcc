package com.samsung.android.app.smartscan.ui.profile.data

import com.samsung.android.app.smartscan.domain.model.Profile

/**
 * A row of the delete screen; mIsChecked marks it for deletion.
 */
class ProfileToDelete(profile: Profile) {
    val mProfileKey: String = profile.mProfileKey
    val mTitle: String = profile.mTitle
    val mDateTime: String = profile.mDateTime
    var mIsChecked: Boolean = false
}
