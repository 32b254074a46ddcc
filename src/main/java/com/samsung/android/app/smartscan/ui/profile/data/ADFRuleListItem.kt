package com.samsung.android.app.smartscan.ui.profile.data

import com.samsung.android.app.smartscan.ui.lib.recyclerView.FilterableItem

/**
 * One rule in a list: its profile, its index in the profile's rules and its name. The summary
 * names the profile when rules of several profiles are listed together.
 */
class ADFRuleListItem(
    val mProfileKey: String,
    val mADFRuleIdx: Int,
    val mADFRuleName: String,
    val mTitle: String,
    val mDescription: String = "",
    val mSummary: String? = null
) : FilterableItem {
    var mIsSelected = false

    override fun getLabel(): String = mTitle

    override fun getKey(): String? = mADFRuleName
}
