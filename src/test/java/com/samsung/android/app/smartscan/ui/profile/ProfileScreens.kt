package com.samsung.android.app.smartscan.ui.profile

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.Screens
import com.samsung.android.app.smartscan.ui.common.LicenseState
import com.samsung.android.app.smartscan.ui.common.RoleState
import com.samsung.android.app.smartscan.ui.profile.view.ProfileDetailFragmentBase
import com.samsung.android.app.smartscan.ui.profile.view.admin.AdminProfileSinglePaneActivity
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Drives the profile screens as a user would: rows, dialogs, started activities and results. */
object ProfileScreens {
    private val app get() = RuntimeEnvironment.getApplication()

    fun admin() {
        Screens.installAgent()
        LicenseState.initialize(app)
        RoleState.initialize(app)
    }

    private val screens = ArrayList<ActivityController<*>>()

    /** Builds the activity that an intent starts, and lets its first loads finish. */
    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().also { screens.add(it) }.get().also { settle() }

    /** The activity started last, built and shown. */
    fun next(): Activity {
        val started = shadowOf(app).nextStartedActivity!!
        @Suppress("UNCHECKED_CAST")
        return open(Class.forName(started.component!!.className) as Class<Activity>, started)
    }

    /** Closes a screen as the user leaves it. */
    fun close(activity: Activity) {
        screens.first { it.get() === activity }.pause().stop().destroy()
        settle()
    }

    /** Closes the screens left open, so that they take no EventBus events of the next test. */
    fun closeAll() {
        screens.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        screens.clear()
    }

    /** Runs the main looper, and waits for work started off it, until the condition holds. */
    fun settle(condition: () -> Boolean = { true }) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(30)
        }
        ShadowLooper.idleMainLooper()
    }

    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun row(list: RecyclerView, text: String) = rows(list).first { text in texts(it) }

    /** The shown dialog fragment's dialog. */
    fun dialog(activity: FragmentActivity, tag: String = "dialog") =
        (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog

    /** Types into the name dialog and presses its positive button. */
    fun enterName(activity: FragmentActivity, name: String): AlertDialog {
        val dialog = dialog(activity)
        dialog.findViewById<EditText>(android.R.id.edit)!!.setText(name)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        return dialog
    }

    /** The profile list's row with this title opened: the detail screen it shows, built. */
    fun detail(title: String): ProfileDetailFragmentBase {
        val home = open(AdminProfileSinglePaneActivity::class.java)
        row(home.findViewById(R.id.list), title).performClick()
        return shownDetail()
    }

    /** Runs a ProfileManager operation that reports through a callback, and waits for its end. */
    fun done(operation: ((Boolean) -> Unit) -> Int) {
        val latch = CountDownLatch(1)
        operation { latch.countDown() }
        latch.await(5, TimeUnit.SECONDS)
    }

    /** Waits until the read value is the expected one, and returns what it reads last. */
    fun <T> eventually(expected: T, read: () -> T): T {
        settle { read() == expected }
        return read()
    }

    /** The detail screen that was started last, built. */
    fun shownDetail(): ProfileDetailFragmentBase {
        settle { shadowOf(app).peekNextStartedActivity() != null }
        val detail = next() as FragmentActivity
        return detail.supportFragmentManager.findFragmentById(R.id.fragment) as ProfileDetailFragmentBase
    }

    /** Hands the result that a started screen set back to the screen that started it. */
    fun returnResult(from: Activity, to: Activity) {
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        settle()
    }

    /** A launchable app with these activities, as the package manager reports it. */
    fun installApp(packageName: String, label: String, vararg activities: String) {
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply {
                this.packageName = packageName
                nonLocalizedLabel = label
            }
            this.activities = activities.map { name ->
                ActivityInfo().apply { this.name = name; this.packageName = packageName }
            }.toTypedArray()
        })
        pm.addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName),
            ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { name = activities.first(); this.packageName = packageName }
            })
    }
}
