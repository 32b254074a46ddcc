/*
 * After a 50 ms wait, shows the profile detail for a key on the main thread and refreshes every
 * list row, provided the fragment state is unsaved, its activity exists and this scope is still
 * active.
 */
package com.samsung.android.app.smartscan.ui.profile.view.admin

import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MultiLayoutAdapter
import com.samsung.android.app.smartscan.ui.profile.view.ProfileDetailFragmentBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.showProfileWait(
    fragment: AdminHomeFragment,
    profileKey: String?
) {
    SSLog.d(AdminHomeFragment.TAG, "showProfile wait. $profileKey")
    // Cancellation during the delay throws, so nothing is launched and delayedJob stays set.
    delay(50)
    launch(Dispatchers.Main) {
        val activity = fragment.activity
        // The waiting scope, not the launched one, decides whether to go on
        val validActivity =
            !fragment.isStateSaved && activity != null && this@showProfileWait.isActive
        if (validActivity) {
            SSLog.d(AdminHomeFragment.TAG, "showProfile called. $profileKey")
            fragment.mFragmentController?.let {
                it.setSelectedKey(profileKey)
                ProfileDetailFragmentBase.showProfileDetail(it, activity!!, profileKey!!)
            }
            (fragment.mMyListView.adapter as? MultiLayoutAdapter<*, *>)
                ?.notifyItemRangeChanged(0, fragment.mItems.size)
        }
    }
    // This runs right after launch returns, so the main-thread block may not have finished yet.
    fragment.delayedJob = null
}
