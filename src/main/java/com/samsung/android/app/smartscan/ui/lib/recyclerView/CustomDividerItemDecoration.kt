/*
 * Draws dividers between visible rows in onDraw, below each row for VERTICAL and to its right
 * otherwise; subclasses narrow which rows get one through needsDecoration.
 */
package com.samsung.android.app.smartscan.ui.lib.recyclerView

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

/** Draws the theme's list divider after each item but the last, where needsDecoration allows. */
open class CustomDividerItemDecoration(context: Context, private val mOrientation: Int) : RecyclerView.ItemDecoration() {
    /**
     * Read once from the theme, and the typed array is recycled right away. A theme with no
     * listDivider leaves this null, and onDraw then returns at once.
     */
    private val mDivider: Drawable? = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).run {
        val divider = getDrawable(0)
        recycle()
        divider
    }

    constructor(recyclerView: RecyclerView, context: Context, orientation: Int) : this(context, orientation)

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = mDivider ?: return
        // Stops before the last attached child, so that child gets no divider; with zero or one
        // child nothing is drawn.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            if (!needsDecoration(parent.getChildViewHolder(child))) continue
            if (mOrientation == VERTICAL) {
                // At least one pixel thick, so a drawable whose intrinsic size is -1 still draws
                // as a line.
                divider.setBounds(parent.paddingLeft, child.bottom, parent.width - parent.paddingRight,
                    child.bottom + divider.intrinsicHeight.coerceAtLeast(1))
            } else {
                divider.setBounds(child.right, parent.paddingTop, child.right + divider.intrinsicWidth.coerceAtLeast(1),
                    parent.height - parent.paddingBottom)
            }
            divider.draw(canvas)
        }
    }

    /**
     * By default only MyViewHolder rows whose skipDivider returns true go without a divider.
     */
    open fun needsDecoration(viewHolder: RecyclerView.ViewHolder): Boolean =
        !(viewHolder is MyViewHolder<*> && viewHolder.skipDivider())

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }
}
