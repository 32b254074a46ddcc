package com.samsung.android.app.smartscan.ui.profile.data

/** A rule offered for deletion, by its index in the profile's rules. */
class ADFRuleToDelete(val mIdx: Int, val mName: String) {
    private var mIsChecked = false

    fun getMIsChecked(): Boolean = mIsChecked

    fun setMIsChecked(checked: Boolean) {
        mIsChecked = checked
    }
}

/** An action offered for deletion, by its index in the rule's actions. */
class ADFActionToDelete(val mIdx: Int, val mName: String) {
    var mIsChecked = false
}
