/*
 * Exercises the ADF rule screens: the rule list, a rule's criteria settings and its action list.
 * Each screen is hosted in ActivityWrapper, with the fragment class and the profile key passed as
 * extras. Rules are seeded straight into a profile's restriction tree and read back through
 * ProfileManager, so the assertions check what was stored as well as what is shown. Stores and
 * reloads can finish after the click, so steps wait with until(), which idles the main looper and
 * polls. Screens that the app starts are taken from the shadow application and built through
 * start(), so that closeScreens tears them down too.
 */
package com.samsung.android.app.smartscan.ui.profile

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.RestrictionEntry
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.preference.MultiSelectListPreference
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.SmartScanApplication
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.framework.Interactors
import com.samsung.android.app.smartscan.profile.RestrictionsHelper
import com.samsung.android.app.smartscan.ui.ActivityWrapper
import com.samsung.android.app.smartscan.ui.common.LicenseState
import com.samsung.android.app.smartscan.ui.common.RoleState
import com.samsung.android.app.smartscan.ui.profile.data.ADFRuleViewModel
import com.samsung.android.app.smartscan.ui.profile.data.ADFViewModel
import com.samsung.android.app.smartscan.ui.profile.view.ADFFragment
import com.samsung.android.app.smartscan.ui.profile.view.ADFRuleFragment
import com.samsung.android.app.smartscan.ui.profile.view.ADFSettingsFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The ADF screens as the profile detail opens them: ActivityWrapper with the fragment and a profile key. */
@RunWith(RobolectricTestRunner::class)
class ADFTest {
    private val app = RuntimeEnvironment.getApplication() as SmartScanApplication
    /**
     * Every ActivityController built by start(), in the order built. The last one is the
     * controller that recreate() acts on in the action test.
     */
    private val screens = ArrayList<ActivityController<ActivityWrapper>>()

    /** Screens left open would still take the EventBus events of the next test. */
    @After
    fun closeScreens() = screens.forEach { it.pause().stop().destroy() }

    /**
     * Builds and sets up the activity and records its controller. Every screen in these tests goes
     * through here.
     */
    private fun start(intent: Intent): FragmentActivity =
        Robolectric.buildActivity(ActivityWrapper::class.java, intent).setup().also { screens.add(it) }.get()

