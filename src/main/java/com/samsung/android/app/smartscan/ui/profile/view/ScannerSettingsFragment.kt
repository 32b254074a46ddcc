/*
 * Builds one settings page for a scanner profile from a RestrictionEntry tree supplied by
 * ScannerSettingsViewModel. Each leaf entry becomes a switch, list, multi-select or text
 * preference, and each bundle entry becomes either an inline category or a link to another page of
 * this same fragment. The page arguments give the profile key, the path of bundle keys leading to
 * this page, and whether nested bundles must open in new pages; onCreatePreferences reads them
 * first, then renders cached settings and observes later updates. Each edit passes through
 * onPreferenceChange, which rebuilds the full key path and sends it with the new value to the view
 * model. Dialog-backed preferences get their dialogs from onDisplayPreferenceDialog, which first
 * awaits a validation code.
 */
package com.samsung.android.app.smartscan.ui.profile.view

import android.content.Intent
import android.content.RestrictionEntry
import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.preference.DialogPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceDialogFragmentCompat
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceScreen
import androidx.preference.seslSetSummaryColor
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.SmartScanApplication
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.profile.RestrictionsHelper
import com.samsung.android.app.smartscan.ui.BaseAppBarPreferenceFragment
import com.samsung.android.app.smartscan.ui.agreements.PartnerAgreementsActivity
import com.samsung.android.app.smartscan.ui.common.LicenseState
import com.samsung.android.app.smartscan.ui.common.RoleState
import com.samsung.android.app.smartscan.ui.common.utils.ThemeUtil
import com.samsung.android.app.smartscan.ui.lib.preference.CustomEditTextPreference
import com.samsung.android.app.smartscan.ui.lib.preference.CustomEditTextPreferenceDialog
import com.samsung.android.app.smartscan.ui.lib.preference.CustomListPreference
import com.samsung.android.app.smartscan.ui.lib.preference.CustomMultiSelectListPreference
import com.samsung.android.app.smartscan.ui.lib.preference.CustomMultiSelectListPreferenceDialog
import com.samsung.android.app.smartscan.ui.lib.preference.CustomSwitchPreference
import com.samsung.android.app.smartscan.ui.profile.data.ScannerSettingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ScannerSettingsFragment: BaseAppBarPreferenceFragment(), Preference.OnPreferenceChangeListener {

    companion object {
        const val TAG = "ScannerSettingsFragment"
        /**
         * Same tag the androidx preference base class looks up, so this fragment and the base
         * class see each other's open dialog.
         */
        private const val DIALOG_FRAGMENT_TAG = "androidx.preference.PreferenceFragment.DIALOG"
        /**
         * Marker keys looked up among a bundle entry's children; a marker counts only when its
         * entry has TYPE_NULL, as the need methods below check.
         */
        private const val SHOW_PARENT_AND_CHILD_GROUPS_IN_NEW_PAGE =
            "show_parent_and_child_groups_in_new_page"
        private const val SHOW_PARENT_GROUP_IN_NEW_PAGE = "show_parent_group_in_new_page"
        private const val SHOW_PARENT_GROUP_PLACEHOLDER_INLINE = "show_parent_group_placeholder_inline"
    }

    /**
     * Set from the arguments in onCreatePreferences before any other method reads them; each
     * argument must be present there.
     */
    private lateinit var mProfileKey: String
    /**
     * Bundle keys leading from the top of the profile's scanner settings down to this page, for
     * example ["a"] for a page opened from bundle "a".
     */
    private lateinit var mCurrentScreenHierarchicalKeys: Array<String>
    /**
     * True when the parent page asked that every bundle on this page become a link to a further
     * page rather than an inline category.
     */
    private var mShowChildGroupsInNewPage = false

    /**
     * Click handler for a bundle link that opens a new ScannerSettingsFragment in the sub pane,
     * whose path is this page's path followed by childHierarchy. For example, current path ["a"]
     * and childHierarchy ["net", "b"] (bundle "b" inside inline category "net") give ["a", "net",
     * "b"]. Its own mShowChildGroupsInNewPage parameter shadows the fragment field and is passed
     * to the new page as that page's value.
     */
    inner class OnClickListener(
        private val mShowChildGroupsInNewPage: Boolean,
        private val childHierarchy: List<String>
    ) : Preference.OnPreferenceClickListener {
        override fun onPreferenceClick(preference: Preference): Boolean {
            val hierarchy = mutableListOf<String>()
            hierarchy.addAll(mCurrentScreenHierarchicalKeys)
            hierarchy.addAll(childHierarchy)
            val title: CharSequence = preference.title
            val bundle = Bundle()
            bundle.putString(Intent.EXTRA_TITLE, title.toString())
            bundle.putString("profile_key", mProfileKey)
            bundle.putStringArray("settings_hierarchy", hierarchy.toTypedArray())
            bundle.putBoolean("show_child_groups_in_new_page", mShowChildGroupsInNewPage)
            mFragmentController?.showFragmentInSubPane(
                ScannerSettingsFragment::class.java, bundle, false, false
            )
            return true
        }
    }

    internal lateinit var mViewModel: ScannerSettingsViewModel

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The screen starts empty; content is added only by onSettingsLoaded.
        preferenceScreen = preferenceManager.createPreferenceScreen(context)
        mProfileKey = arguments!!.getString("profile_key")!!
        mCurrentScreenHierarchicalKeys =
            arguments!!.getStringArray("settings_hierarchy")!!
        mShowChildGroupsInNewPage = arguments!!.getBoolean("show_child_groups_in_new_page")

        mViewModel = ViewModelProvider(
            this,
            SmartScanApplication.viewModelFactory
        ).get(ScannerSettingsViewModel::class.java)
        // An already loaded value is rendered at once while the lifecycle is still INITIALIZED, so
        // a retained view model fills the page without waiting for the observer.
        val settings = mViewModel.mSettings.value
        if (settings != null) {
            if (Lifecycle.State.INITIALIZED == lifecycle.currentState) {
                onSettingsLoaded(settings)
            }
        }
        mViewModel.mSettings.observe(this, object : Observer<RestrictionEntry?> {
            override fun onChanged(entry: RestrictionEntry?) {
                // Rebuilds when the page is resumed or when the value differs by identity from the
                // one rendered above, which skips the first delivery of that same cached object
                // when observation starts.
                if (Lifecycle.State.RESUMED == lifecycle.currentState || entry !== settings) {
                    onSettingsLoaded(entry)
                }
            }
        })
        // Only a fresh creation asks for a load; after recreation the view model already holds the
        // settings and the observer renders them.
        if (savedInstanceState == null) {
            mViewModel.updateView(mProfileKey, mCurrentScreenHierarchicalKeys)
        }
    }

    /**
     * Always accepts the change, so the widget shows the new value at once while the view model
     * stores it under the full key path.
     */
    override fun onPreferenceChange(pref: Preference, newValue: Any): Boolean {
        SSLog.d(TAG, "${pref.key}= $newValue  parent=${pref.parent}")
        val hierarchicalKeysWithNewValue: Array<String> = makeWholeHierarchicalKeys(pref)
        mViewModel.updateSetting(
            mProfileKey, mCurrentScreenHierarchicalKeys,
            hierarchicalKeysWithNewValue, newValue
        )
        return true
    }

    private fun makeWholeHierarchicalKeys(preference: Preference): Array<String> {
        val keysHierarchyOfNewValue = mutableListOf<String>()
        // Every enclosing inline category adds its key, outermost first. For example, current
        // keys ["a"] and key "port" inside category "net"
        // give ["scanners", "a", "net", "port"].
        var parent = preference.parent
        // Stops at the PreferenceScreen, whose key is not part of the path; this page's own
        // position comes from mCurrentScreenHierarchicalKeys instead.
        while (parent != null && parent !is PreferenceScreen) {
            keysHierarchyOfNewValue.add(0, parent.key)
            parent = parent.parent
        }
        keysHierarchyOfNewValue.add(preference.key)

        return arrayOf("scanners") +
                mCurrentScreenHierarchicalKeys + keysHierarchyOfNewValue.toTypedArray()
    }

    private fun onSettingsLoaded(entry: RestrictionEntry?) {
        // Clears the previous tree first, so each delivery replaces the page instead of appending
        // to it; entry must be non-null here. Each top-level child starts with an empty key list.
        preferenceScreen.removeAll()
        for (item in entry!!.restrictions) {
            SSLog.d(TAG, "= $item")
            createPreference(preferenceScreen, mutableListOf(), item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.scanner_settings_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The about item opens PartnerAgreementsActivity; other items go to the base class.
            R.id.menu_about -> {
                val intent = Intent(context, PartnerAgreementsActivity::class.java)
                context?.startActivity(intent)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        // The view model is set only in onCreatePreferences, so the guard covers a fragment
        // destroyed before that ran.
        if (::mViewModel.isInitialized) {
            mViewModel.mSettings.removeObservers(this)
        }
        super.onDestroy()
    }

    override fun onDisplayPreferenceDialog(preference: Preference) {
        // Editable preferences get their own dialogs, fed with a validation code from the view model.
        // On the main thread, as fragment transactions must be.
        GlobalScope.launch(Dispatchers.Main) {
            // Checked again after the awaits below, because the fragment may be detached or have
            // saved its state while suspended, and showing a dialog then fails.
            if (!isAdded || isStateSaved) return@launch
            // An existing dialog under the shared tag means one is already shown; the base class
            // handles that case, so a second tap does not open a duplicate.
            if(fragmentManager!!.findFragmentByTag(DIALOG_FRAGMENT_TAG) != null) {
                super.onDisplayPreferenceDialog(preference)
                return@launch
            }

            // Edit-text and multi-select dialogs wait for the validation code for this exact key
            // path; list dialogs need none; any other preference falls back to the base class.
            val fragment:PreferenceDialogFragmentCompat? = when (preference) {
                is CustomEditTextPreference -> {
                    val hierarchicalKeysWithNewValue: Array<String> =
                        makeWholeHierarchicalKeys(preference)
                    CustomEditTextPreferenceDialog.newInstance(
                        preference.key,
                        mViewModel.getValidationCodeAsync(hierarchicalKeysWithNewValue).await()
                    )
                }
                is CustomListPreference -> {
                    CustomListPreference.CustomListPreferenceDialogFragment.newInstance(preference.key)
                }
                is CustomMultiSelectListPreference -> {
                    val hierarchicalKeysWithNewValue: Array<String> =
                        makeWholeHierarchicalKeys(preference)
                    CustomMultiSelectListPreferenceDialog.newInstance(
                        preference.key,
                        mViewModel.getValidationCodeAsync(hierarchicalKeysWithNewValue).await()
                    )
                }
                else -> null
            }
            if (!isAdded || isStateSaved) return@launch
            if (fragment != null) {
                // The target fragment lets the dialog look up its preference by key in this
                // fragment.
                fragment.setTargetFragment(this@ScannerSettingsFragment, 0)
                fragment.show(fragmentManager!!, DIALOG_FRAGMENT_TAG)
            } else {
                super.onDisplayPreferenceDialog(preference)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Adds the preference for item to group and recurses into inline bundles. hierarchicalKeys
     * holds the keys of the enclosing inline categories on this page; a bundle appends its own key
     * to the list passed in, so each inline category hands its children copies. The when yields
     * the created preference, or null for unknown types, and the trailing apply then sets the
     * rules shared by all of them.
     */
    private fun createPreference(
        group: PreferenceGroup,
        hierarchicalKeys: MutableList<String>, item: RestrictionEntry
    ) {
        val context = preferenceManager.context
        when (item.type) {
            RestrictionEntry.TYPE_BOOLEAN -> {
                CustomSwitchPreference(context).apply {
                    key = item.key
                    // An entry without a title shows its key with a trailing asterisk, e.g. key
                    // "port" shows "port*".
                    title = item.title ?: (item.key + "*")
                    isChecked = item.selectedState
                    group.addPreference(this)
                }
            }
            RestrictionEntry.TYPE_CHOICE -> {
                CustomListPreference(context).apply {
                    key = item.key
                    title = item.title ?: (item.key + "*")
                    entries = item.choiceEntries
                    entryValues = item.choiceValues
                    value = item.selectedString
                    // The summary shows the entry matching the current value.
                    summaryProvider = ListPreference.SimpleSummaryProvider.getInstance()
                    group.addPreference(this)
                }
            }
            RestrictionEntry.TYPE_MULTI_SELECT -> {
                CustomMultiSelectListPreference(context).apply {
                    key = item.key
                    title = item.title ?: (item.key + "*")
                    entries = item.choiceEntries
                    entryValues = item.choiceValues
                    val restrictions = item.allSelectedStrings
                    // Multi-select values are a set, so duplicate selected strings collapse into
                    // one.
                    values = restrictions.toSet()
                    group.addPreference(this)
                }
            }
            RestrictionEntry.TYPE_STRING -> {
                CustomEditTextPreference(context).apply {
                    key = item.key
                    title = item.title ?: (item.key + "*")
                    text = item.selectedString
                    summary = item.description
                    group.addPreference(this)
                }
            }
            RestrictionEntry.TYPE_INTEGER -> {
                CustomEditTextPreference(context).apply {
                    key = item.key
                    title = item.title ?: (item.key + "*")
                    text = item.selectedString
                    // Only the keyboard differs from the string case; the value is still held as
                    // text.
                    inputType = InputType.TYPE_CLASS_NUMBER
                    group.addPreference(this)
                }
            }
            RestrictionEntry.TYPE_BUNDLE -> {
                hierarchicalKeys.add(item.key)
                // Three layouts: a link, placed inline or in its own category, when the bundle
                // carries a new-page marker; a plain link when the parent page asked for child
                // groups in new pages; otherwise an inline category holding its children.
                if (needToShowInNewPage(item)) {
                    val preference = Preference(context)
                    preference.key = item.key
                    preference.title = item.title ?: (item.key + "*")
                    if(needShowPlaceHolderInline(item)) {
                        group.addPreference(preference)
                    } else {
                        val preferenceCategory = PreferenceCategory(context)
                        group.addPreference(preferenceCategory)
                        preferenceCategory.addPreference(preference)
                    }

                    // Only the parent-and-child marker makes the new page render its own nested
                    // bundles as links too.
                    val showChildGroupsInNewPage = needToShowItsChildrenInNewPage(item)

                    preference.onPreferenceClickListener = OnClickListener(
                        showChildGroupsInNewPage, hierarchicalKeys)

                    preference
                } else if (mShowChildGroupsInNewPage) {
                    // The upper level asks to show the children in a new page
                    val preference = Preference(context).apply {
                        key = item.key
                        title = item.title ?: (item.key + "*")
                        group.addPreference(this)
                    }
                    // Passes true on, so every deeper level reached through this branch also opens
                    // in new pages.
                    preference.onPreferenceClickListener = OnClickListener(
                        true,
                        hierarchicalKeys
                    )
                    preference
                } else {
                    // If it is decided not to show things in new page, bundle type meant show things
                    // in categories.
                    PreferenceCategory(context).also {
                        it.key = item.key
                        it.title = item.title ?: (item.key + "*")
                        group.addPreference(it)
                        for (child in item.restrictions) {
                            // Each child gets its own copy of the key list, so siblings never see
                            // each other's keys.
                            createPreference(it, hierarchicalKeys.toMutableList(), child)
                        }
                    }
                }
            }
            else -> null
        }?.apply {
            // Values are never written to shared preferences; they reach the view model only
            // through onPreferenceChange.
            isPersistent = false

            // Editing is wired only when the license allows profile editing and the admin UI is
            // active; the summary colour then marks the value as editable.
            if (LicenseState.INSTANCE.canEditProfile()
                && RoleState.INSTANCE.isAdminUI()
            ) {
                this.seslSetSummaryColor(
                    ThemeUtil.getColorResCompat(
                        context,
                        android.R.attr.colorPrimaryDark
                    )
                )
                onPreferenceChangeListener = this@ScannerSettingsFragment
            } else {
                // Otherwise value widgets are disabled but not drawn as disabled, while exact
                // Preference links and PreferenceCategory headers stay enabled, which leaves
                // sub-pages reachable. Subclasses such as CustomSwitchPreference fail the
                // exact-class check and are disabled.
                if (this.javaClass != Preference::class.java
                    && this.javaClass != PreferenceCategory::class.java
                ) {
                    isEnabled = false
                    shouldDisableView = false
                }
            }
            // Dialogs reuse the entry's title and description and label the confirm button as
            // save.
            if (this is DialogPreference) {
                this.dialogTitle = item.title
                this.dialogMessage = item.description
                this.setPositiveButtonText(getString(R.string.button_text_save))
            }
        }
    }

    /**
     * True only when the bundle has a SHOW_PARENT_GROUP_PLACEHOLDER_INLINE child of TYPE_NULL; a
     * missing marker or one of another type gives false.
     */
    private fun needShowPlaceHolderInline(item: RestrictionEntry): Boolean {
        RestrictionsHelper.getEntryInBundleRestriction(
            item,
            SHOW_PARENT_GROUP_PLACEHOLDER_INLINE
        )?.let {
            if (RestrictionEntry.TYPE_NULL == it.type) {
                return true
            }
        }
        return false
    }

    /**
     * Either marker opens the bundle in a new page; the parent-and-child marker is checked after
     * the parent-only one.
     */
    private fun needToShowInNewPage(item: RestrictionEntry): Boolean {
        RestrictionsHelper.getEntryInBundleRestriction(
            item,
            SHOW_PARENT_GROUP_IN_NEW_PAGE
        )?.let {
            if (RestrictionEntry.TYPE_NULL == it.type) {
                return true
            }
        }
        RestrictionsHelper.getEntryInBundleRestriction(
            item,
            SHOW_PARENT_AND_CHILD_GROUPS_IN_NEW_PAGE
        )?.let {
            if (RestrictionEntry.TYPE_NULL == it.type) {
                return true
            }
        }

        return false
    }

    /**
     * Unlike needToShowInNewPage, the parent-only marker is ignored here.
     */
    private fun needToShowItsChildrenInNewPage(item: RestrictionEntry): Boolean {
        RestrictionsHelper.getEntryInBundleRestriction(
            item,
            SHOW_PARENT_AND_CHILD_GROUPS_IN_NEW_PAGE
        )?.let {
            if (RestrictionEntry.TYPE_NULL == it.type) {
                return true
            }
        }
        return false
    }
}
