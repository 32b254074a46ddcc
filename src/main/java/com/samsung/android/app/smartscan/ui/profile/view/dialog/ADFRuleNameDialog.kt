/*
 * Builds a name dialog from dialog_edit_text using the arguments set by newInstance. The current
 * name pre-fills the field, and the list of existing names drives validation. Once the dialog is
 * shown, a checker runs on every text change: it shows an error for a taken name and enables OK
 * only for a non-empty, untaken name. OK sends the text through the target fragment's
 * onActivityResult.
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
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.profile.ProfileConstants

/**
 * Asks for a rule name of at most MAX_ADFRULE_NAME_LEN characters that none of the given names
 * holds; answers the target fragment with "adf_rule_name".
 */
class ADFRuleNameDialog : DialogFragment() {
    companion object {
        fun newInstance(profileKey: String, name: String, existingNames: List<String>) = ADFRuleNameDialog().apply {
            arguments = bundleOf("profile_key" to profileKey, "adf_rule_name" to name, "adf_rule_names" to ArrayList(existingNames))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // A missing list is treated as empty, so any non-empty name is accepted.
        val names = args.getStringArrayList("adf_rule_names").orEmpty()
        val view = layoutInflater.inflate(R.layout.dialog_edit_text, null)
        val inputLayout = view.findViewById<TextInputLayout>(R.id.input_layout)
        val edit = view.findViewById<EditText>(android.R.id.edit)
        // The length filter stops typing past the limit, so an over-long name never reaches the
        // check.
        edit.filters = arrayOf(InputFilter.LengthFilter(ProfileConstants.MAX_ADFRULE_NAME_LEN))
        edit.setText(args.getString("adf_rule_name"))
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_title_rule_name)
            .setView(view)
            .setPositiveButton(R.string.button_text_ok) { _, _ ->
                targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK,
                    Intent().putExtra("adf_rule_name", edit.text.toString()))
            }
            .setNegativeButton(R.string.button_text_cancel, null)
            .create()
        // The positive button only exists once the dialog is shown, so the check is wired in the
        // show listener rather than at build time.
        dialog.setOnShowListener {
            // The match is exact and case-sensitive, so "Rule" and "rule" count as different
            // names.
            val update = {
                val name = edit.text.toString()
                inputLayout.error = if (name in names) getString(R.string.error_rule_name_exists) else null
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = name.isNotEmpty() && name !in names
            }
            // Running once at show sets the starting state. An empty pre-filled name leaves OK
            // off, and a pre-filled name already in the list shows the error straight away.
            update()
            edit.doAfterTextChanged { update() }
        }
        return dialog
    }
}
