package com.samsung.android.app.smartscan.ui.common.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.samsung.android.app.smartscan.ui.common.Constants
import com.samsung.android.app.smartscan.ui.lib.Validator

/**
 * Shows an [EditTextDialog]; the listener chooses the input type and the validator (a string
 * resource holding a validation code) and gets the positive click.
 */
class EditTextDialogFragment : DialogFragment() {

    interface DialogButtonClickListener {
        fun onPositiveButtonClicked(dialog: EditTextDialog)
        fun setInputType(): Int = Constants.INVALID_INPUT_TYPE_EDIT_DIALOG
        fun setValidator(): Int = Constants.INVALID_VALIDATOR_FOR_EDIT_DIALOG
    }

    private var mListener: DialogButtonClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system, the fragment has lost the listener that takes the text, so it
        // closes instead of showing a dialog whose button would do nothing.
        if (mListener == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val dialog = EditTextDialog(requireContext())
        dialog.makeDialog(args.getString(PARAM_TITLE)!!, args.getString(PARAM_VALUE)!!, args.getString(PARAM_MESSAGE))
        // A name is always asked for: the button stays off while the field is empty.
        dialog.setControlPositiveButton(true)
        mListener?.let { listener ->
            val inputType = listener.setInputType()
            if (inputType != Constants.INVALID_INPUT_TYPE_EDIT_DIALOG) dialog.setInputType(inputType)
            val validator = listener.setValidator()
            if (validator != Constants.INVALID_VALIDATOR_FOR_EDIT_DIALOG) {
                dialog.setValidator(Validator.makeValidator(getString(validator)))
            }
        }
        dialog.setPositiveButton(args.getString(PARAM_POSITIVE_TEXT)) { _, _ ->
            mListener?.onPositiveButtonClicked(dialog)
        }
        return dialog.create()
    }

    companion object {
        private const val PARAM_TITLE = "param_title"
        private const val PARAM_VALUE = "param_value"
        private const val PARAM_MESSAGE = "param_message"
        private const val PARAM_POSITIVE_TEXT = "param_positive_text"

        fun newInstance(
            title: String,
            value: String,
            message: String?,
            positiveButtonText: String,
            listener: DialogButtonClickListener
        ) = EditTextDialogFragment().apply {
            arguments = bundleOf(
                PARAM_TITLE to title,
                PARAM_VALUE to value,
                PARAM_MESSAGE to message,
                PARAM_POSITIVE_TEXT to positiveButtonText
            )
            mListener = listener
        }
    }
}
