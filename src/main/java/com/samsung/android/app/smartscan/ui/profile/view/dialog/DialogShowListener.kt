/*
 * Sets up the add-actions dialog's positive button once the dialog is shown and its buttons exist.
 */
package com.samsung.android.app.smartscan.ui.profile.view.dialog

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

internal class DialogShowListener(internal val fragment: AddActionsDialogFragment, private val selectedList: Ref.ObjectRef<*>): DialogInterface.OnShowListener {

    // The positive button stays disabled until at least one action is selected.
    override fun onShow(di: DialogInterface?) {
        val button = (fragment.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
        // Setting this listener replaces AlertDialog's built-in auto-dismiss, so
        // PositiveButtonClickListener dismisses the dialog itself.
        button.setOnClickListener(PositiveButtonClickListener(this))
        // Only an empty list changes the button here, and nothing in this listener re-enables it.
        if ((selectedList.element as ArrayList<ADFActionItem>).size == 0) {
            button.isEnabled = false
        }
    }
}
