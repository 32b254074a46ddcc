/*
 * Shows and fills the settings screen of one scanning profile, and is the shared base of a
 * writable and a read-only variant, chosen by showProfileDetail from license and role.
 * onCreatePreferences inflates the XML, looks up the fixed preferences, attaches observers to
 * ProfileDetailViewModel's LiveData and only then asks it to load the profile. Each observer
 * rebuilds or fills one area: applications, camera scanners, keystroke, BDF, ADF rule names and
 * intent output. Restriction entries reach preferences through the Mapper tables and setValue. The
 * fragment is registered on EventBus between onCreate and onDestroy so that profile-updated events
 * reload the ADF rule names.
 */
package com.samsung.android.app.smartscan.ui.profile.view

import android.content.Context
import android.content.RestrictionEntry
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.preference.DropDownPreference
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceDialogFragmentCompat
import androidx.preference.PreferenceGroup
import androidx.preference.TwoStatePreference
import androidx.preference.seslSetSummaryColor
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.SmartScanApplication
import com.samsung.android.app.smartscan.core.plugin.PluginManager
import com.samsung.android.app.smartscan.core.plugin.PluginWrapper
import com.samsung.android.app.smartscan.domain.model.AppInfo
import com.samsung.android.app.smartscan.domain.model.IntentOutputItem
import com.samsung.android.app.smartscan.profile.RestrictionsHelper
import com.samsung.android.app.smartscan.ui.BaseAppBarPreferenceFragment
import com.samsung.android.app.smartscan.ui.FragmentController
import com.samsung.android.app.smartscan.ui.common.Constants
import com.samsung.android.app.smartscan.ui.common.EventToFragment
import com.samsung.android.app.smartscan.ui.common.LicenseState
import com.samsung.android.app.smartscan.ui.common.MsgEvent
import com.samsung.android.app.smartscan.ui.common.RoleState
import com.samsung.android.app.smartscan.ui.common.utils.ThemeUtil
import com.samsung.android.app.smartscan.ui.lib.preference.CustomEditTextPreference
import com.samsung.android.app.smartscan.ui.lib.preference.CustomEditTextPreferenceDialog
import com.samsung.android.app.smartscan.ui.lib.preference.CustomListPreference
import com.samsung.android.app.smartscan.ui.lib.preference.CustomSwitchPreference
import com.samsung.android.app.smartscan.ui.lib.preference.ExpandablePreferenceGroup
import com.samsung.android.app.smartscan.ui.lib.preference.RadioButtonPreference
import com.samsung.android.app.smartscan.ui.profile.data.ProfileDetailViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class ProfileDetailFragmentBase : BaseAppBarPreferenceFragment() {

    companion object {
        /**
         * Tag that onDisplayPreferenceDialog looks up before showing a custom dialog, so that a
         * second dialog is not stacked on an open one.
         */
        private const val DIALOG_FRAGMENT_TAG = "androidx.preference.PreferenceFragment.DIALOG"
        const val TAG = "ProfileDetailFragment"

        /**
         * Picks the title and the fragment class. For example, key "profile0" gets the
         * default-profile title string, while key "Warehouse" gets the title "Warehouse"
         * unchanged.
         */
        fun showProfileDetail(
            controller: FragmentController,
            context: Context,
            profileKey: String
        ) {

            val bundle = Bundle().apply {
                putString(
                    "profile_key",
                    profileKey
                )
                if (profileKey == "profile0")
                    putString(
                        "android.intent.extra.TITLE",
                        context.getString(R.string.appbar_title_default_scanning_profile)
                    )
                else
                    putString(
                        "android.intent.extra.TITLE",
                        profileKey
                    )
            }
            // The writable fragment needs both checks to pass. If either the license refuses
            // editing or the role is not admin UI, the read-only fragment is used.
            val targetFragment =
                if (LicenseState.INSTANCE.canEditProfile() && RoleState.INSTANCE.isAdminUI())
                    ProfileDetailWritableFragment::class.java
                else
                    ProfileDetailReadOnlyFragment::class.java

            controller.showFragmentInSubPane(targetFragment, bundle, true, true)
        }
    }

    /**
     * Each Triple holds a preference key, a restriction key and an analytics menu constant.
     * onStrokeConfigLoaded looks a preference key up by restriction key, so
     * "keystroke_send_tab_as" leads to the preference "key_keystroke_output_send_tab_as".
     */
    protected val mKeystrokeKeyMap: Mapper<String, String, String> = Mapper(
        Triple("key_keystroke_output_send_enter_as", "keystroke_send_line_feed_as", Constants.KnoxAnalyticsConstants.MENU_SAVE_ENTER),
        Triple("key_keystroke_output_send_enter_as", "keystroke_send_line_feed_as", Constants.KnoxAnalyticsConstants.MENU_SAVE_ENTER),
        Triple("key_keystroke_output_send_tab_as", "keystroke_send_tab_as", Constants.KnoxAnalyticsConstants.MENU_SAVE_TAB),
        Triple(
            "key_keystroke_output_send_carriage_return_as",
            "keystroke_send_carriage_return_as",
            Constants.KnoxAnalyticsConstants.MENU_SAVE_CARRIAGE
        ),
        Triple(
            "key_keystroke_output_send_ascii_printable_chars_as",
            "keystroke_send_ascii_printable_chars_as",
            Constants.KnoxAnalyticsConstants.MENU_SAVE_ASCII_PRINTABLE
        ),
        Triple(
            "key_keystroke_output_send_ascii_controllable_chars_as",
            "keystroke_send_ascii_control_chars_as",
            Constants.KnoxAnalyticsConstants.MENU_SAVE_ASCII_CONTROL
        ),
        Triple("key_keystroke_output_key_event_delay", "keystroke_character_delay", Constants.KnoxAnalyticsConstants.MENU_KEY_EVENT_DELAY)
    )

    /**
     * Same shape as the keystroke table, used by onBdfConfigLoaded. For example, restriction
     * "append_tab" fills preference "key_keystroke_output_bdf_send_tab".
     */
    protected val mBDFKeyMap: Mapper<String, String, String> = Mapper(
        Triple("key_keystroke_output_bdf_prefix_to_data", "prefix_to_data", Constants.KnoxAnalyticsConstants.MENU_PREFIX),
        Triple("key_keystroke_output_bdf_suffix_to_data", "postfix_to_data", Constants.KnoxAnalyticsConstants.MENU_SUFFIX),
        Triple("key_keystroke_output_bdf_send_tab", "append_tab", Constants.KnoxAnalyticsConstants.MENU_APPEND_TAB),
        Triple("key_keystroke_output_bdf_send_enter", "append_enter", Constants.KnoxAnalyticsConstants.MENU_APPEND_ENTER),
        Triple("key_keystroke_output_bdf_send_as_hex", "send_as_hex", Constants.KnoxAnalyticsConstants.MENU_SEND_HEX)
    )

    /**
     * Pairs the generic hardware switch with its restriction key. The switch's state is set from
     * mGenericHardwareConfig rather than through this table.
     */
    protected val mOtherConfigMap: Mapper<String, String, String> = Mapper(
        Triple(
            "key_generic_hardware",
            "generic_hardware_scanner",
            "TODO KnoxAnalytics"
        )
    )

    /**
     * The preference keys here are only base keys. onIntentOutputLoaded appends "@" plus a package
     * name, because the same group is inflated once per package.
     */
    protected val mIntentOutputKeyMap: Mapper<String, String, String> = Mapper(
        Triple("key_intent_output_action", "intent_action", ""),
        Triple("key_intent_output_category", "intent_category", ""),
        Triple("key_intent_output_delivery_method", "intent_delivery", ""),
        Triple(
            "key_intent_output_package_name",
            "intent_component_information",
            ""
        )//suffix @ packageName
    )

    /**
     * Keyed by Any so that display labels and Booleans share one table. Both "None" and false map
     * to "0", and true maps to "1".
     */
    protected val mDetailValueMap: MutableMap<Any, String> = mutableMapOf<Any, String>(
        "None" to "0",
        "Key event" to "1",
        "String" to "2",
        "Both String and Key event" to "3",
        false to "0",
        true to "1",
    )

    /**
     * Set in onCreatePreferences. onDestroy checks isInitialized because the fragment can be
     * destroyed before that method has run.
     */
    protected lateinit var mProfileConfigViewModel: ProfileDetailViewModel

    protected lateinit var mProfileKey: String
    /**
     * True only for the profile keyed "profile0". It hides or shows the default-profile
     * description and decides whether the application list is observed.
     */
    protected var mIsDefaultProfile: Boolean = false

    protected lateinit var mApplicationCategory: PreferenceCategory
    protected lateinit var mApplicationDescription: Preference
    protected lateinit var mManageApplicationButton: Preference

    /**
     * Used only when the profile has exactly one scanner. In that case it is emptied and gets a
     * single engine-settings entry.
     */
    private lateinit var mCategoryScannerType: PreferenceGroup
    protected lateinit var mCategoryScannerTypeCamera: ExpandablePreferenceGroup

    protected lateinit var mGenericHardware: CustomSwitchPreference

    protected lateinit var mADFSettings: Preference

    protected lateinit var mIntentOutputAppCategory: PreferenceCategory
    protected lateinit var mManageIntentOutputButton: Preference

    /**
     * Order matters: the XML must be inflated before any findPreference call. updateView is called
     * last, after every observer is attached, so the loaded values reach them.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {

        setPreferencesFromResource(R.xml.settings_profile_detail, rootKey)

        // The "profile_key" argument is required and is put by showProfileDetail; without it these
        // !! throw.
        val profileKey = arguments!!.getString("profile_key")!!
        mIsDefaultProfile = profileKey == "profile0"
        mProfileKey = profileKey

        mApplicationCategory = findPreference("key_category_applications")!!
        mApplicationDescription = findPreference("key_default_profile_application_description")!!
        mApplicationDescription.isVisible = mIsDefaultProfile

        mManageApplicationButton = findPreference("key_manage_applications")!!

        mCategoryScannerType = findPreference("category_scanner_type")!!
        mCategoryScannerTypeCamera = findPreference("key_scanner_type_camera_list")!!

        mGenericHardware = findPreference("key_generic_hardware")!!
        // Hidden here, yet its checked state is still kept in step by the mGenericHardwareConfig
        // observer below.
        mGenericHardware.isVisible = false

        mADFSettings = findPreference("key_advanced_data_formatting")!!

        mIntentOutputAppCategory = findPreference("key_category_intent_output")!!
        mManageIntentOutputButton = findPreference("key_manage_intent_output_packages")!!

        mProfileConfigViewModel = ViewModelProvider(
            this,
            SmartScanApplication.viewModelFactory
        )[ProfileDetailViewModel::class.java]

        // The default profile never observes the application list, so its category keeps the XML
        // contents together with the description shown above.
        if (!mIsDefaultProfile) {
            mProfileConfigViewModel.mApplicationConfig.observe(this) { appList ->
                onApplicationsLoaded(appList)
            }
        }

        mProfileConfigViewModel.mCameraScannersConfig.observe(this) { pair ->
            onCreateCameraScanners(pair)
        }

        // A null entry leaves the switch unchecked.
        mProfileConfigViewModel.mGenericHardwareConfig.observe(this) { entry ->
            mGenericHardware.isChecked = entry?.selectedState ?: false
        }

        mProfileConfigViewModel.mStrokeConfig.observe(this) { entry ->
            onStrokeConfigLoaded(entry)
        }

        // A value the ViewModel already holds is drawn at once while the lifecycle is still
        // INITIALIZED. Later values are drawn only while RESUMED, so a value arriving while the
        // fragment is only STARTED is skipped.
        if (mProfileConfigViewModel.mIntentOutputConfig.value != null
            && Lifecycle.State.INITIALIZED == lifecycle.currentState
        ) {
            onIntentOutputLoaded(mProfileConfigViewModel.mIntentOutputConfig.value!!)
        }
        mProfileConfigViewModel.mIntentOutputConfig.observe(this) { config ->
            if (Lifecycle.State.RESUMED == lifecycle.currentState) {
                onIntentOutputLoaded(config)
            }
        }
        mProfileConfigViewModel.mBdfConfig.observe(this) { entry ->
            onBdfConfigLoaded(entry)
        }
        mProfileConfigViewModel.mRuleNames.observe(this) { rulesNames ->
            onAdfConfigLoaded(rulesNames)
        }

        mProfileConfigViewModel.updateView(mProfileKey)
    }

    private fun addPreferencesFromResource(
        preferencesResId: Int,
        keyExtension: String,
        targetGroup: PreferenceGroup
    ) {
        val screen = preferenceScreen
        val initialCount = screen.preferenceCount

        addPreferencesFromResource(preferencesResId)

        // Move every newly added preference from the screen into the given group
        while (screen.preferenceCount > initialCount) {
            val preference = screen.getPreference(initialCount)
            preference.key = preference.key + keyExtension
            screen.removePreference(preference)
            targetGroup.addPreference(preference)
        }
    }

    /**
     * Called when an application row built by onApplicationsLoaded is tapped; each subclass
     * decides what follows.
     */
    protected abstract fun onClickApplication(appInfo: AppInfo)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy; onMessageEvent below is the subscriber this
        // registration serves.
        EventBus.getDefault().register(this)
    }

    /** The ADF screen reports its changes when it closes: the rule names shown here are reloaded. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventToFragment) {
        // The key check skips events that arrive before onCreatePreferences has stored the profile
        // key.
        if (event.eventCode == MsgEvent.EVENT_PROFILE_UPDATED && ::mProfileKey.isInitialized) {
            mProfileConfigViewModel.updateADFView(mProfileKey)
        }
    }

    override fun onDestroy() {
        // Skipped when onCreatePreferences never ran, since the lateinit ViewModel would throw on
        // access.
        if (::mProfileConfigViewModel.isInitialized) {
            mProfileConfigViewModel.mApplicationConfig.removeObservers(this)
            mProfileConfigViewModel.mCameraScannersConfig.removeObservers(this)
            mProfileConfigViewModel.mGenericHardwareConfig.removeObservers(this)
            mProfileConfigViewModel.mStrokeConfig.removeObservers(this)
            mProfileConfigViewModel.mBdfConfig.removeObservers(this)
            mProfileConfigViewModel.mRuleNames.removeObservers(this)
            mProfileConfigViewModel.mIntentOutputConfig.removeObservers(this)
        }

        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun onApplicationsLoaded(applications: List<AppInfo>) {
        // removeAll also drops mManageApplicationButton, which is why it is added back at the end,
        // after the application rows.
        mApplicationCategory.removeAll()

        for (app in applications) {
            val appPreference = Preference(context).apply {
                isIconSpaceReserved = true
                title = app.appName
                icon = app.icon

                order = 0

                val activitiesQuantity = app.count
                // Int.MAX_VALUE is read as "all activities". Any other count picks a plural string
                // with that count, so 3 gives the plural form for 3.
                summary = if (activitiesQuantity == Int.MAX_VALUE) {
                    resources.getString(R.string.summary_all_activities)
                } else {
                    resources.getQuantityString(
                        R.plurals.summary_suffix_activities,
                        activitiesQuantity,
                        activitiesQuantity
                    )
                }

                setOnPreferenceClickListener {
                    onClickApplication(app)
                    true
                }

                // Valid apps get their summary in colorPrimaryDark and invalid ones in
                // textColorSecondary.
                if (app.isValid) {
                    seslSetSummaryColor(
                        ThemeUtil.getColorResCompat(
                            context!!,
                            android.R.attr.colorPrimaryDark
                        )
                    )
                } else {
                    seslSetSummaryColor(
                        ThemeUtil.getColorResCompat(
                            context!!,
                            android.R.attr.textColorSecondary
                        )
                    )
                }
            }

            mApplicationCategory.addPreference(appPreference)
        }

        mApplicationCategory.addPreference(mManageApplicationButton)
    }

    private fun onCreateCameraScanners(
        scanners: Pair<RestrictionEntry?, String>
    ) {

        // The pair holds the scanners' restriction entry and the key of the selected camera. A
        // null entry or null nested restrictions throw here.
        val restriction = scanners.first?.restrictions!!
        val selectedCamera = scanners.second

        // With exactly one scanner, the radio list is hidden and a single engine-settings entry is
        // shown, but only if that scanner has a nested "name" entry. Any other count, including
        // zero, builds the camera radio list.
        if (restriction.size == 1) {
            mCategoryScannerType.removeAll()

            mCategoryScannerTypeCamera.isVisible = false

            val entry = restriction.first()!!
            val scannerKey = entry.key

            val scanSettings = RestrictionsHelper.getEntryInBundleRestriction(entry, "name")

            if (scanSettings != null) {
                val pref = Preference(context).also {
                    it.title =
                        getString(R.string.pref_title_scan_engine_settings)
                    it.summaryProvider
                    it.summary =
                        getString(R.string.pref_summary_scan_engine_settings)
                    it.setOnPreferenceClickListener {
                        // Passing true makes showScannerSettings use the generic engine-settings
                        // title instead of the scanner's name.
                        showScannerSettings(scannerKey, true)
                        true
                    }
                }

                mCategoryScannerType.addPreference(pref)
            }
        } else {
            mCategoryScannerTypeCamera.removeAll()

            // Rebuilds the radio list from scratch, so scanners that are no longer listed
            // disappear on reload.
            for (entry in restriction) {
                val pluginName = entry.key

                // An entry key is matched against the displayName of connected plugins. Entries
                // with no connected plugin, or whose plugin is not of type CAMERA, get no row.
                val plugin =
                    PluginManager.getConnectedPlugins().firstOrNull { it.displayName == pluginName }

                if (plugin?.type == PluginWrapper.PluginType.CAMERA) {

                    val scannerName =
                        RestrictionsHelper.getEntryInBundleRestriction(entry, "name")

                    if (scannerName != null) {
                        val fixedScanner = RadioButtonPreference(context).also {
                            it.title = scannerName.selectedString
                            it.summaryProvider
                            it.summary = getString(
                                R.string.pref_summary_scanner_type_camera,
                                scannerName.selectedString
                            )
                            // Only the row whose key equals the selected camera key starts
                            // checked.
                            it.isChecked = pluginName == selectedCamera
                            // Tapping the radio stores the choice through the ViewModel, then
                            // tells the group which row was clicked so that it can update the
                            // other rows.
                            it.setOnRadioClickListener { clicked ->
                                mProfileConfigViewModel.selectCameraScanner(
                                    mProfileKey,
                                    pluginName
                                )
                                mCategoryScannerTypeCamera.notifySelectionChanged(clicked)
                            }
                            // Tapping the row itself opens that scanner's own settings, not the
                            // selection.
                            it.setOnPreferenceClickListener {
                                showScannerSettings(pluginName, false)
                                true
                            }
                        }

                        mCategoryScannerTypeCamera.addPreference(fixedScanner)
                    }
                }
            }
        }

        // Hook for subclasses, called after either branch has built its preferences.
        onScannersCreated()
    }

    open fun onScannersCreated() {}

    private fun onStrokeConfigLoaded(
        strokeEntry: RestrictionEntry?,
    ) {

        // Nested entries whose keys have no mapping in mKeystrokeKeyMap are ignored. A null entry
        // throws.
        val restriction = strokeEntry?.restrictions!!
        for (restrictionEntry in restriction) {
            val restrictionEntryKey = restrictionEntry.key
            val prefKey = mKeystrokeKeyMap.prefOf(restrictionEntryKey)
            if (prefKey != null) {
                val entry = restrictionEntry
                setValue(prefKey, entry)
            }
        }
    }

    private fun onBdfConfigLoaded(
        bdfEntry: RestrictionEntry?
    ) {

        // Same flow as onStrokeConfigLoaded, but resolved through mBDFKeyMap.
        val restriction = bdfEntry?.restrictions!!

        for (restrictionEntry in restriction) {
            val restrictionEntryKey = restrictionEntry.key
            val prefKey = mBDFKeyMap.prefOf(restrictionEntryKey)
            if (prefKey != null) {
                val entry = restrictionEntry
                setValue(prefKey, entry)
            }
        }
    }

    /**
     * A value is written only when the entry type and the preference class fit one of these pairs;
     * any other mix leaves the preference unchanged. The key must exist in the inflated XML, or
     * the !! throws.
     */
    private fun setValue(key: String, entry: RestrictionEntry) {
        val pref = findPreference<Preference>(key)!!
        if (RestrictionEntry.TYPE_BOOLEAN == entry.type && pref is TwoStatePreference) {
            pref.isChecked = entry.selectedState
        } else if (RestrictionEntry.TYPE_INTEGER == entry.type && pref is EditTextPreference) {
            // Integers are shown as text, so 50 becomes "50".
            pref.text = "${entry.intValue}"
        } else if (RestrictionEntry.TYPE_STRING == entry.type && pref is EditTextPreference) {
            pref.text = entry.selectedString
        } else if (RestrictionEntry.TYPE_CHOICE == entry.type && pref is ListPreference) {
            pref.value = entry.selectedString
        } else if (RestrictionEntry.TYPE_CHOICE == entry.type && pref is DropDownPreference) {
            pref.value = entry.selectedString
        }
    }

    protected open fun onAdfConfigLoaded(ruleNames: List<String>) {

        // Uses joinToString's default separator, so ["A", "B"] becomes "A, B".
        mADFSettings.summary = ruleNames.joinToString()

        mADFSettings.setOnPreferenceClickListener {
            showADFSettings()
            // This fragment is itself subscribed, so the event it posts makes onMessageEvent ask
            // the ViewModel to reload the rule names.
            EventBus.getDefault().post(EventToFragment(MsgEvent.EVENT_PROFILE_UPDATED))
            true
        }
    }

    protected open fun onIntentOutputLoaded(
        packages: List<IntentOutputItem>
    ) {

        // Clears the category, including mManageIntentOutputButton, which is added back as the
        // last item below.
        mIntentOutputAppCategory.removeAll()
        for (item in packages) {
            val suffix = "@${item.packageName}"

            addPreferencesFromResource(
                R.xml.intent_input_group,
                suffix,
                mIntentOutputAppCategory
            )

            var pref =
                findPreference<Preference>(mIntentOutputKeyMap.prefOf("intent_component_information") + suffix)!!
            pref.title = item.appName
            pref.summary = item.packageName
            pref.icon = item.icon

            pref =
                findPreference<Preference>(mIntentOutputKeyMap.prefOf("intent_action") + suffix)!!
            (pref as CustomEditTextPreference).text = item.action

            pref =
                findPreference<Preference>(mIntentOutputKeyMap.prefOf("intent_category") + suffix)!!
            (pref as CustomEditTextPreference).text = item.category

            pref =
                findPreference<Preference>(mIntentOutputKeyMap.prefOf("intent_delivery") + suffix)!!
            (pref as CustomListPreference).value = item.intent_delivery
        }

        // With no packages the button reads as a selection prompt; otherwise it reads as managing
        // the existing list.
        if (packages.isEmpty()) {
            mManageIntentOutputButton.title =
                getString(R.string.pref_title_select_app_packages)

        } else {
            mManageIntentOutputButton.title =
                getString(R.string.pref_title_manage_app_packages)
        }
        mIntentOutputAppCategory.addPreference(mManageIntentOutputButton)
    }

    private fun showADFSettings() {
        // Without a controller nothing opens.
        mFragmentController?.let {
            ADFFragment.showADFFragment(it, mProfileKey)
        }
    }

    private fun showScannerSettings(
        scannerName: String,
        hasOnlyOneScanner: Boolean = false
    ) {
        mFragmentController?.let {

            // With one scanner the title is generic. Otherwise the scanner key comes first, so "X"
            // gives "X" followed by a space and the settings-suffix string.
            val title =
                if (hasOnlyOneScanner)
                    getString(R.string.pref_title_scan_engine_settings)
                else
                    "$scannerName ${getString(R.string.appbar_title_suffix_settings)}"

            val profileKey = mProfileKey

            val bundle = Bundle().apply {
                putString(
                    "android.intent.extra.TITLE",
                    title
                )
                putString(
                    "profile_key",
                    profileKey
                )
                // A one-element hierarchy that names the scanner whose settings are opened.
                putStringArray(
                    "settings_hierarchy",
                    arrayOf(scannerName)
                )
            }

            it.showFragmentInSubPane(
                ScannerSettingsFragment::class.java,
                bundle,
                false,
                false
            )
        }
    }

    /* DIALOG SUPPORT METHODS */
    override fun onDisplayPreferenceDialog(preference: Preference) {
        // Only the two custom preference types get a custom dialog; every other type is handed to
        // super.
        var dialogFragment: PreferenceDialogFragmentCompat? = null

        when (preference) {
            is CustomEditTextPreference -> {
                val key = preference.key
                dialogFragment = CustomEditTextPreferenceDialog.newInstance(
                    key,
                    preference.mValidationCode
                )
            }

            is CustomListPreference -> {
                val key = preference.key
                dialogFragment = CustomListPreference.CustomListPreferenceDialogFragment.newInstance(key)
            }
        }

        // super handles the preference when no custom dialog was made or a dialog with the tag is
        // already open; otherwise the custom one is shown.
        if (dialogFragment == null || fragmentManager!!.findFragmentByTag(DIALOG_FRAGMENT_TAG) != null) {
            super.onDisplayPreferenceDialog(preference)
        } else {
            // PreferenceDialogFragmentCompat finds its preference through the target fragment, so
            // this call has to come before show.
            @Suppress("DEPRECATION")
            dialogFragment.setTargetFragment(this, 0)

            dialogFragment.show(fragmentManager!!, DIALOG_FRAGMENT_TAG)
        }
    }

}

/** Shows a profile's detail through this controller, as ProfileDetailFragmentBase.showProfileDetail does. */
fun FragmentController.showProfileDetail(activity: Context, profileKey: String) =
    ProfileDetailFragmentBase.showProfileDetail(this, activity, profileKey)
