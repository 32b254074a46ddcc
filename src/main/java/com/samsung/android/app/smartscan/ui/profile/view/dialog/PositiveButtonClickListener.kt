package com.samsung.android.app.smartscan.ui.profile.view.dialog

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog

internal class PositiveButtonClickListener(private val showListener: DialogShowListener): View.OnClickListener {

    // Hands the names of the checked actions back to the target fragment and closes the dialog.
    override fun onClick(view: View?) {
        val intent = Intent()
        // Only items whose isSelected is true are sent, as an array of action names under
        // "adf_selected_actions".
        val selected = showListener.fragment.mItems.filter(SelectedItemPredicate).map(ADFActionItem::actionName).toTypedArray()
        intent.putExtra("adf_selected_actions", selected)
        // Requires a target fragment; the result is passed by calling its onActivityResult
        // directly.
        showListener.fragment.targetFragment!!.onActivityResult(showListener.fragment.targetRequestCode, Activity.RESULT_OK, intent)
        (showListener.fragment.dialog as? AlertDialog?)!!.dismiss()
    }
}
