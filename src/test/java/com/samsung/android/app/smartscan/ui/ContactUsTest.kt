/*
 * Checks that the contact screen's share button hands an email to the only mail app the package
 * manager knows. The mailto handler is registered after setup, so it is in place only by the time
 * of the click. The test then expects a chooser that wraps an ACTION_SEND aimed at that package,
 * with the licence subject and the support link in its text.
 */
package com.samsung.android.app.smartscan.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.Button
import android.widget.TextView
import com.samsung.android.app.smartscan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ContactUsTest {
    @Test
    fun shareOpensAnEmailToTheMailApp() {
        val activity = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        // Runs the work that setup posted to the main looper, so the title and the button are in
        // place before they are read.
        ShadowLooper.idleMainLooper()
        shadowOf(activity.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.mail"; name = "Mail" } })

        assertEquals("Thank you for trying Smart Scan.", activity.findViewById<TextView>(R.id.title).text.toString())
        activity.findViewById<Button>(R.id.button_share).performClick()

        // nextStartedActivity returns the first intent the activity started and removes it. The
        // share must start a chooser, and the email itself travels in the chooser's EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, email.action)
        assertEquals("org.example.mail", email.`package`)
        assertEquals("About a Smart Scan licence", email.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://www.vendor.example/support"))
    }
}
