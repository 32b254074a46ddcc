/*
 * Forwards each click on the attached view to the debug free-scan enabler's counter, passing the
 * fragment's application context.
 */
package com.samsung.android.app.smartscan.ui.profile.view.admin

import android.view.View
import com.samsung.android.app.smartscan.ui.DebugFreeScanEnabler

internal class FreeScanEnablerClickListener(
    private val fragment: AdminHomeFragment,
    private val freeScanEnabler: DebugFreeScanEnabler
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The context is null when the fragment has no activity.
        freeScanEnabler.updateCounter(fragment.activity?.applicationContext)
    }
}