    /**
     * Runs before each test. It installs the package, initializes LicenseState and then RoleState,
     * and asserts the editable admin state that every test relies on. If that state is not
     * reached, each test fails here.
     */
    @Before
    fun editableAdmin() {
        // The device agent the licence check looks for; with free scans left the state is editable.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.samsung.android.bbc.bbcagent"; versionName = "5.00.020"
        })
        LicenseState.initialize(app)
        RoleState.initialize(app)
        assertTrue(LicenseState.INSTANCE.canEditProfile() && RoleState.INSTANCE.isAdminUI())
    }

    /**
     * Polls cond up to 200 times, idling the main looper each round and sleeping 10 ms in between,
     * which gives about 2 s. It returns as soon as cond holds, and otherwise throws an error
     * naming what it waited for.
     */
    private fun until(what: String, cond: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (cond()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out: $what")
    }

    /**
     * Builds an ActivityWrapper intent that carries the arguments as extras, plus a "component"
     * extra naming the fragment class to host.
     */
    private fun open(fragment: Class<out Fragment>, args: Bundle): FragmentActivity {
        val intent = Intent(app, ActivityWrapper::class.java).putExtras(args)
            .putExtra("component", android.content.ComponentName(app, fragment))
        return start(intent)
    }

    /**
     * Opens the rule list for a profile, which is profile0 unless another is given.
     */
    private fun openRules(profile: String = "profile0") = open(ADFFragment::class.java, Bundle().apply { putString("profile_key", profile) })

    /**
     * Opens one rule by its index in the stored rules and by its name. The tests pass the index
     * and the name of the same stored rule.
     */
    private fun openRule(idx: Int, name: String) = open(ADFRuleFragment::class.java, Bundle().apply {
        putString("profile_key", "profile0"); putInt("adf_rule_idx", idx); putString("adf_rule_name", name)
    })

    /** The activity the screen started, as the app starts it. */
    private fun next(): FragmentActivity {
        // Waits until the app has started something, without removing it. It then takes that
        // intent and builds it through start().
        until("a screen started") { shadowOf(app).peekNextStartedActivity() != null }
        return start(shadowOf(app).nextStartedActivity)
    }

    /**
     * The fragment hosted in R.id.fragment. It throws if none is attached.
     */
    private fun FragmentActivity.fragment() = supportFragmentManager.findFragmentById(R.id.fragment)!!

    /**
     * Calls the fragment's menu handler directly with the toolbar's menu item. The item must
     * already be in the toolbar menu, because findItem gives null otherwise.
     */
    private fun FragmentActivity.menu(id: Int) =
        fragment().onOptionsItemSelected(findViewById<Toolbar>(R.id.toolbar).menu.findItem(id))

    /** The dialog showing under the tag (one dismissed before may linger under it for a moment). */
    private fun FragmentActivity.dialog(tag: String = "dialog"): AlertDialog {
        fun showing() = (supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dialog?.takeIf { it.isShowing }
        until("dialog $tag") { showing() != null }
        // The cast fails if the fragment's dialog is not an AlertDialog.
        return showing() as AlertDialog
    }

    /**
     * Sets the text of the dialog's android.R.id.edit field. It throws if the dialog has no such
     * field.
     */
    private fun AlertDialog.type(text: String) = findViewById<EditText>(android.R.id.edit)!!.setText(text)

    /**
     * Clicks OK only when it is enabled, then returns isEnabled as read after the click. A refused
     * input therefore gives false with no click made.
     */
    private fun AlertDialog.ok(): Boolean = getButton(AlertDialog.BUTTON_POSITIVE).let {
        if (it.isEnabled) it.performClick()
        it.isEnabled
    }

    /**
     * The list with id R.id.list inside the hosted fragment's view.
     */
    private fun FragmentActivity.rows(): RecyclerView = fragment().view!!.findViewById(R.id.list)

    /** The row at an adapter position, laid out. */
    private fun RecyclerView.row(position: Int): View {
        // Measuring and laying out at 1000 by 4000 px makes the RecyclerView bind its holders, so
        // findViewHolderForAdapterPosition can find the row. A row that does not fit in that
        // height is not bound, and the !! throws.
        measure(0, 0); layout(0, 0, 1000, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun FragmentActivity.row(position: Int) = rows().row(position)

    private fun FragmentActivity.rowTexts(): List<String> =
        (0 until rows().adapter!!.itemCount).map { row(it).findViewById<TextView?>(android.R.id.title)?.text.toString() }

    /**
     * Reads the profile's adf, rules bundle array as stored, one entry per rule in stored order.
     * It throws if the profile or the path is missing.
     */
    private fun rules(profile: String = "profile0"): List<RestrictionEntry> =
        RestrictionsHelper.getEntryInBundleRestriction(ProfileManager.getProfile(profile)!!, arrayOf("adf", "rules"))!!.restrictions.toList()

    /**
     * The name of each rule, in stored order.
     */
    private fun names(profile: String = "profile0") = rules(profile).map { RestrictionsHelper.getEntryInBundleRestriction(it, "name")!!.selectedString }

    /**
     * The action entries of one rule, which is rule 0 by default.
     */
    private fun actions(ruleIdx: Int = 0) = RestrictionsHelper.getEntryInBundleRestriction(rules()[ruleIdx], "actions")!!.restrictions.toList()

    private fun value(entry: RestrictionEntry, key: String) = RestrictionsHelper.getEntryInBundleRestriction(entry, key)?.selectedString

    /**
     * Appends a fresh rule template for each name after any rules already there. It then writes
     * the whole adf entry back through Interactors and asserts that the update succeeded.
     * runBlocking holds the test until updateProfile returns. For example, seeding "Prefix" and
     * "Trim" into an empty profile0 makes names() return [Prefix, Trim].
     */
    private fun seedRules(profile: String, vararg names: String) = runBlocking {
        val adf = RestrictionsHelper.getEntryInBundleRestriction(ProfileManager.getProfile(profile)!!, "adf")!!
        val rules = RestrictionsHelper.getEntryInBundleRestriction(adf, "rules")!!
        rules.restrictions = rules.restrictions + names.map { name ->
            ProfileManager.createADFRuleTemplate()!!.also { RestrictionsHelper.updateEntryInBundleRestriction(it, "name", name) }
        }
        assertTrue(Interactors(app).updateProfile(profile, arrayOf("adf"), adf))
    }

    /** Adds actions to rule 0 the way the user does: the add row, then the chooser. */
    private fun FragmentActivity.addActions(vararg names: String) {
        // The list holds one row per action plus a trailing add row, so the add row sits at
        // position actions().size. Waiting for that count makes sure the list reflects the stored
        // actions before the click.
        until("add row") { rowTexts().size == actions().size + 1 }
        row(actions().size).performClick()
        val chooser = dialog()
        val recycler = findRecycler(chooser.window!!.decorView)!!
        // With nothing picked yet, the chooser's OK starts out disabled.
        assertFalse(chooser.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled)
        // Rows are clicked in the chooser's own order, whatever order the names come in.
        for (i in 0 until recycler.adapter!!.itemCount) {
            val row = recycler.row(i) as TextView
            if (row.text in names) row.performClick()
        }
        assertTrue(chooser.ok())
        // Waits both for the store and for the list to show one row per stored action plus the add
        // row.
        until("actions added") { actions().size >= names.size && rowTexts().size == actions().size + 1 }
    }

    /**
     * Searches the view tree depth first, children in index order, for the first RecyclerView. It
     * returns null if there is none.
     */
    private fun findRecycler(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is android.view.ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findRecycler(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    @Test
    fun listsRulesOrShowsTheGuide() {
        // With no rules, the guide group shows and the list has no rows.
        var screen = openRules()
        until("empty list") { screen.findViewById<View>(R.id.guide_group).visibility == View.VISIBLE }
        assertEquals(emptyList<String>(), screen.rowTexts())

        // A new screen is opened after seeding. On it the two seeded names are listed and the
        // guide group is gone.
        seedRules("profile0", "Prefix", "Trim")
        screen = openRules()
        until("two rules") { screen.rowTexts() == listOf("Prefix", "Trim") }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.guide_group).visibility)
    }

    @Test
    fun createsARuleByNameAndRefusesEmptyOrTakenNames() {
        val screen = openRules()
        until("loaded") { screen.findViewById<View>(R.id.guide_group).visibility == View.VISIBLE }
        // menu_add opens the name dialog. An empty name keeps OK disabled. A new name stores the
        // rule and starts the rule screen with that name as its argument.
        screen.menu(R.id.menu_add)
        var dialog = screen.dialog()
        dialog.type("")
        assertFalse(dialog.ok())
        dialog.type("Prefix")
        assertTrue(dialog.ok())
        until("rule stored") { names() == listOf("Prefix") }
        val rule = next()
        assertTrue(rule.fragment() is ADFRuleFragment)
        assertEquals("Prefix", rule.fragment().arguments!!.getString("adf_rule_name"))

        until("listed") { screen.rowTexts() == listOf("Prefix") }
        // With the list no longer empty, menu_create_new_rule also opens a name dialog. A taken
        // name is refused and nothing new is stored.
        screen.menu(R.id.menu_create_new_rule)
        dialog = screen.dialog()
        dialog.type("Prefix")
        assertFalse(dialog.ok())
        assertEquals(listOf("Prefix"), names())
    }

    @Test
    fun addsCopiesOfSavedRulesFromAnotherProfileWithinTheNameLimit() {
        // Creates a second profile, Shop, bound to one package. The saved-rules chooser then lists
        // three rows: the two Shop rules and the one rule in profile0.
        runBlocking { assertTrue(Interactors(app).createProfileAndSetActivities("Shop", listOf("com.example.shop"))) }
        seedRules("Shop", "ABCDEFGHIJKLMNOPQR", "Trim")
        seedRules("profile0", "ABCDEFGHIJKLMNOPQR")
        val screen = openRules()
        until("loaded") { screen.rowTexts().size == 1 }
        screen.menu(R.id.menu_add_from_saved_rules)
        val dialog = screen.dialog()
        val list = findRecycler(dialog.window!!.decorView)!!
        until("saved rules") { list.adapter!!.itemCount == 3 }
        for (i in 0 until list.adapter!!.itemCount) {
            val row = list.row(i)
            // Only rows whose summary names Shop are picked, so both Shop rules are copied and
            // profile0's own row is left alone.
            if (row.findViewById<TextView>(android.R.id.summary).text == "Shop") row.performClick()
        }
        // Clicked directly, without ok(), so the enabled state is not checked.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        until("copies stored") { names().size == 3 }
        // The 18-character name gets a copy suffix and keeps to 18 characters.
        assertEquals(listOf("ABCDEFGHIJKLMNOPQR", "ABCDEFGHIJKL_copy1", "Trim"), names())
        until("listed") { screen.rowTexts().size == 3 }
    }

    @Test
    fun editsTheRuleCriteria() {
        seedRules("profile0", "Prefix")
        val screen = openRule(0, "Prefix")
        // The criteria live in an ADFSettingsFragment nested in the rule fragment's child manager.
        // single() fails unless there is exactly one.
        val settings = screen.fragment().childFragmentManager.fragments.filterIsInstance<ADFSettingsFragment>().single()
        // Waits for the preference to exist before returning it.
        fun pref(key: String): Preference {
            until("pref $key") { settings.findPreference<Preference>(key) != null }
            return settings.findPreference(key)!!
        }
        // Reads one stored criteria entry of rule 0 by its key under "criteria".
        fun criteria(key: String) = RestrictionsHelper.getEntryInBundleRestriction(rules()[0], arrayOf("criteria", key))!!
        // One change at a time, as the user makes them.
        assertTrue(pref("string_to_check_for").callChangeListener("AB"))
        until("string stored") { criteria("string_to_check_for").selectedString == "AB" }
        // callChangeListener runs the preference's listener as a user change would. A true result
        // means the change was accepted.
        assertTrue(pref("start_pos").callChangeListener("2"))
        until("position stored") { criteria("start_pos").selectedString == "2" }
        assertTrue(pref("string_len_prerequisite").callChangeListener("10"))
        until("length stored") { criteria("string_len_prerequisite").selectedString == "10" }
        // The barcode types preference must offer QR_CODE, and the stored entry must then hold
        // exactly that one selection.
        val types = pref("barcode_types") as MultiSelectListPreference
        assertTrue(types.entryValues.contains("QR_CODE"))
        assertTrue(types.callChangeListener(hashSetOf("QR_CODE")))
        until("types stored") { criteria("barcode_types").allSelectedStrings?.toList() == listOf("QR_CODE") }
        // The later changes left the first criterion in place.
        assertEquals("AB", criteria("string_to_check_for").selectedString)
    }

    @Test
    fun addsEditsDeletesAndReordersActions() {
        seedRules("profile0", "Prefix")
        val screen = openRule(0, "Prefix")
        // Three actions are picked through the chooser. They are stored as skip ahead, send
        // remaining, replace, which is not the order passed here.
        screen.addActions("Skip ahead", "Replace string", "Send remaining characters")
        assertEquals(listOf("action_skip_ahead_by", "action_send_remaining_chars", "action_replace_string"),
            actions().map { value(it, "action") })
        // An empty number shows as "-" without breaking the row.
        assertEquals(listOf("Skip ahead", "Send remaining characters", "Replace string"), screen.rowTexts().take(3))
        assertEquals("- characters", screen.row(0).findViewById<TextView>(R.id.input_one).text.toString())

        // Tapping the first row's input opens a number dialog. The value -3 is refused with OK
        // disabled. The value 4 is stored as action_input1_value, and the row then shows "4
        // characters".
        screen.row(0).findViewById<View>(R.id.input_one).performClick()
        val edit = screen.dialog()
        edit.type("-3")
        assertFalse(edit.ok())
        edit.type("4")
        assertTrue(edit.ok())
        until("input stored") { value(actions()[0], "action_input1_value") == "4" }
        until("row shows it") { screen.row(0).findViewById<TextView>(R.id.input_one).text.toString() == "4 characters" }

        val rule = screen.fragment() as ADFRuleFragment
        // A drag from 0 to 2, then completed: skip ahead moves from first to last, and the other
        // two move up one place.
        rule.onDragInProgress(0, 2)
        rule.onDragComplete()
        until("reordered") { actions().map { value(it, "action") } == listOf("action_send_remaining_chars", "action_replace_string", "action_skip_ahead_by") }

        // The same ADFRuleViewModel the screen holds, obtained with the activity as owner and the
        // app's factory. The test waits until its rows show the new order before deleting, so that
        // row 1 is the reordered one.
        val vm = ViewModelProvider(screen, SmartScanApplication.viewModelFactory).get(ADFRuleViewModel::class.java)
        until("rows reloaded") { vm.mObservableActions.value!!.actions.map { it.mTitle }.first() == "Send remaining characters" }
        // Row 1 is now replace string. Deleting it leaves send remaining and then skip ahead, and
        // skip ahead keeps its 4.
        screen.row(1).findViewById<View>(R.id.remove_handle).performClick()
        until("deleted") { actions().map { value(it, "action") } == listOf("action_send_remaining_chars", "action_skip_ahead_by") }
        assertEquals("4", value(actions()[1], "action_input1_value"))

        // Recreated by the system, the edit dialog has lost what stores its text, so it closes.
        screen.row(1).findViewById<View>(R.id.input_one).performClick()
        screen.dialog()
        // Recreates the only screen in this test while the edit dialog is showing. Afterwards the
        // test expects no fragment under the "dialog" tag.
        val recreated = screens.last().recreate().get()
        ShadowLooper.idleMainLooper()
        assertEquals(null, recreated.supportFragmentManager.findFragmentByTag("dialog"))
    }

    @Test
    fun duplicatesRenamesAndDeletesARule() {
        seedRules("profile0", "Prefix", "Trim")
        val screen = openRule(0, "Prefix")
        // menu_duplicate asks for a name. Trim is taken and refused. Prefix 2 is appended after
        // the existing rules, and the copy's rule screen is started.
        screen.menu(R.id.menu_duplicate)
        var dialog = screen.dialog()
        dialog.type("Trim")
        assertFalse(dialog.ok())
        dialog.type("Prefix 2")
        assertTrue(dialog.ok())
        until("copy stored") { names() == listOf("Prefix", "Trim", "Prefix 2") }
        assertEquals("Prefix 2", next().fragment().arguments!!.getString("adf_rule_name"))

        // A new screen on rule 0, still named Prefix, for the rename and the delete.
        val rule = openRule(0, "Prefix")
        rule.menu(R.id.menu_rename)
        dialog = rule.dialog()
        dialog.type("Head")
        assertTrue(dialog.ok())
        until("renamed") { ShadowToast.getTextOfLatestToast() == "Rule renamed." }
        assertEquals(listOf("Head", "Trim", "Prefix 2"), names())
        // The old name is free again once the rule is renamed.
        rule.menu(R.id.menu_rename)
        dialog = rule.dialog()
        dialog.type("Prefix")
        // Only OK's enabled state is checked. The dialog is then dismissed, so this second rename
        // does not happen.
        assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled)
        dialog.dismiss()
        ShadowLooper.idleMainLooper()

        // Delete uses its own dialog tag. Confirming it removes rule 0 and finishes the screen.
        rule.menu(R.id.menu_delete)
        assertTrue(rule.dialog("delete_dialog").ok())
        until("deleted") { names() == listOf("Trim", "Prefix 2") }
        until("closed") { rule.isFinishing }
    }

    @Test
    fun reordersAndDeletesRulesFromTheList() {
        seedRules("profile0", "A", "B", "C")
        val screen = openRules()
        until("loaded") { screen.rowTexts() == listOf("A", "B", "C") }
        val list = screen.fragment() as ADFFragment
        // A drag from 2 to 0: C moves to the front, giving C, A, B once the drag completes.
        list.onDragInProgress(2, 0)
        list.onDragComplete()
        until("reordered") { names() == listOf("C", "A", "B") }

        val vm = ViewModelProvider(screen, SmartScanApplication.viewModelFactory).get(ADFViewModel::class.java)
        // Waits for the view model to hold the new order before deleting, so that row 1 is A.
        // Confirming the delete leaves C, B.
        until("reloaded") { vm.mObservableRules.value!!.peekContent().map { it.mTitle } == listOf("C", "A", "B") }
        screen.row(1).findViewById<View>(R.id.removeHandle).performClick()
        assertTrue(screen.dialog("delete_dialog").ok())
        until("deleted") { names() == listOf("C", "B") }
    }

    @Test
    fun leavingARuleWithAnEmptyInputAsksFirst() {
        seedRules("profile0", "Prefix")
        val screen = openRule(0, "Prefix")
        // Adds one action whose input stays empty. Back then shows a dialog and keeps the screen
        // open. After OK, the empty input is marked as activated.
        screen.addActions("Send string")
        screen.onBackPressed()
        val ask = screen.dialog()
        assertFalse(screen.isFinishing)
        assertTrue(ask.ok())
        until("empty input marked") { screen.row(0).findViewById<View>(R.id.input_one).isActivated }
    }

    @Test
    fun aRuleOrderOutOfStepIsRefused() {
        seedRules("profile0", "A", "B")
        val screen = openRules()
        until("loaded") { screen.rowTexts().size == 2 }
        val vm = ViewModelProvider(screen, SmartScanApplication.viewModelFactory).get(ADFViewModel::class.java)
        // Asks for an order that lists one index for two stored rules. The result completes as
        // false, and the stored order stays A, B.
        val result = vm.updateADFRulesASync("profile0", listOf(0))
        until("answered") { result.isCompleted }
        assertFalse(runBlocking { result.await() })
        assertEquals(listOf("A", "B"), names())
    }
}
