/*
 * Keeps a checked text row and its ADFActionItem in step. Binding copies the action name and
 * selection state into the view. A tap flips the check, writes it back to the item, then notifies
 * the listener. bindView must run before any tap, because mItem is only set there.
 */
package com.samsung.android.app.smartscan.ui.profile.view.dialog

import android.view.View
import android.widget.CheckedTextView

import com.samsung.android.app.smartscan.ui.lib.recyclerView.MultiLayoutAdapter
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MyViewHolder

/**
 * Set text from the item and action when the item is clicked.
 */
internal class ADFActionViewHolder(itemView: View) :
    MyViewHolder<ADFActionItem>(itemView) {
    private var mClickListener: MultiLayoutAdapter.ClickListener? = null
    private lateinit var mItem: ADFActionItem
    private val text: CheckedTextView

    init {
        text = itemView.findViewById(android.R.id.text1)
        itemView.setOnClickListener {
            text.isChecked = !text.isChecked
            mItem.isSelected = text.isChecked
            // setClickListener must have been given a non-null listener before the first tap, or
            // this line throws.
            mClickListener!!.onClickedItem()
        }
    }

    override fun setClickListener(listener: MultiLayoutAdapter.ClickListener?) {
        mClickListener = listener
    }


    override fun bindView(item: ADFActionItem, payload: Any?) {
        mItem = item
        text.text = item.actionName
        text.isChecked = (item.isSelected)
    }

}
