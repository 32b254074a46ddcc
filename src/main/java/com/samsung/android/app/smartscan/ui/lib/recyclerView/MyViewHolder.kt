package com.samsung.android.app.smartscan.ui.lib.recyclerView

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * View holder of a [MultiLayoutAdapter]: built through its single View constructor, bound with the
 * adapter's filter string as payload.
 */
abstract class MyViewHolder<D>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var mHasDifferentNext = false

    abstract fun bindView(item: D, payload: Any?)

    open fun isHeader(): Boolean = false

    open fun skipDivider(): Boolean = false

    open fun setDragListener(listener: MultiLayoutAdapter.DragListener?) {}

    open fun setClickListener(listener: MultiLayoutAdapter.ClickListener?) {}

    fun setHasDifferentNext(hasDifferentNext: Boolean) {
        mHasDifferentNext = hasDifferentNext
    }

    fun getHasDifferentNext(): Boolean = mHasDifferentNext
}
