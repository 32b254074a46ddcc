/*
 * Drives two support pages that are built on preference fragments. On the admin page it checks the
 * card, the log entry, the tip list and the tutorial link. On the worker page it checks where the
 * tutorial link goes when no browser can open it. The page helper builds each activity, idles the
 * main looper and finds the preference fragment in R.id.fragment. Each test then clicks a
 * preference and reads the intent that the activity started.
 */
package com.samsung.android.app.smartscan.ui

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.ui.lib.preference.LayoutPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SupportTest {
    /**
     * Returns the activity together with its fragment. The cast fails if R.id.fragment holds
     * anything other than a PreferenceFragmentCompat.
     */
    private fun <A : FragmentActivity> page(cls: Class<A>): Pair<A, PreferenceFragmentCompat> {
        val activity = Robolectric.buildActivity(cls).setup().get()
        ShadowLooper.idleMainLooper()
        return activity to activity.supportFragmentManager.findFragmentById(R.id.fragment) as PreferenceFragmentCompat
    }

    @Test
    fun adminPageShowsTrialCardAndTipsAndOpensLinksInTheBrowser() {
        val (activity, fragment) = page(SupportActivityAdmin::class.java)
        // The licence stand-in never switches to a full licence: the trial card shows, the log entry not.
        assertTrue(fragment.findPreference<Preference>("key_trial_license_card")!!.isVisible)
        assertFalse(fragment.findPreference<Preference>("key_email_app_log")!!.isVisible)
        val tips = fragment.findPreference<LayoutPreference>("tip_list")!!.findViewById<RecyclerView>(R.id.key_tip_list)
        // The tip adapter can be set after the first idle. This loop polls up to 50 times, 100 ms
        // apart, which is about 5 s, and idles the looper each round. If no adapter ever comes,
        // the assertion below fails on the null.
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (tips.adapter != null) break
            Thread.sleep(100)
        }
        assertEquals(5, tips.adapter!!.itemCount)

        fragment.findPreference<Preference>("key_tutorials")!!.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://docs.vendor.example/admin/capture/admin-tutorial/overview.htm", opened.dataString)
    }

    @Test
    fun withoutABrowserTheWorkerPageShowsTheLinkInTheAppWebView() {
        val (activity, fragment) = page(WorkerSupportActivity::class.java)
        // checkActivities(true) makes startActivity throw when no activity resolves the intent.
        // With no browser installed, the test expects the page to start WebViewActivity with the
        // same link as its data.
        shadowOf(activity.application).checkActivities(true)
        fragment.findPreference<Preference>("key_tutorials")!!.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
        assertEquals("https://docs.vendor.example/admin/capture/user-tutorial/getting-started.htm", opened.dataString)
    }
}
