package com.samsung.android.app.smartscan.ui.profile.data

import android.graphics.drawable.Drawable
import com.samsung.android.app.smartscan.domain.model.Profile
import com.samsung.android.app.smartscan.ui.lib.recyclerView.FilterableItem

/**
 * A row of the profile lists: filtered by its title, selected by its profile key.
 */
class ProfileListItem(profile: Profile) : FilterableItem {
    val mProfileKey: String = profile.mProfileKey
    var mTitle: String = profile.mTitle
    var mIcon: Drawable? = null
    var mSummary: String? = null
    val mDateTime: String? = profile.mDateTime

    override fun getLabel(): String = mTitle

    override fun getKey(): String? = mProfileKey
}
