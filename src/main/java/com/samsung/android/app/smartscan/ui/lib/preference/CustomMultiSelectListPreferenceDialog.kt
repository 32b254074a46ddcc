/*
 * Shows a multi-select preference as a dialog whose positive button can be blocked by a validator.
 * The selection is edited in a working set and written back to the preference only when the dialog
 * closes positively. onCreate loads that set, the entries and the changed flag, either from the
 * preference or from saved state, and builds an optional validator from the fragment arguments.
 * onPrepareDialogBuilder builds the checkbox list and a custom title holding the error label.
 * onCreateDialog then makes the positive button validate before it closes the dialog.
 */
package com.samsung.android.app.smartscan.ui.lib.preference

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.MultiSelectListPreference
import androidx.preference.MultiSelectListPreferenceDialogFragmentCompat
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.ui.common.utils.ValidationHelper
import com.samsung.android.app.smartscan.ui.lib.Validator

class CustomMultiSelectListPreferenceDialog : MultiSelectListPreferenceDialogFragmentCompat() {

    // State variables
    private var mNewValues: MutableSet<String> = HashSet()
    /**
     * Becomes true only when a checkbox toggle actually adds or removes a value. onDialogClosed
     * commits nothing while it is false.
     */
    private var mPreferenceChanged: Boolean = false

    /**
     * Held on the fragment and written to saved state, so the list can be rebuilt after recreation
     * without reading the preference again.
     */
    private var mEntries: Array<CharSequence>? = null
    private var mEntryValues: Array<CharSequence>? = null

    //Validation variables
    internal lateinit var mErrorText: TextView
    /**
     * Null means no validation, so the positive button closes the dialog at once.
     */
    internal var mValidator: Validator? = null

    private val listPreference: MultiSelectListPreference
        get() = preference as MultiSelectListPreference

    internal val newValues: Set<String>
        get() = mNewValues

    private val isPreferenceChanged: Boolean
        get() = mPreferenceChanged

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null bundle means a fresh dialog, so the state is seeded from the preference.
        // Otherwise it is restored from the keys written in onSaveInstanceState.
        if (savedInstanceState == null) {
            val preference = listPreference

            if (preference.entries == null || preference.entryValues == null) {
                throw IllegalStateException(
                    "MultiSelectListPreference requires an entries array and an entryValues array."
                )
            }

            mNewValues.clear()
            mNewValues.addAll(preference.values)
            mPreferenceChanged = false
            mEntries = preference.entries
            mEntryValues = preference.entryValues
        } else {
            mNewValues.clear()
            mNewValues.addAll(savedInstanceState.getStringArrayList(SAVE_STATE_VALUES)!!)
            mPreferenceChanged = savedInstanceState.getBoolean(SAVE_STATE_CHANGED, false)
            mEntries = savedInstanceState.getCharSequenceArray(SAVE_STATE_ENTRIES)
            mEntryValues = savedInstanceState.getCharSequenceArray(SAVE_STATE_ENTRY_VALUES)
        }

        // The code comes from the arguments set by newInstance. If it is absent, mValidator stays
        // null.
        val validatorCode = arguments?.getString(PARAM_VALIDATION_CODE)
        if (validatorCode != null) {
            mValidator = Validator.makeValidator(validatorCode)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        (dialog as AlertDialog).setOnShowListener { dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            // This click listener is installed on show and replaces the button's default handling,
            // which would dismiss the dialog. The dialog is dismissed below only when validation
            // passes.
            var errorMessageVisible = false
            val validator = mValidator
            if (validator != null) {
                val newMultiSelectListValue = newValues
                // The message is filled in before the validity check. Whether it is shown is
                // decided by errorMessageVisible.
                mErrorText.text = ValidationHelper.getErrorMessage(requireContext(), validator, newMultiSelectListValue)
                val isValid = validator.isValid(newMultiSelectListValue)
                errorMessageVisible = !isValid
            }

            mErrorText.visibility = if (errorMessageVisible) View.VISIBLE else View.GONE
            if (!errorMessageVisible) {
                // Calling onClick first records the positive button, so the dismiss that follows
                // reaches onDialogClosed with positiveResult true.
                onClick(dialog, AlertDialog.BUTTON_POSITIVE)
                dialog.dismiss()
            }
        } }

