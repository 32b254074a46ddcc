/*
 * Shows the offered action names as a multiple-choice list in an AlertDialog. The names come from
 * the arguments into mItems, which backs a MultiLayoutAdapter. Each row click rebuilds the shared
 * selection from the items that SelectedItemPredicate keeps and enables Add only when that
 * selection is non-empty. The selection holder and this fragment are passed to DialogShowListener
 * when the dialog is shown.
 */
package com.samsung.android.app.smartscan.ui.profile.view.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.ui.lib.recyclerView.AutoUpdatableList
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MultiLayoutAdapter
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MultiLayouts
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MyViewHolder
import kotlin.jvm.internal.Ref

/** An action the chooser offers, by its shown name. */
class ADFActionItem(val actionName: String, var isSelected: Boolean = false)

/**
 * Lists the actions to check; Add (enabled once one is checked) hands their names to the target
 * fragment as "adf_selected_actions".
 */
class AddActionsDialogFragment : DialogFragment() {
    internal val mItems = AutoUpdatableList<ADFActionItem, MyViewHolder<ADFActionItem>>()

    companion object {
        fun newInstance(profileKey: String, actionNames: Array<String>) = AddActionsDialogFragment().apply {
            arguments = bundleOf("profile_key" to profileKey, "adf_action_names" to actionNames)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The names argument is required: the !! throws if it is missing.
        requireArguments().getStringArray("adf_action_names")!!.forEach { mItems.add(ADFActionItem(it)) }
        // A Ref holder lets the click listener and the show listener share one selection. When one
        // replaces element, the other sees the new list.
        val selected = Ref.ObjectRef<ArrayList<ADFActionItem>>().apply { element = ArrayList() }
        val layouts = MultiLayouts().apply {
            // ADFActionItem rows use ADFActionViewHolder with the platform multiple-choice row
            // layout; the last value is passed to MultiLayouts as it is.
            add(ADFActionItem::class, ADFActionViewHolder::class, android.R.layout.simple_list_item_multiple_choice, 100)
        }
        val adapter = MultiLayoutAdapter(mItems, layouts)
        adapter.setClickListener(object : MultiLayoutAdapter.ClickListener {
            override fun onClickedItem() {
                // A fresh list is built on each click. If the predicate keeps two of three items,
                // the list holds two and Add is enabled; if it keeps none, Add is disabled.
                selected.element = ArrayList(mItems.filter(SelectedItemPredicate))
                (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = selected.element.isNotEmpty()
            }
        })
        val list = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_title_add_actions)
            .setView(list)
            .setPositiveButton(R.string.button_text_add, null)
            .setNegativeButton(R.string.button_text_cancel, null)
            .create()
            .apply { setOnShowListener(DialogShowListener(this@AddActionsDialogFragment, selected)) }
    }
}
