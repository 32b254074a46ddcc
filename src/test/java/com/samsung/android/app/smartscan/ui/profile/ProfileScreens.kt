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
import com.samsung.android.app.smartscan.Screens
import com.samsung.android.app.smartscan.ui.common.LicenseState
import com.samsung.android.app.smartscan.ui.common.RoleState
import org.robolectric.Robolectric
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

    /** Builds the activity that an intent starts, and lets its first loads finish. */
    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get().also { settle() }

    /** The activity started last, built and shown. */
    fun next(): Activity = Screens.next()!!.also { settle() }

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
