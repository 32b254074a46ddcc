/*
 * Builds its dialog with EditTextDialog, pre-filled from the "param_name" argument. In onStart it
 * caps the field length and replaces the OK click handler. That handler trims the text and checks
 * it for emptiness and against every profile name from ProfileManager. It then either shows the
 * error in the input layout or sends the name to the target fragment and closes.
 */
package com.samsung.android.app.smartscan.ui.profile.view.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.profile.ProfileConstants
import com.samsung.android.app.smartscan.ui.common.dialog.EditTextDialog

/**
 * Asks for a profile name (at most MAX_PROFILE_NAME_LEN characters); an empty or taken name is
 * refused in place. The name goes back to the target fragment as "profile_name".
 */
class ProfileNameDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = EditTextDialog(requireContext())
        // If the argument is missing, the field starts empty.
        dialog.makeDialog(getString(R.string.dialog_title_profile_name), requireArguments().getString(PARAM_NAME, ""), null)
        // The button has to exist now so onStart can find it; its click handler is replaced there.
        dialog.setPositiveButton(android.R.string.ok, null)
        return dialog.create()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as AlertDialog
        // The field must exist in the EditTextDialog layout under android.R.id.edit, or the !!
        // throws.
        val edit = dialog.findViewById<EditText>(android.R.id.edit)!!
        edit.filters = arrayOf(InputFilter.LengthFilter(ProfileConstants.MAX_PROFILE_NAME_LEN))
        // Set here so that a refused name keeps the dialog open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            // Trimming first means "  " counts as empty, and " Work " is checked and sent as
            // "Work".
            val name = edit.text.toString().trim()
            val error = when {
                name.isEmpty() -> getString(R.string.error_filed_is_empty)
                name in ProfileManager.getAllProfileNames() ->
                    getString(R.string.error_profile_name_exists)
                else -> null
            }
            // Setting null clears the error left by an earlier refused attempt.
            dialog.findViewById<TextInputLayout>(R.id.input_layout)!!.error = error
            if (error == null) {
                targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().putExtra("profile_name", name))
                // dismiss is called explicitly because this handler replaces the button's default
                // closing.
                dismiss()
            }
        }
    }

    companion object {
        private const val PARAM_NAME = "param_name"

        fun newInstance(currentName: String) = ProfileNameDialog().apply {
            arguments = bundleOf(PARAM_NAME to currentName)
        }
    }
}
