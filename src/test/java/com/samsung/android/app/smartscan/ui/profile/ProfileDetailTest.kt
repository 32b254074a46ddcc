/*
 * Robolectric tests that drive the profile detail screen and the screens it opens, then check what
 * ProfileManager stores. Each test starts from the admin setup in admin(), which installs a fake
 * "Shop" app and creates profile "Alpha" covering that package. The tests then open screens
 * through ProfileScreens and act on preferences, rows, menus and dialogs. Saves can finish after
 * the action that started them, so each change is followed by settle or eventually, which poll the
 * stored restriction entries until the expected value appears or the polling runs out.
 * closeScreens destroys whatever a test left open.
 */
package com.samsung.android.app.smartscan.ui.profile

import android.content.ComponentName
import android.content.Intent
import android.content.RestrictionEntry
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import com.google.android.material.textfield.TextInputLayout
import com.samsung.android.app.smartscan.core.plugin.PluginManager
import com.samsung.android.app.smartscan.core.plugin.PluginWrapper
import com.samsung.android.app.smartscan.plugin.BarcodeData
import com.samsung.android.app.smartscan.plugin.ScannerDevice
import com.samsung.android.app.smartscan.ui.profile.view.ScannerSettingsFragment
import com.samsung.android.app.smartscan.ui.profile.view.ADFFragment
import com.samsung.android.app.smartscan.ui.profile.data.ADFViewModel
import com.samsung.android.app.smartscan.SmartScanApplication
import androidx.lifecycle.ViewModelProvider
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.apppickerview.widget.AppPickerView
import androidx.fragment.app.FragmentActivity
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.MultiSelectListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceGroup
import androidx.preference.TwoStatePreference
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.framework.Interactors
import com.samsung.android.app.smartscan.profile.RestrictionsHelper
import com.samsung.android.app.smartscan.ui.ActivityWrapper
import com.samsung.android.app.smartscan.ui.common.RoleState
import com.samsung.android.app.smartscan.ui.common.utils.SharedPreferencesUtil
import com.samsung.android.app.smartscan.ui.profile.ProfileScreens.detail
import com.samsung.android.app.smartscan.ui.profile.ProfileScreens.done
import com.samsung.android.app.smartscan.ui.profile.ProfileScreens.eventually
import com.samsung.android.app.smartscan.ui.profile.ProfileScreens.enterName
import com.samsung.android.app.smartscan.ui.profile.ProfileScreens.installApp
import com.samsung.android.app.smartscan.ui.profile.ProfileScreens.next
import com.samsung.android.app.smartscan.ui.profile.ProfileScreens.returnResult
import com.samsung.android.app.smartscan.ui.profile.ProfileScreens.rows
import com.samsung.android.app.smartscan.ui.profile.ProfileScreens.settle
import com.samsung.android.app.smartscan.ui.profile.ProfileScreens.texts
import com.samsung.android.app.smartscan.ui.profile.view.ProfileDetailFragmentBase
import com.samsung.android.app.smartscan.ui.profile.view.ProfileDetailReadOnlyFragment
import com.samsung.android.app.smartscan.ui.profile.view.worker.WorkerProfileListFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileDetailTest {
    /**
     * The Robolectric application, used for strings, the package manager and Interactors.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs after each test, so activities left open by one test do not react to the next one.
     */
    @After
    fun closeScreens() = ProfileScreens.closeAll()

    @Before
    fun admin() {
        // Sets up the admin role and license state before any screen is opened; the worker test
        // switches the role afterwards.
        ProfileScreens.admin()
        // Main is listed first, so installApp makes it the launcher activity; Pay is the second
        // activity that the activity screens list.
        installApp("org.example.shop", "Shop", "org.example.shop.Main", "org.example.shop.Pay")
        // The creation callback is ignored; only the setActivities call below is waited on through
        // done, for up to five seconds.
        ProfileManager.createProfile("Alpha") {}
        // Stores the bare package name; entries with a slash name single activities, as the apps
        // test shows.
        done { ProfileManager.setActivities("Alpha", listOf("org.example.shop"), it) }
    }

    /**
     * Looks up a preference by key and casts it to T; the !! makes a missing key fail the test
     * right at the lookup.
     */
    private fun <T : Preference> ProfileDetailFragmentBase.pref(key: String) = findPreference<T>(key)!!

    /**
     * Reads the stored entry at a key path, for example ("bdf", "prefix_to_data"), from the
     * profile ProfileManager holds now, so each call sees the latest save.
     */
    private fun entry(profile: String, vararg keys: String) =
        RestrictionsHelper.getEntryInBundleRestriction(ProfileManager.getProfile(profile)!!, arrayOf(*keys))!!

    /**
     * Blocks the test thread on the suspend call that loads the profile's detail model, whose
     * mApps, mRuleNames and mIntentsConfig the tests check.
     */
    private fun stored(profile: String) = runBlocking { Interactors(app).getProfileDetail(profile)!! }

    /** Closes the detail screen, as the user leaves it. */
    private fun close(detail: ProfileDetailFragmentBase) {
        // Lets pending saves and loads run before the activity is torn down.
        settle()
        ProfileScreens.close(detail.requireActivity())
    }

    @Test
    fun showsTheProfilesStoredValues() {
        // Values are set through ProfileManager before the screen opens, so the screen must show
        // them on its first load.
        done { ProfileManager.updateProfile("Alpha", arrayOf("keystroke", "keystroke_send_tab_as"), "2", it) }
        done { ProfileManager.updateProfile("Alpha", arrayOf("bdf", "prefix_to_data"), "A-", it) }
        done { ProfileManager.updateIntentOutputPackages("Alpha", arrayOf("org.example.shop"), it) }
        val profile = ProfileManager.getProfile("Alpha")!!
        // The rule is built from a template, named, and made the only rule under adf/rules; the
        // whole profile is then saved, and settle lets that save land.
        val rule = ProfileManager.createADFRuleTemplate()!!
        RestrictionsHelper.getEntryInBundleRestriction(rule, "name")!!.selectedString = "Rule1"
        RestrictionsHelper.getEntryInBundleRestriction(profile, arrayOf("adf", "rules"))!!.restrictions = arrayOf(rule)
        ProfileManager.updateProfile(profile) { _, _ -> }
        settle()

        val detail = detail("Alpha")
        // "Shop" is the label installApp gave the package, so the applications category shows
        // labels, not package names.
        assertEquals("Shop", detail.pref<PreferenceGroup>("key_category_applications").getPreference(0).title)
        assertEquals(app.getString(R.string.pref_title_scan_engine_settings),
            detail.pref<PreferenceGroup>("category_scanner_type").getPreference(0).title)
        assertEquals("2", detail.pref<ListPreference>("key_keystroke_output_send_tab_as").value)
        assertEquals("A-", detail.pref<EditTextPreference>("key_keystroke_output_bdf_prefix_to_data").text)
        // With one rule named Rule1, the ADF entry's summary is that name.
        assertEquals("Rule1", detail.pref<Preference>("key_advanced_data_formatting").summary)
        // Intent output preferences are keyed per package, with "@" followed by the package name.
        assertEquals("Shop", detail.pref<Preference>("key_intent_output_package_name@org.example.shop").title)
    }

    /** Adds entries to a profile's camera engine "Belritra", as a managed configuration would. */
    private fun addScannerSettings(profile: String, vararg settings: RestrictionEntry) {
        // Reads the profile, appends to the children of its scanners/Belritra bundle, and saves
        // the whole profile; the array sum builds a new array, so it must be assigned back before
        // saving.
        val stored = ProfileManager.getProfile(profile)!!
        val scanner = RestrictionsHelper.getEntryInBundleRestriction(stored, arrayOf("scanners", "Belritra"))!!
        scanner.restrictions = scanner.restrictions + settings
        ProfileManager.updateProfile(stored) { _, _ -> }
    }

    @Test
    fun theCameraScannerIsPickedAmongTheConnectedCameraPlugins() {
        // Adds a second scanner bundle "Other" next to Belritra, so the profile has two camera
        // engines to choose from.
        val stored = ProfileManager.getProfile("Alpha")!!
        val scanners = RestrictionsHelper.getEntryInBundleRestriction(stored, "scanners")!!
        scanners.restrictions = scanners.restrictions + RestrictionEntry.createBundleEntry(
            "Other", arrayOf(RestrictionEntry("name", "Other")))
        ProfileManager.updateProfile(stored) { _, _ -> }
        // Scan results are not part of this test, so both callbacks do nothing.
        val noScans = object : PluginManager.PluginScanCallback {
            override fun onSuccess(plugin: PluginWrapper, device: ScannerDevice?, scannedBarcodes: List<BarcodeData>) {}
            override fun onFailure(plugin: PluginWrapper, device: ScannerDevice?, error: String, errorCode: Int) {}
        }
        // Both plugins are connected as camera plugins; the list below is expected to show them in
        // connection order.
        for (name in listOf("Belritra", "Other")) {
            PluginManager.onPluginConnect(PluginWrapper(app, "org.example.$name", PluginWrapper.PluginType.CAMERA,
                name, "", "", "", false, "org.example", PluginManager, noScans))
        }

        val detail = detail("Alpha")
        val cameras = detail.pref<PreferenceGroup>("key_scanner_type_camera_list")
        assertEquals(listOf("Belritra", "Other"), (0 until cameras.preferenceCount).map { cameras.getPreference(it).title })
        // Selecting Other's radio button must store "Other" as the profile's
        // camera_scanner_selection.
        rows(detail.listView).first { "Other" in texts(it) }.findViewById<RadioButton>(android.R.id.checkbox).performClick()
        assertEquals("Other", eventually("Other") { entry("Alpha", "camera_scanner_selection").selectedString })
    }

    /** The profile's scan-engine settings screen, opened from its detail. */
    private fun scannerSettings(profile: String): ScannerSettingsFragment {
        // The first entry of the scanner type category is the scan engine settings entry, as
        // showsTheProfilesStoredValues checks; clicking it starts the settings activity, which
        // next() builds.
        detail(profile).pref<PreferenceGroup>("category_scanner_type").getPreference(0).performClick()
        return (next() as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment) as ScannerSettingsFragment
    }

    @Test
    fun theScannerSettingsShowTitlesAndNamedBarcodeTypes() {
        val settings = scannerSettings("Alpha")
        val shown = rows(settings.listView).flatMap { texts(it) }
        // Titles are shown plainly: none carries a trailing asterisk, and symbology entries use
        // readable names such as "QR code".
        assertTrue(shown.containsAll(listOf("Barcode types", "Scan mode", "Session length", "Beep")))
        assertTrue(shown.none { it.endsWith("*") })
        assertTrue("QR code" in settings.findPreference<MultiSelectListPreference>("symbologies")!!.entries)
    }

    @Test
    fun scannerSettingsChangeAndAValueAgainstItsValidationCodeIsRefused() {
        // A TYPE_NULL entry whose string holds a JSON range, 0 to 60, for session_length.
        addScannerSettings("profile0", RestrictionEntry(RestrictionEntry.TYPE_NULL, "validation_code_of_session_length")
            .apply { selectedString = "{\"int_min\":0,\"int_max\":60}" })
        val settings = scannerSettings("Alpha")
        val screen = settings.requireActivity()
        val symbologies = settings.findPreference<MultiSelectListPreference>("symbologies")!!
        assertFalse("AZTEC" in symbologies.values)
        // callChangeListener runs the preference's listener with the new set directly; the wait
        // then polls the stored symbologies until AZTEC is among them.
        symbologies.callChangeListener(HashSet(symbologies.values + "AZTEC"))
        assertTrue(eventually(true) { "AZTEC" in entry("Alpha", "scanners", "Belritra", "symbologies").allSelectedStrings })

        // Clicking the EditTextPreference shows its dialog fragment under the preference library's
        // dialog tag; settle waits until that fragment is added.
        settings.findPreference<EditTextPreference>("session_length")!!.performClick()
        val tag = "androidx.preference.PreferenceFragment.DIALOG"
        settle { screen.supportFragmentManager.findFragmentByTag(tag) != null }
        val dialog = ProfileScreens.dialog(screen, tag)
        dialog.findViewById<EditText>(android.R.id.edit)!!.setText("100")
        // 100 is above int_max 60, so pressing OK shows the maximum error and the dialog stays
        // open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(app.getString(R.string.error_maximum_integer, 60), dialog.findViewById<TextInputLayout>(R.id.input_layout)!!.error)
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(android.R.id.edit)!!.setText("30")
        // 30 lies within 0..60, so this press is accepted and the entry's int value becomes 30.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(30, eventually(30) { entry("Alpha", "scanners", "Belritra", "session_length").intValue })
    }

    @Test
    fun theAdfEntryOpensTheRulesAndTheirNamesShowOnReturn() {
        val detail = detail("Alpha")
        detail.pref<Preference>("key_advanced_data_formatting").performClick()
        val rules = next() as FragmentActivity
        val adf = rules.supportFragmentManager.findFragmentById(R.id.fragment) as ADFFragment
        // The rules screen receives the profile's key in its arguments.
        assertEquals("Alpha", adf.requireArguments().getString("profile_key"))
        // Creates the rule through the rules activity's own view model, as the screen would,
        // instead of through ProfileManager.
        ViewModelProvider(rules, SmartScanApplication.viewModelFactory).get(ADFViewModel::class.java)
            .createADFRuleAsync("Alpha", "Rule1")
        // Waits until the stored detail lists exactly Rule1 before leaving, so the detail can pick
        // it up when the rules screen closes.
        settle { stored("Alpha").mRuleNames == listOf("Rule1") }
        ProfileScreens.close(rules)
        // After the rules screen closes, the detail's ADF summary must show the new rule name.
        assertEquals("Rule1", eventually("Rule1") { detail.pref<Preference>("key_advanced_data_formatting").summary?.toString() })
    }

    @Test
    fun keystrokeAndBdfChangesAreStored() {
        val detail = detail("Alpha")
        // One change at a time, as the user makes them: each is stored before the next.
        fun <T> change(key: String, value: Any, path: Array<String>, read: (RestrictionEntry) -> T, stored: T) {
            val pref = detail.pref<Preference>(key)
            if (pref is TwoStatePreference) pref.performClick() else pref.callChangeListener(value)
            eventually(stored) { read(entry("Alpha", *path)) }
        }
        change("key_keystroke_output_send_tab_as", "3", arrayOf("keystroke", "keystroke_send_tab_as"), { it.selectedString }, "3")
        // The string "20" is stored as the int 20 under keystroke_character_delay.
        change("key_keystroke_output_key_event_delay", "20", arrayOf("keystroke", "keystroke_character_delay"), { it.intValue }, 20)
        change("key_keystroke_output_bdf_prefix_to_data", "P-", arrayOf("bdf", "prefix_to_data"), { it.selectedString }, "P-")
        change("key_keystroke_output_bdf_suffix_to_data", "-S", arrayOf("bdf", "postfix_to_data"), { it.selectedString }, "-S")
        // The preference key differs from the stored key for two of the three switches: send_tab
        // maps to append_tab and send_enter to append_enter.
        for ((pref, stored) in listOf("send_tab" to "append_tab", "send_enter" to "append_enter", "send_as_hex" to "send_as_hex")) {
            change("key_keystroke_output_bdf_$pref", true, arrayOf("bdf", stored), { it.selectedState }, true)
        }
        // Leaving the screen must keep every value stored above; the checks below read them after
        // close.
        close(detail)
        assertEquals("3", entry("Alpha", "keystroke", "keystroke_send_tab_as").selectedString)
        assertEquals(20, entry("Alpha", "keystroke", "keystroke_character_delay").intValue)
        assertEquals("P-", entry("Alpha", "bdf", "prefix_to_data").selectedString)
        assertEquals("-S", entry("Alpha", "bdf", "postfix_to_data").selectedString)
        for (key in listOf("append_tab", "append_enter", "send_as_hex")) {
            assertTrue(key, entry("Alpha", "bdf", key).selectedState)
        }
    }

    @Test
    fun managesTheAppsAndOneAppsActivities() {
        // Post has only Main, which becomes its launcher activity.
        installApp("org.example.post", "Post", "org.example.post.Main")
        // The profile covers the whole Shop package plus one activity of org.example.gone, a
        // package that is not installed.
        done { ProfileManager.setActivities("Alpha", listOf("org.example.shop", "org.example.gone/org.example.gone.Main"), it) }
        var detail = detail("Alpha")
        val screen = detail.requireActivity()
        // The manage entry opens the app picker; the click on Post's row view and the create
        // button fill in the result, which returnResult hands back to the detail's activity.
        detail.pref<Preference>("key_manage_applications").performClick()
        val picker = next()
        val apps = picker.findViewById<AppPickerView>(R.id.apppickerview)
        val position = rows(apps).indexOfFirst { "Post" in texts(it) }
        (apps.findViewHolderForAdapterPosition(position) as AppPickerView.g).d().performClick()
        picker.findViewById<Button>(R.id.btn_create_profile).performClick()
        returnResult(picker, screen)
        // Waits until the stored app list includes Post.
        settle { stored("Alpha").mApps.any { it.packageName == "org.example.post" } }

        val apps2 = detail.pref<PreferenceGroup>("key_category_applications")
        (0 until apps2.preferenceCount).map { apps2.getPreference(it) }.first { it.title == "Shop" }.performClick()
        val activities = next()
        activities.findViewById<ListView>(R.id.activity_list).setItemChecked(0, false)
        activities.findViewById<Button>(R.id.btn_done).performClick()
        returnResult(activities, screen)
        // Unchecking Main turns the stored "org.example.shop" into
        // "org.example.shop/org.example.shop.Pay", while Post stays stored as a bare package.
        settle { "org.example.shop/org.example.shop.Pay" in entry("Alpha", "applications").allSelectedStrings }
        val stored = entry("Alpha", "applications").allSelectedStrings.toList()
        assertTrue(stored.containsAll(listOf("org.example.post", "org.example.shop/org.example.shop.Pay")))
        assertFalse("org.example.shop/org.example.shop.Main" in stored)

        // A fresh detail is opened; the uninstalled package has no label, so its entry is titled
        // with the package name and opens a not-available notice.
        detail = detail("Alpha")
        val group = detail.pref<PreferenceGroup>("key_category_applications")
        (0 until group.preferenceCount).map { group.getPreference(it) }.first { it.title == "org.example.gone" }.performClick()
        val notAvailable = next()
        assertTrue(texts(notAvailable.window.decorView).contains(
            app.getString(R.string.description_admin_not_available_app_activity, "org.example.gone")))
    }

    @Test
    fun intentOutputAppsAndOneIntentAreEdited() {
        val detail = detail("Alpha")
        // The intent output picker is driven like the app picker; the Shop row's view is clicked,
        // and the back press ends the picker with its result.
        detail.pref<Preference>("key_manage_intent_output_packages").performClick()
        val picker = next()
        val apps = picker.findViewById<AppPickerView>(R.id.apppickerview)
        val position = rows(apps).indexOfFirst { "Shop" in texts(it) }
        (apps.findViewHolderForAdapterPosition(position) as AppPickerView.g).e().performClick()
        picker.onBackPressed()
        returnResult(picker, detail.requireActivity())
        // Shop's intent preferences appear only after the detail has applied the result.
        settle { detail.findPreference<Preference>("key_intent_output_action@org.example.shop") != null }

        // Each field is awaited before the next is changed, so every save starts from the one
        // before.
        detail.pref<EditTextPreference>("key_intent_output_action@org.example.shop").callChangeListener("org.example.SCAN")
        eventually("org.example.SCAN") { stored("Alpha").mIntentsConfig.single().action }
        detail.pref<EditTextPreference>("key_intent_output_category@org.example.shop").callChangeListener("org.example.DATA")
        eventually("org.example.DATA") { stored("Alpha").mIntentsConfig.single().category }
        detail.pref<ListPreference>("key_intent_output_delivery_method@org.example.shop").callChangeListener("broadcast intent")
        // The delivery method is read back only after the screen is closed; eventually keeps
        // polling until that last save shows.
        close(detail)
        eventually("broadcast intent") { stored("Alpha").mIntentsConfig.single().intent_delivery }
        val intent = stored("Alpha").mIntentsConfig.single()
        assertEquals("org.example.shop", intent.packageName)
        assertEquals("org.example.SCAN", intent.action)
        assertEquals("org.example.DATA", intent.category)
        assertEquals("broadcast intent", intent.intent_delivery)
    }

    @Test
    fun resetsTheDefaultProfileAndDuplicatesRenamesAndDeletesOthers() {
        // The default profile is given a prefix first, so the reset has something to clear; its
        // stored entries are read under the key profile0.
        done { ProfileManager.updateProfile("profile0", arrayOf("bdf", "prefix_to_data"), "X-", it) }
        var detail = detail(app.getString(R.string.title_default_profile))
        // Reset asks for confirmation; settle lets the dialog fragment appear before its positive
        // button is pressed.
        shadowOf(detail.requireActivity()).clickMenuItem(R.id.menu_reset)
        settle()
        ProfileScreens.dialog(detail.requireActivity()).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // After reset, the prefix is stored as the empty string.
        settle { entry("profile0", "bdf", "prefix_to_data").selectedString == "" }
        assertEquals("", entry("profile0", "bdf", "prefix_to_data").selectedString)

        done { ProfileManager.updateProfile("Alpha", arrayOf("bdf", "prefix_to_data"), "A-", it) }
        detail = detail("Alpha")
        val screen = detail.requireActivity()
        // Duplicate asks for a name, then opens the app picker for the copy, where Shop is picked.
        shadowOf(screen).clickMenuItem(R.id.menu_duplicate)
        settle()
        enterName(screen, "Beta")
        val picker = next()
        val apps = picker.findViewById<AppPickerView>(R.id.apppickerview)
        (apps.findViewHolderForAdapterPosition(rows(apps).indexOfFirst { "Shop" in texts(it) }) as AppPickerView.g).d().performClick()
        picker.findViewById<Button>(R.id.btn_create_profile).performClick()
        returnResult(picker, screen)
        settle { ProfileManager.getProfile("Beta") != null }
        // The copy carries Alpha's prefix "A-".
        assertEquals("A-", entry("Beta", "bdf", "prefix_to_data").selectedString)

        detail = detail("Beta")
        // Renaming replaces the profile: Gamma appears and Beta is gone.
        shadowOf(detail.requireActivity()).clickMenuItem(R.id.menu_rename)
        settle()
        enterName(detail.requireActivity(), "Gamma")
        settle { ProfileManager.getProfile("Gamma") != null }
        assertNull(ProfileManager.getProfile("Beta"))

        detail = detail("Gamma")
        // Once confirmed, deleting ends the detail activity; Alpha must survive.
        shadowOf(detail.requireActivity()).clickMenuItem(R.id.menu_delete)
        settle()
        ProfileScreens.dialog(detail.requireActivity()).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle { detail.requireActivity().isFinishing }
        assertNull(ProfileManager.getProfile("Gamma"))
        assertTrue(ProfileManager.getProfile("Alpha") != null)
    }

    @Test
    fun aWorkerSeesAProfileReadOnlyAndOneAppsActivities() {
        // The role is stored first and RoleState is initialized again, so the screens below open
        // as a worker.
        SharedPreferencesUtil.setRole(app, SharedPreferencesUtil.Role.WORKER)
        RoleState.initialize(app)
        // ActivityWrapper hosts the fragment named by the "component" extra, here the worker's
        // profile list.
        val list = ProfileScreens.open(ActivityWrapper::class.java, Intent(app, ActivityWrapper::class.java)
            .putExtra("component", ComponentName(app, WorkerProfileListFragment::class.java)))
        ProfileScreens.row(list.findViewById<RecyclerView>(R.id.list), "Alpha").performClick()
        val detail = ProfileScreens.shownDetail()
        // A worker gets the read-only detail, whose preferences are disabled.
        assertTrue(detail is ProfileDetailReadOnlyFragment)
        assertFalse(detail.pref<Preference>("key_keystroke_output_send_tab_as").isEnabled)

        val group = detail.pref<PreferenceGroup>("key_category_applications")
        (0 until group.preferenceCount).map { group.getPreference(it) }.first { it.title == "Shop" }.performClick()
        val activities = next()
        val names = rows(activities.findViewById(R.id.activity_list)).flatMap { texts(it) }
        // The activity list shows each of Shop's activities by class name, in install order.
        assertEquals(listOf("org.example.shop.Main", "org.example.shop.Pay"), names)
    }
}
