/*
 * Draws rounded corners over a RecyclerView after its children are drawn: first per-row corners
 * around runs of non-header rows, then corners for the list as a whole. Rows are visited in child
 * order, and the previous MyViewHolder seen decides whether a row opens a run.
 */
package com.samsung.android.app.smartscan.ui.lib.recyclerView


import android.content.Context
import android.graphics.Canvas
import android.view.View

import androidx.appcompat.util.SeslRoundedCorner
import androidx.recyclerview.widget.RecyclerView

import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.ui.common.utils.ThemeUtil

class RoundedDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private var mListRoundedCorner: SeslRoundedCorner
    private var mItemRoundedCorner: SeslRoundedCorner

    init {
        mListRoundedCorner = SeslRoundedCorner(context)
        mItemRoundedCorner = SeslRoundedCorner(context, false)
        // Only the per-row corners take the theme's roundedCornerColor; the list corners keep the
        // SeslRoundedCorner defaults.
        mItemRoundedCorner.setRoundedCornerColor(SeslRoundedCorner.ROUNDED_CORNER_ALL, ThemeUtil.getColorResCompat(context, R.attr.roundedCornerColor))
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val childCount = parent.childCount
        // The previous MyViewHolder among the visible children. Children with other holder types
        // are skipped and do not update it.
        var bodyHolder : MyViewHolder<*>? = null
        for (count in 0 until childCount) {
            val childAt: View = parent.getChildAt(count)
            val childViewHolder: RecyclerView.ViewHolder? = parent.getChildViewHolder(childAt)
            if (childViewHolder !is MyViewHolder<*>) {
                continue
            } else {
                val myViewHolder : MyViewHolder<*> = childViewHolder
                // Top corners go on a non-header that is the first visible holder or that follows
                // a header. Example: visible rows header, A, B of one type give A top corners and
                // give B bottom corners when the row after B differs.
                val first = !myViewHolder.isHeader() && bodyHolder == null
                val last = !myViewHolder.isHeader() && bodyHolder != null && bodyHolder.isHeader()
                var roundedMask = 0
                if (first || last) {
                    roundedMask = roundedMask or SeslRoundedCorner.ROUNDED_CORNER_TOP_LEFT or SeslRoundedCorner.ROUNDED_CORNER_TOP_RIGHT
                }
                // This applies to a non-header whose next item has a different view type. It can
                // combine with the mask above to round all four corners.
                if (!myViewHolder.isHeader() && myViewHolder.getHasDifferentNext()) {
                    roundedMask = roundedMask or SeslRoundedCorner.ROUNDED_CORNER_BOTTOM_LEFT or SeslRoundedCorner.ROUNDED_CORNER_BOTTOM_RIGHT
                }
                if (roundedMask != 0) {
                    mItemRoundedCorner.setRoundedCorners(roundedMask)
                    mItemRoundedCorner.drawRoundedCorner(childAt, canvas)
                }
                bodyHolder = myViewHolder
            }
        }
        // Drawn last, so the list corners are painted over the row corners.
        mListRoundedCorner.drawRoundedCorner(canvas)
    }
}
