/*
 * Tracks which ADF rules the user has checked in a list, keeping them in selectedItems, which
 * callers can read or preset. Entries match by profile key and rule name rather than by identity,
 * so a rebuilt list item is still recognised as selected. Each bind first marks the item selected
 * if it matches an entry. It then installs a checkbox listener that adds or removes that row's
 * item, and finally hands off to the base adapter binding.
 */
package com.samsung.android.app.smartscan.ui.profile.view.dialog

import android.widget.CheckBox
import android.widget.CompoundButton

import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.ui.lib.recyclerView.AutoUpdatableList
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MultiLayoutAdapter
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MultiLayouts
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MyViewHolder
import com.samsung.android.app.smartscan.ui.profile.data.ADFRuleListItem

internal class SelectionAdapter(
    items: AutoUpdatableList<ADFRuleListItem, MyViewHolder<ADFRuleListItem>>,
    layouts: MultiLayouts
) :
    MultiLayoutAdapter<ADFRuleListItem, MyViewHolder<ADFRuleListItem>>(items, layouts) {


    var selectedItems: MutableList<ADFRuleListItem> = mutableListOf()
    /**
     * Returns the position in selectedItems of the first entry with the same profile key and rule
     * name, or -1 if none; for two entries where only the second matches, the result is 1.
     */
    private fun findSelectedItemIndex(listItem: ADFRuleListItem): Int {
        var pos = -1
        var index = 0
        for (i in selectedItems) {
            if (i.mProfileKey == listItem.mProfileKey &&
                i.mADFRuleName == listItem.mADFRuleName
            ) {
                pos = index
                break
            }
            index++
        }
        return pos
    }

    override fun onBindViewHolder(
        viewHolder: MyViewHolder<ADFRuleListItem>,
        position: Int
    ) {
        val item = getItemAt(position)

        if (item is ADFRuleListItem) {
            // This only ever sets the flag to true; an item absent from selectedItems keeps
            // whatever mIsSelected it already had.
            if (findSelectedItemIndex(item) > -1) {
                item.mIsSelected = true
            }
        }

        val itemView = viewHolder.itemView
        // The listener is replaced on every bind and looks up the item by the position passed to
        // this bind, not by the holder's current position.
        itemView.findViewById<CheckBox>(R.id.checkbox_select_rule)
            .setOnCheckedChangeListener { button: CompoundButton?, isChecked: Boolean ->
                val checkedItem = getItemAt(position)
                if (checkedItem is ADFRuleListItem) {
                    checkedItem.mIsSelected = isChecked
                    val index = findSelectedItemIndex(checkedItem)
                    // The index checks keep selectedItems free of duplicates: checking an item
                    // already listed adds nothing, and unchecking an unlisted one removes nothing.
                    if (isChecked && index == -1) {
                        selectedItems.add(checkedItem)
                    } else if (!isChecked && index > -1) {
                        selectedItems.removeAt(index)
                    }
                }
            }
        // Runs after the selection flag and listener are set, so the base binding sees the updated
        // mIsSelected.
        super.onBindViewHolder(viewHolder, position)
    }
}
