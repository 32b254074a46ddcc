/*
 * Limits the custom divider decoration to rows whose holder is a ProfileViewHolder.
 */
package com.samsung.android.app.smartscan.ui.profile.view.admin

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.smartscan.ui.lib.recyclerView.CustomDividerItemDecoration
import com.samsung.android.app.smartscan.ui.profile.data.ProfileViewHolder

class ProfileDividerItemDecoration(
    private val recyclerView: RecyclerView,
    context: Context,
    orientation: Int
) : CustomDividerItemDecoration(context, orientation) {

    override fun needsDecoration(viewHolder: RecyclerView.ViewHolder): Boolean {
        // The classes must match exactly, so subclasses of ProfileViewHolder and every other row
        // type get no divider.
        return viewHolder::class == ProfileViewHolder::class
    }

}
