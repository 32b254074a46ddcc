package com.samsung.android.app.smartscan

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts activities as the app starts them, and reads what a screen shows. */
object Screens {
    /** The device maker's platform agent that LicenseState reads; the device has it installed. */
    const val AGENT_PACKAGE = "com.samsung.android.bbc.bbcagent"

    fun installAgent(versionName: String = "5.00.020") {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = AGENT_PACKAGE
            this.versionName = versionName
            applicationInfo = ApplicationInfo().apply { packageName = AGENT_PACKAGE }
        })
    }

    /**
     * Launches the launcher activity, with the platform agent installed unless told otherwise,
     * then follows each activity it starts; returns the last one.
     */
    fun start(intent: Intent? = null, agent: Boolean = true): Activity {
        if (agent) installAgent()
        var activity: Activity = Robolectric.buildActivity(
            com.samsung.android.app.smartscan.ui.SplashScreenActivity::class.java, intent
        ).setup().get()
        while (true) {
            activity = next() ?: return activity
        }
    }

    /** Builds the next activity that the app started, if any. */
    fun next(): Activity? {
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(started.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, started).setup().get()
    }

    /** The texts of the visible text views (buttons included), top to bottom. */
    fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotEmpty()) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }
}
