/*
 * A dialog fragment for editing the preference's text that keeps the dialog open until the input
 * passes a validator. newInstance stores the preference key and an optional validation code in the
 * arguments. onCreate turns that code into a validator. onBindDialogView finds the input layout
 * and the edit field. Once the dialog is shown, the positive button's click is routed through
 * validation, and input is always accepted when no code was given.
 */
package com.samsung.android.app.smartscan.ui.lib.preference

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.preference.EditTextPreferenceDialogFragmentCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.ui.common.utils.ValidationHelper
import com.samsung.android.app.smartscan.ui.lib.Validator

class CustomEditTextPreferenceDialog : EditTextPreferenceDialogFragmentCompat() {
    private lateinit var mInputLayout: TextInputLayout
    private lateinit var mEditText: TextInputEditText
    private var mValidator: Validator? = null

    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)

        mInputLayout = view.findViewById(R.id.input_layout)
        mEditText = view.findViewById(android.R.id.edit)

        // Puts the caret after any existing text.
        mEditText.text?.let { mEditText.setSelection(it.length) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing or null code leaves mValidator null, and then every input is accepted.
        arguments?.getString(PARAM_VALIDATION_CODE)?.let {
            mValidator = Validator.makeValidator(it)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as AlertDialog

        // The positive button only confirms and closes the dialog once the input passes validation
        dialog.setOnShowListener {
            // AlertDialog buttons exist only once the dialog is shown, which is why this runs in
            // the show listener.
            val button: Button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            // Replacing the listener stops the default handler, which would close the dialog
            // without checking the input.
            button.setOnClickListener {
                val inputText = mEditText.text.toString()
                var isValid = true
                mValidator?.let { validator ->
                    mInputLayout.error = ValidationHelper.getErrorMessage(requireContext(), validator, inputText)
                    isValid = validator.isValid(inputText)
                }

                if (isValid) {
                    // Records a positive result, so the base class stores the text when the dialog
                    // closes.
                    onClick(dialog, DialogInterface.BUTTON_POSITIVE)
                    dialog.dismiss()
                }
            }
        }

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val PARAM_VALIDATION_CODE = "validation_code"

        fun newInstance(key: String, validationCode: String? = null): CustomEditTextPreferenceDialog {
            return CustomEditTextPreferenceDialog().apply {
                arguments = Bundle(2).apply {
                    // "key" is the argument name the preference dialog base class reads to find
                    // its preference.
                    putString("key", key)
                    putString(PARAM_VALIDATION_CODE, validationCode)
                }
            }
        }
    }
}
