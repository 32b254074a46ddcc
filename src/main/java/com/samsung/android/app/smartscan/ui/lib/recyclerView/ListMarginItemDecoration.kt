/*
 * Adds a fixed bottom gap to each item except the last in a RecyclerView. The gap comes from a
 * dimension resource, converted to pixels once at construction. Subclasses can override
 * needsDecoration to leave chosen view holders without the gap.
 */
package com.samsung.android.app.smartscan.ui.lib.recyclerView

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

open class ListMarginItemDecoration(context: Context, @DimenRes dp: Int) : RecyclerView.ItemDecoration() {

    private var mSpace: Int = context.resources.getDimensionPixelSize(dp)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position: Int = parent.getChildAdapterPosition(view)
        // Views without an adapter position, such as ones being removed, get no offset.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val viewHolder = parent.getChildViewHolder(view)
        val adapter = parent.adapter
        // The last position is excluded; with 4 items, only positions 0 to 2 get a gap.
        if (needsDecoration(viewHolder) && adapter != null && position < adapter.itemCount - 1) {
            outRect.bottom = mSpace
        }
    }

    open fun needsDecoration(viewHolder: RecyclerView.ViewHolder): Boolean {
        return true
    }
}
