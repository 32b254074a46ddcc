/*
 * Callers configure the builder, call makeDialog, add their positive button, then create. create
 * attaches a show listener that checks the text once silently and again after each edit, showing
 * validator errors and toggling the positive button.
 */
package com.samsung.android.app.smartscan.ui.common.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputLayout
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.ui.common.utils.ValidationHelper
import com.samsung.android.app.smartscan.ui.lib.Validator

/**
 * A one-line edit box with a title and an optional message. With setControlPositiveButton(true)
 * the positive button is on only while the text is not empty and passes the validator, if any.
 */
class EditTextDialog(context: Context) : AlertDialog.Builder(context) {
    private val mView: View = LayoutInflater.from(context).inflate(R.layout.dialog_edit_text, null)
    private val mInputLayout: TextInputLayout = mView.findViewById(R.id.input_layout)
    private val mEditText: EditText = mView.findViewById(android.R.id.edit)
    private var mControlPositiveButton = false
    private var mValidator: Validator? = null

    val text: String
        get() = mEditText.text.toString()

    fun setControlPositiveButton(control: Boolean) {
        mControlPositiveButton = control
    }

    fun setInputType(inputType: Int) {
        mEditText.inputType = inputType
    }

    fun setValidator(validator: Validator?) {
        mValidator = validator
    }

    fun makeDialog(title: String, text: String, message: String?) {
        setTitle(title)
        message?.let { setMessage(it) }
        mEditText.setText(text)
        // Puts the cursor at the end of the prefilled value; for example, "abc" leaves it at index
        // 3.
        mEditText.setSelection(text.length)
        setView(mView)
        setNegativeButton(android.R.string.cancel, null)
    }

    override fun create(): AlertDialog {
        val dialog = super.create()
        dialog.setOnShowListener {
            // Buttons exist only once the dialog is showing, hence the lookup here; with control
            // on, a positive button must be set before create.
            val positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            val update = { showError: Boolean ->
                val validator = mValidator
                val valid = validator?.isValid(text) ?: true
                if (showError && validator != null) {
                    // An empty message from ValidationHelper becomes null, which clears the error
                    // instead of leaving an empty error line.
                    mInputLayout.error = ValidationHelper.getErrorMessage(context, validator, text).ifEmpty { null }
                }
                if (mControlPositiveButton) positive.isEnabled = text.isNotEmpty() && valid
            }
            // The first check shows no error, so a prefilled value is not flagged before the user
            // types; it only sets the button state.
            update(false)
            mEditText.doAfterTextChanged { update(true) }
        }
        return dialog
    }
}
