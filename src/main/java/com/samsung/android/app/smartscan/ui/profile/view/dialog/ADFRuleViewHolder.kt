/*
 * Shows a saved rule's title and summary next to a checkbox. A tap anywhere on the row flips the
 * box, and bindView sets the box from the item's selection flag.
 */
package com.samsung.android.app.smartscan.ui.profile.view.dialog

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MyViewHolder
import com.samsung.android.app.smartscan.ui.profile.data.ADFRuleListItem

/** A saved rule to check in the "add from saved rules" dialog: its name and its profile. */
class ADFRuleViewHolder(itemView: View) : MyViewHolder<ADFRuleListItem>(itemView) {
    private val title: TextView = itemView.findViewById(android.R.id.title)
    private val summary: TextView = itemView.findViewById(android.R.id.summary)
    private val checkBox: CheckBox = itemView.findViewById(R.id.checkbox_select_rule)

    init {
        // The checkbox is made visible for every row this holder creates.
        checkBox.visibility = View.VISIBLE
        // Toggling changes only the box; nothing in this holder writes the new state back to the
        // item's mIsSelected.
        itemView.setOnClickListener { checkBox.toggle() }
    }

    override fun bindView(item: ADFRuleListItem, payload: Any?) {
        title.text = item.mTitle
        summary.text = item.mSummary
        // A null or empty summary hides its line, so the title doesn't sit above a blank row.
        summary.visibility = if (item.mSummary.isNullOrEmpty()) View.GONE else View.VISIBLE
        checkBox.isChecked = item.mIsSelected
    }
}
