/*
 * Builds a settings screen from a RestrictionEntry tree held by ADFSettingsViewModel and sends
 * edits back through that view model. onCreatePreferences reads the profile key, hierarchy, rule
 * and action indexes from the arguments and observes the view model's settings. Each value
 * delivered while the fragment is started makes onSettingsLoaded clear the screen and call
 * createPreference for every child entry. An edit reaches onPreferenceChange, which passes a key
 * path and the new value to updateSettingsAsync; if that reports a change, updateView reloads,
 * which feeds the observer and rebuilds the screen.
 */
package com.samsung.android.app.smartscan.ui.profile.view

import android.content.Context
import android.content.RestrictionEntry
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.preference.DialogPreference
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceDialogFragmentCompat
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceScreen
import androidx.preference.seslSetSummaryColor
import androidx.recyclerview.widget.d
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.SmartScanApplication
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.ui.common.LicenseState
import com.samsung.android.app.smartscan.ui.common.RoleState
import com.samsung.android.app.smartscan.ui.common.utils.ThemeUtil
import com.samsung.android.app.smartscan.ui.lib.preference.CustomEditTextPreference
import com.samsung.android.app.smartscan.ui.lib.preference.CustomEditTextPreferenceDialog
import com.samsung.android.app.smartscan.ui.lib.preference.CustomListPreference
import com.samsung.android.app.smartscan.ui.lib.preference.CustomMultiSelectListPreference
import com.samsung.android.app.smartscan.ui.lib.preference.CustomMultiSelectListPreferenceDialog
import com.samsung.android.app.smartscan.ui.lib.preference.CustomSwitchPreference
import com.samsung.android.app.smartscan.ui.profile.data.ADFSettingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ADFSettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceChangeListener {
    private lateinit var mProfileKey: String
    private lateinit var mCurrentScreenHierarchicalKeys: Array<String>
    private var mShowChildGroupsInNewPage: Boolean = false
    private lateinit var mViewModel: ADFSettingsViewModel
    /**
     * Shown as the summary of the screen root; stays null if the "adf_title_description" argument
     * is absent.
     */
    private var mDescription : String? = ""
    /**
     * Starts at -1, but getInt returns 0 for a missing key, so after onCreatePreferences it is -1
     * only if the argument itself was -1.
     */
    private var mADFRuleIndex = -1
    private var mADFActionIndex = -1

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The screen starts empty; its contents are added only by onSettingsLoaded.
        val screen = preferenceManager.createPreferenceScreen(context)
        preferenceScreen = screen

        //get arguments
        mProfileKey = arguments!!.getString("profile_key")!!
        // Arguments are required: the !! on arguments, the profile key and the hierarchy array
        // throw if the fragment was created without them.
        mCurrentScreenHierarchicalKeys = arguments!!.getStringArray("settings_hierarchy")!!
        mADFRuleIndex = arguments!!.getInt("adf_rule_idx")
        mADFActionIndex = arguments!!.getInt("adf_action_index")
        mShowChildGroupsInNewPage = arguments!!.getBoolean("show_child_groups_in_new_page")
        mDescription = arguments!!.getString("adf_title_description")

        //create view models: data
        val viewModelFactory = SmartScanApplication.viewModelFactory
        val factory = ViewModelProvider(this, viewModelFactory)
        mViewModel = factory[ADFSettingsViewModel::class.java]
        // A value the view model already holds is built at once while still INITIALIZED; the
        // observer delivers it again once started, so the screen is rebuilt a second time with the
        // same content.
        mViewModel.mSettings.value?.let{
            if (Lifecycle.State.INITIALIZED == lifecycle.currentState) {
                onSettingsLoaded(it)
            }
        }

        //observe and update
        mViewModel.mSettings.observe(this,
            object : Observer<RestrictionEntry> {
                override fun onChanged(value: RestrictionEntry?) {
                    // The screen is rebuilt for every value delivered while at least started.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        onSettingsLoaded(value)
                    }
                }
            })

        // Only a fresh creation asks for a load; after a restore, the value the view model already
        // holds is reused.
        if (savedInstanceState == null) {
            mViewModel.updateView(mProfileKey, mCurrentScreenHierarchicalKeys, mADFRuleIndex, mADFActionIndex)
        }
    }

    private fun onSettingsLoaded(config: RestrictionEntry?) {
        // Clearing first makes each reload replace the previous preferences instead of appending
        // duplicates.
        preferenceScreen.removeAll()
        val preferenceTile = preferenceScreen
        preferenceTile.setSummary(mDescription)

        // The !! throws if the observer delivers null.
        for (entry in config!!.restrictions) {
            SSLog.d(TAG, "= " + entry)
            createPreference(preferenceScreen, entry)
        }
    }

    /**
     * Maps one RestrictionEntry to a preference widget by type and adds it to group; unsupported
     * types add nothing.
     */
    private fun createPreference(group: PreferenceGroup, entry: RestrictionEntry) {
        val context: Context = preferenceManager.context
        var pref: Preference? = null

        when (entry.type) {
            RestrictionEntry.TYPE_BOOLEAN -> {
                pref = CustomSwitchPreference(context)
                pref.key = entry.key
                // Without a title, the key is shown with "*" appended, e.g. key "timeout" shows as
                // "timeout*".
                pref.title = entry.title ?: entry.key + "*"
                pref.isChecked = entry.selectedState
                group.addPreference(pref)
            }
            RestrictionEntry.TYPE_STRING -> {
                pref = EditTextPreference(context)
                pref.key = entry.key
                pref.title = entry.title ?: entry.key + "*"
                pref.text = entry.selectedString
                pref.summary = entry.description
                // The summary provider is given the text as it is when the preference is created.
                pref.summaryProvider = CustomEditTextPreference.CustomSummaryProvider("", pref.text)
                group.addPreference(pref)
            }
            RestrictionEntry.TYPE_MULTI_SELECT -> {
                pref = CustomMultiSelectListPreference(context)
                pref.key = entry.key
                pref.title = entry.title ?: entry.key + "*"
                pref.entries = entry.choiceEntries
                pref.entryValues = entry.choiceValues
                // A null allSelectedStrings leaves the values set null.
                pref.values = entry.allSelectedStrings?.toSet()
                group.addPreference(pref)
            }
            RestrictionEntry.TYPE_CHOICE -> {
                pref = CustomListPreference(context)
                pref.key = entry.key
                pref.title = entry.title ?: entry.key + "*"
                pref.entries = entry.choiceEntries
                pref.entryValues = entry.choiceValues
                pref.value = entry.selectedString
                pref.summaryProvider = ListPreference.SimpleSummaryProvider.getInstance()
                group.addPreference(pref)
            }
            RestrictionEntry.TYPE_INTEGER -> {
                pref = CustomEditTextPreference(context)
                pref.key = entry.key
                pref.title = entry.title ?: entry.key + "*"
                pref.text = entry.selectedString
                pref.inputType = InputType.TYPE_CLASS_NUMBER
                pref.summaryProvider = EditTextPreference.SimpleSummaryProvider.getInstance()
                // The validation code is handed to CustomEditTextPreferenceDialog in
                // onDisplayPreferenceDialog.
                pref.mValidationCode = getString(R.string.validator_integer_min_0)
                group.addPreference(pref)
            }
            // Bundle entries get no widget, so their nested restrictions are not shown on this
            // screen.
            RestrictionEntry.TYPE_BUNDLE, RestrictionEntry.TYPE_BUNDLE_ARRAY -> {
            }
        }
        if (pref != null) {
            // Not persistent, so values are not written to SharedPreferences; they are stored only
            // through the view model.
            pref.isPersistent = false
            // Only when both the license and the admin-UI role allow it are changes listened to;
            // otherwise the widget is disabled.
            if(LicenseState.INSTANCE.canEditProfile() && RoleState.INSTANCE.isAdminUI()) {
                pref.seslSetSummaryColor(ThemeUtil.getColorResCompat(context, android.R.attr.colorPrimaryDark))
                pref.onPreferenceChangeListener = this
            } else if(pref::class.java != Preference::class.java && pref::class.java != PreferenceCategory::class.java) {
                pref.isEnabled = false
                // With shouldDisableView false, the disabled widget is not drawn greyed out,
                // although it cannot be edited.
                pref.shouldDisableView = false
            }

            // The dialog title uses entry.title directly, without the "*" fallback used for the
            // row title.
            if(pref is DialogPreference) {
                pref.dialogTitle = entry.title
                pref.dialogMessage = entry.description
                pref.positiveButtonText = getString(R.string.button_text_save)
            }

        }
    }

    override fun onDestroy() {
        // Guarded because onDestroy can run before onCreatePreferences has assigned mViewModel.
        if (this::mViewModel.isInitialized) {
            mViewModel.mSettings.removeObservers(this)
        }
        super.onDestroy()
    }

    //for Dialogs
    override fun onDisplayPreferenceDialog(preference: Preference?) {
        // only create a dialog if none is showing yet
        if (fragmentManager!!.findFragmentByTag(DIALOG_FRAGMENT_TAG) == null) {
            var f: PreferenceDialogFragmentCompat? = null
            if (preference is CustomEditTextPreference) {
                val validValue = preference.mValidationCode
                f = CustomEditTextPreferenceDialog.newInstance(preference.key, validValue)
            } else if (preference is CustomListPreference) {
                f = CustomListPreference.CustomListPreferenceDialogFragment
                    .newInstance(preference.key)
            } else if(preference is CustomMultiSelectListPreference) {
                f = CustomMultiSelectListPreferenceDialog.newInstance(preference.key, preference.mValidationCode)
            }
            // Other types fall through to the default dialog; for example, the plain
            // EditTextPreference used for TYPE_STRING is one such type.
            if (f != null) {
                // The target fragment lets the dialog find its preference by key through this
                // fragment.
                f.setTargetFragment(this, 0)
                @Suppress("DEPRECATION")
                f.show(fragmentManager!!, DIALOG_FRAGMENT_TAG)
                return
            }
        }
        super.onDisplayPreferenceDialog(preference)
    }

    /**
     * Builds a key path: the parent's key when the parent is not the screen, followed by the
     * preference's own key. Every preference here is added directly to the screen, so the path is
     * one key, e.g. ["enabled"].
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        SSLog.d(TAG, "${preference.key}= $newValue  parent=${preference.parent}")
        val keys = arrayListOf<String>()
        if (preference.parent !is PreferenceScreen) {
            val parentKey = preference.parent?.key
            parentKey?.let {
                keys.add(parentKey)
            }
        }
        keys.add(preference.key)
        val hierarchicalKeys = keys.toTypedArray()
        val result = mViewModel.updateSettingsAsync(
            mProfileKey,
            mCurrentScreenHierarchicalKeys,
            mADFRuleIndex,
            mADFActionIndex,
            hierarchicalKeys,
            newValue
        )
        // The await runs off the main thread, and updateView is called from that background
        // context.
        GlobalScope.launch {
            withContext(Dispatchers.Default) {
                val configUpdated = result.await()
                if (configUpdated) {
                    mViewModel.updateView(mProfileKey, mCurrentScreenHierarchicalKeys, mADFRuleIndex, mADFActionIndex)
                }
            }
        }
        // Returning true lets the widget show the new value at once; a later reload replaces it
        // with what the view model holds.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView.d(true)
    }

    companion object {
        /**
         * Log tag for SSLog, taken from the class's simple name.
         */
        private val TAG = ADFSettingsFragment::class.simpleName as String

        /**
         * Matches the tag the preference library uses for its own dialogs, so the check in
         * onDisplayPreferenceDialog also sees dialogs that super opened.
         */
        private const val DIALOG_FRAGMENT_TAG = "androidx.preference.PreferenceFragment.DIALOG"
    }
}
