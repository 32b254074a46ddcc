/*
 * Builds a confirmation dialog from values stored in the fragment's arguments Bundle and reports a
 * positive click back to a target fragment. Both newInstance overloads only set arguments, and
 * onCreateDialog reads them back to set up a ConfirmDialog. On a positive click, the whole
 * arguments Bundle is returned as Intent extras with RESULT_OK. The caller must set a target
 * fragment before the click, and the Bundle must hold a non-null title.
 */
package com.samsung.android.app.smartscan.ui.common.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.samsung.android.app.smartscan.R

class ConfirmDialogFragment : DialogFragment() {

    companion object {
        const val PARAM_TITLE = "param_title"
        const val PARAM_TEXT = "param_text"
        const val PARAM_POSITIVE_BUTTON_TEXT = "param_postive_button_text"
        const val PARAM_DISABLE_NEGATIVE_BUTTON = "param_disable_negative_button"

        /**
         * The positive button id has a default but comes before the required hideNegativeButton,
         * so a caller who keeps the default must pass hideNegativeButton by name.
         */
        internal fun newInstance(
            title: String,
            text: String?,
            positiveButtonTextId: Int = R.string.button_text_confirm,
            hideNegativeButton: Boolean,
        ) = ConfirmDialogFragment().apply {
            arguments = bundleOf(
                PARAM_TITLE to title,
                PARAM_TEXT to text,
                PARAM_POSITIVE_BUTTON_TEXT to positiveButtonTextId,
                PARAM_DISABLE_NEGATIVE_BUTTON to hideNegativeButton,
            )
        }

        /**
         * The Bundle is used as given, so it must use the PARAM_* keys; a missing PARAM_TITLE
         * makes onCreateDialog throw.
         */
        internal fun newInstance(bundle: Bundle) =
            ConfirmDialogFragment().apply {
                arguments = bundle
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = ConfirmDialog(activity!!)
        val title = arguments!!.getString(PARAM_TITLE)!!
        val text = arguments!!.getString(PARAM_TEXT)
        // A Bundle from the second newInstance that lacks this key yields 0 here.
        val positiveButtonTextId = arguments!!.getInt(PARAM_POSITIVE_BUTTON_TEXT)
        val hideNegativeButton = arguments!!.getBoolean(PARAM_DISABLE_NEGATIVE_BUTTON, false)

        dialog.makeDialog(title, text)
        dialog.setPositiveButton(positiveButtonTextId,
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    val intent = Intent()
                    // The original arguments are echoed back so the target can read the title,
                    // text or any extra keys it put in the Bundle.
                    intent.putExtras(arguments!!)
                    // Throws if no target fragment was set; targetRequestCode lets the target tell
                    // this dialog's result apart.
                    targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
                }
            })

        if (hideNegativeButton) {
            dialog.setNegativeButton(null, null)

        }

        return dialog.create()
    }
}
