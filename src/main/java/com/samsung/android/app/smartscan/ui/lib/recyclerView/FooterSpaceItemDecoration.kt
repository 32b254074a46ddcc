package com.samsung.android.app.smartscan.ui.lib.recyclerView

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/** Leaves the given space below the last item, e.g. so a floating button does not cover it. */
class FooterSpaceItemDecoration(context: Context, @DimenRes space: Int) : RecyclerView.ItemDecoration() {
    private val mSpace: Int = context.resources.getDimensionPixelSize(space)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position == state.itemCount - 1) {
            outRect.bottom = mSpace
        }
    }
}
