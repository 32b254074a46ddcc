/*
 * Subclasses pass a title, label string resources and matching action codes. The dialog lists the
 * labels, and a tap sends the code at the same index.
 */
package com.samsung.android.app.smartscan.ui.share.view.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A list of actions; the chosen one goes back to the target fragment's onActivityResult as the
 * int extra "param_selected_action".
 */
abstract class ActionChooserDialogFragment(
    private val mTitleRes: Int,
    private val mLabelRes: IntArray,
    private val mActions: IntArray
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Labels are resolved when the dialog is built, so they follow the current locale.
        val labels = mLabelRes.map { getString(it) }.toTypedArray()
        return AlertDialog.Builder(requireContext())
            .setTitle(mTitleRes)
            .setItems(labels) { _, which ->
                targetFragment?.onActivityResult(
                    targetRequestCode,
                    Activity.RESULT_OK,
                    Intent().putExtra(PARAM_SELECTED_ACTION, mActions[which])
                )
            }
            .create()
    }

    companion object {
        const val PARAM_SELECTED_ACTION = "param_selected_action"
    }
}