        return dialog
    }

    override fun onDialogClosed(positiveResult: Boolean) {
        val preference = listPreference

        // The values are committed only on a positive close with real changes, and the change
        // listener can still reject them.
        if (positiveResult && mPreferenceChanged) {
            if (preference.callChangeListener(mNewValues)) {
                preference.values = mNewValues
            }
        }
        // Cleared so a later close does not commit a stale change.
        mPreferenceChanged = false
    }

    override fun onPrepareDialogBuilder(builder: AlertDialog.Builder) {
        super.onPrepareDialogBuilder(builder)

        val entryValues = mEntryValues
        // Each checkbox is checked when its entry value is in the working set. For example, entry
        // values ["a","b","c"] with set {"c"} give [false,false,true].
        val entryCount = entryValues!!.size
        val checkedItems = BooleanArray(entryCount)
        for (i in 0 until entryCount) {
            checkedItems[i] = mNewValues.contains(entryValues[i].toString())
        }

        builder.setMultiChoiceItems(
            mEntries, checkedItems
        ) { _, which, isChecked ->
            mPreferenceChanged = if (isChecked) {
                // add returns false when the value is already present, so a no-op toggle leaves
                // the flag unchanged. The or keeps it true once any real change has happened.
                mPreferenceChanged or mNewValues.add(mEntryValues!![which].toString())
            } else {
                mPreferenceChanged or mNewValues.remove(mEntryValues!![which].toString())
            }
        }

        val inflater = builder.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The custom title view also holds the description and the error label used by the
        // positive button.
        val view = inflater.inflate(R.layout.dialog_title_with_description, null)
        val title = view.findViewById<TextView>(R.id.alertTitle)
        title.text = preference.dialogTitle

        val pref = preference
        if (pref is CustomMultiSelectListPreference) {
            if (!TextUtils.isEmpty(pref.dialogDescription)) {
                val description = view.findViewById<TextView>(R.id.alertDescription)
                description.visibility = View.VISIBLE
                description.text = pref.dialogDescription
            }
        }

        // mErrorText is lateinit and is set only here. super.onCreateDialog runs this builder step
        // before the show listener can use it.
        mErrorText = view.findViewById(R.id.error_text)

        builder.setCustomTitle(view)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Working set, flag and entries are saved so that the else branch of onCreate can restore
        // them.
        outState.putStringArrayList(SAVE_STATE_VALUES, ArrayList(mNewValues))
        outState.putBoolean(SAVE_STATE_CHANGED, mPreferenceChanged)
        outState.putCharSequenceArray(SAVE_STATE_ENTRIES, mEntries)
        outState.putCharSequenceArray(SAVE_STATE_ENTRY_VALUES, mEntryValues)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val PARAM_VALIDATION_CODE = "validation_code"

        private const val SAVE_STATE_VALUES = "ProfileMultiSelectListPreferenceDialog.values"
        private const val SAVE_STATE_CHANGED = "ProfileMultiSelectListPreferenceDialog.changed"
        private const val SAVE_STATE_ENTRIES = "ProfileMultiSelectListPreferenceDialog.entries"
        private const val SAVE_STATE_ENTRY_VALUES = "ProfileMultiSelectListPreferenceDialog.entryValues"

        /**
         * @param key The key of the corresponding [Preference]
         */
        fun newInstance(
            key: String, validationCode: String? = null
        ): CustomMultiSelectListPreferenceDialog {
            // The "key" argument lets the base fragment find its preference. A null validationCode
            // stores no validator.
            val fragment = CustomMultiSelectListPreferenceDialog()
            val bundle = Bundle(2)
            bundle.putString("key", key)
            bundle.putString(PARAM_VALIDATION_CODE, validationCode)
            fragment.arguments = bundle
            return fragment
        }
    }
}
