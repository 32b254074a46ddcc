package com.samsung.android.app.smartscan

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts activities as the app starts them, and reads what a screen shows. */
object Screens {
    /** Launches the launcher activity, then follows each activity it starts; returns the last one. */
    fun start(intent: Intent? = null): Activity {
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
