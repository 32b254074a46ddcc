/*
 * Drives the admin profile home in a single-pane activity. It covers the home's list, with the
 * default profile first, its tips and an out-of-box card, and the create, duplicate, delete and
 * search flows, each checked against what ProfileManager stores. The shared ProfileScreens helpers
 * open screens, settle the looper, enter names and pick rows. Screens the home starts are taken
 * with next(), and their results are handed back to the home with receiveResult or returnResult
 * before the test goes on. Each test starts as admin and closes every screen afterwards.
 */
package com.samsung.android.app.smartscan.ui.profile

import android.text.Spanned
import android.view.MotionEvent
import android.view.WindowManagerGlobal
import android.text.style.ClickableSpan
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.apppickerview.widget.AppPickerView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.profile.RestrictionsHelper
import com.samsung.android.app.smartscan.ui.ContactUsActivity
import com.samsung.android.app.smartscan.ui.profile.ProfileScreens.enterName
import com.samsung.android.app.smartscan.ui.profile.ProfileScreens.next
import com.samsung.android.app.smartscan.ui.profile.ProfileScreens.row
import com.samsung.android.app.smartscan.ui.profile.ProfileScreens.rows
import com.samsung.android.app.smartscan.ui.profile.ProfileScreens.settle
import com.samsung.android.app.smartscan.ui.profile.ProfileScreens.texts
import com.samsung.android.app.smartscan.ui.profile.view.ProfileDetailWritableFragment
import com.samsung.android.app.smartscan.ui.profile.view.admin.AdminProfileSinglePaneActivity
import com.samsung.android.app.smartscan.ui.profile.view.admin.SelectAppListActivity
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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AdminHomeTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Closes every screen that ProfileScreens opened, so none carries over into the next test.
     */
    @After
    fun closeScreens() = ProfileScreens.closeAll()

    @Before
    fun admin() = ProfileScreens.admin()

    /**
     * Each call opens a new home activity, and it sees whatever earlier steps stored.
     */
    private fun home() = ProfileScreens.open(AdminProfileSinglePaneActivity::class.java)

    private fun list(activity: android.app.Activity) = activity.findViewById<RecyclerView>(R.id.list)

    /**
     * Titles of the rows present in the home list, skipping rows that have no title view.
     */
    private fun titles(activity: android.app.Activity) =
        rows(list(activity)).mapNotNull { it.findViewById<TextView>(android.R.id.title)?.text?.toString() }

    /**
     * Package names stored under the profile's applications entry. It throws if the profile is
     * missing.
     */
    private fun apps(profile: String) = RestrictionsHelper.getEntryInBundleRestriction(
        ProfileManager.getProfile(profile)!!, "applications")!!.allSelectedStrings.toList()

    /** Checks an app in the app picker, presses its button and hands the result to the home. */
    private fun pickApp(home: AdminProfileSinglePaneActivity, label: String) {
        // The home must have started SelectAppListActivity, because the cast fails otherwise.
        val picker = next() as SelectAppListActivity
        val apps = picker.findViewById<AppPickerView>(R.id.apppickerview)
        // indexOfFirst gives -1 when no row shows the label.
        val position = rows(apps).indexOfFirst { label in texts(it) }
        (apps.findViewHolderForAdapterPosition(position) as AppPickerView.g).d().performClick()
        // The button confirms the checked apps. returnResult then hands the picker's result to the
        // home.
        picker.findViewById<Button>(R.id.btn_create_profile).performClick()
        ProfileScreens.returnResult(picker, home)
    }

    /** The profile detail that the home opened. */
    private fun openedDetail(profileKey: String) {
        // Passes only for a writable detail fragment whose profile_key argument is the expected
        // profile.
        val fragment = ProfileScreens.shownDetail()
        assertTrue(fragment is ProfileDetailWritableFragment)
        assertEquals(profileKey, fragment.requireArguments().getString("profile_key"))
    }

    @Test
    fun listsTheDefaultProfileFirstAndADismissedTipStaysDismissed() {
        // Alpha exists before the home opens. The default profile's title comes first and Alpha
        // second, and the first tip title appears somewhere in the list.
        ProfileManager.createProfile("Alpha") {}
        val activity = home()
        val titles = titles(activity)
        assertEquals(listOf(app.getString(R.string.title_default_profile), "Alpha"), titles.take(2))
        val tip = app.resources.getStringArray(R.array.tips_titles)[0]
        assertTrue(tip in titles)

        // The dismissed tip is gone at once, and it is also gone from a home opened afterwards.
        row(list(activity), tip).findViewById<Button>(R.id.tip_dismiss_button).performClick()
        settle()
        assertFalse(tip in titles(activity))
        assertFalse(tip in titles(home()))
    }

    @Test
    fun leavingTheHomeAtOnceOnAFirstStartEndsNoTipPopupLater() {
        // Nothing is asserted here. The test passes if closing homes while tip popups are pending
        // or showing throws nothing once a further second of looper time has run.
        ProfileScreens.close(home())
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Each tip in turn tapped away just before the user leaves.
        for (tips in 1..3) {
            val home = home()
            repeat(tips) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                // last() throws if no popup window with text is open, so each second of idling
                // must leave a popup showing.
                WindowManagerGlobal.getInstance().windowViews.last { it.javaClass.simpleName == "PopupDecorView" &&
                    texts(it).isNotEmpty() }.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0))
            }
            ProfileScreens.close(home)
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }
    }

    @Test
    fun createsANamedProfileWithItsApps() {
        ProfileScreens.installApp("org.example.shop", "Shop", "org.example.shop.Main")
        ProfileManager.createProfile("Alpha") {}
        val home = home()
        shadowOf(home).clickMenuItem(R.id.menu_create_new_profile)
        settle()
        // enterName returns the name dialog. An empty name sets the empty-field error on its input
        // layout, a taken name sets the name-exists error, and a new name closes the dialog.
        val dialog = enterName(home, "")
        val input = dialog.findViewById<TextInputLayout>(R.id.input_layout)!!
        assertEquals(app.getString(R.string.error_filed_is_empty), input.error)
        enterName(home, "Alpha")
        assertEquals(app.getString(R.string.error_profile_name_exists), input.error)
        enterName(home, "Beta")
        assertFalse(dialog.isShowing)

        // After the name comes the app picker. Picking Shop stores Beta with that one package, and
        // the home opens Beta's detail.
        pickApp(home, "Shop")
        settle { "Beta" in titles(home) }
        assertEquals(listOf("org.example.shop"), apps("Beta"))
        openedDetail("Beta")
    }

    @Test
    fun aProfileOpensFromTheList() {
        ProfileManager.createProfile("Alpha") {}
        val home = home()
        row(list(home), "Alpha").performClick()
        openedDetail("Alpha")
    }

    @Test
    fun duplicatesAProfileUnderANewName() {
        ProfileScreens.installApp("org.example.shop", "Shop", "org.example.shop.Main")
        ProfileManager.createProfile("Alpha") {}
        // Gives Alpha a bdf prefix value, so the test can check that the copy carries it.
        ProfileScreens.done { ProfileManager.updateProfile("Alpha", arrayOf("bdf", "prefix_to_data"), "A-", it) }
        val home = home()
        shadowOf(home).clickMenuItem(R.id.menu_duplicate_existing_profile)
        val select = next()
        row(list(select), "Alpha").performClick()
        // The profile chosen on the select screen is handed back to the home, which then asks for
        // the copy's name and then its apps.
        shadowOf(home).receiveResult(select.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        settle()
        enterName(home, "Gamma")
        pickApp(home, "Shop")
        settle { ProfileManager.getProfile("Gamma") != null }
        val prefix = RestrictionsHelper.getEntryInBundleRestriction(ProfileManager.getProfile("Gamma")!!, arrayOf("bdf", "prefix_to_data"))
        assertEquals("A-", prefix!!.selectedString)
        assertEquals(listOf("org.example.shop"), apps("Gamma"))
        // Duplicating leaves Alpha in place.
        assertTrue(ProfileManager.getProfile("Alpha") != null)
    }

    @Test
    fun deletesTwoProfilesAtOnceButNeverTheDefault() {
        ProfileManager.createProfile("Alpha") {}
        ProfileManager.createProfile("Beta") {}
        val home = home()
        shadowOf(home).clickMenuItem(R.id.menu_delete)
        val delete = next()
        val profiles = delete.findViewById<RecyclerView>(R.id.profile_list)
        // The delete list shows Alpha and Beta, but not the default profile.
        assertEquals(listOf("Alpha", "Beta"), rows(profiles).map { it.findViewById<TextView>(android.R.id.title).text.toString() })
        row(profiles, "Alpha").performClick()
        row(profiles, "Beta").performClick()
        delete.findViewById<Button>(R.id.deleteBtn).performClick()
        settle()
        // Nothing is deleted until the delete_profile_dialog is confirmed. Afterwards only
        // profile0 is left.
        ProfileScreens.dialog(delete as androidx.fragment.app.FragmentActivity, "delete_profile_dialog").getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle { delete.isFinishing }
        assertNull(ProfileManager.getProfile("Alpha"))
        assertNull(ProfileManager.getProfile("Beta"))
        assertEquals(listOf("profile0"), ProfileManager.getAllProfileNames().toList())
    }

    @Test
    fun searchesTheProfilesByName() {
        ProfileManager.createProfile("Alpha") {}
        ProfileManager.createProfile("Beta") {}
        val home = home()
        shadowOf(home).clickMenuItem(R.id.menu_search)
        val search = next()
        // The query "alp" matches Alpha despite the case difference and filters out Beta.
        search.findViewById<SearchView>(R.id.search_view).setQuery("alp", false)
        settle { titles(search) == listOf("Alpha") }
        assertEquals(listOf("Alpha"), titles(search))
        row(list(search), "Alpha").performClick()
        // The search screen's result is handed back to the home, which opens Alpha's detail.
        shadowOf(home).receiveResult(search.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        openedDetail("Alpha")
    }

    @Test
    fun theOutOfBoxCardOpensContactUs() {
        val home = home()
        // Takes the first row that holds a message card text. Its single clickable span is
        // invoked, and ContactUsActivity must be the next activity started.
        val text = rows(list(home)).firstNotNullOf { it.findViewById<TextView>(R.id.message_card_text) }
        val spanned = text.text as Spanned
        spanned.getSpans(0, spanned.length, ClickableSpan::class.java).single().onClick(text)
        assertEquals(ContactUsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
