/*
 * Checks the dialog that LicensePopupActivity shows once all free scans are used and no licence is
 * present. It checks the dialog as the admin sees it and as a worker under a managed configuration
 * sees it. freeScansUsedUp runs first for each test and empties the count; each test then reads
 * the dialog's description through expiredText.
 */
package com.samsung.android.app.smartscan

import android.content.Context
import android.content.RestrictionsManager
import android.os.Bundle
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.samsung.android.app.smartscan.core.profile.MDMManager
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.ui.ContactUsActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LicensePopupTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun freeScansUsedUp() {
        Screens.installAgent()
        ProfileManager.setEulaPPAccepted(true)
        // A hundred decrements take the count from its starting 100, as MDMManagerTest checks,
        // down to none.
        repeat(100) { MDMManager.decrementFreeScanCount() }
    }

    /**
     * Launches the popup and returns the description as shown, keeping its spans so a test can
     * click a link.
     */
    private fun expiredText(): CharSequence {
        Robolectric.buildActivity(LicensePopupActivity::class.java).setup()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        return dialog.findViewById<TextView>(R.id.dialog_description)!!.text
    }

    @Test
    fun theAdminIsOfferedTheContactLink() {
        val text = expiredText()
        // The admin's text embeds the contact link text. Exactly one clickable span must exist,
        // and clicking it with a throwaway view must start ContactUsActivity.
        assertEquals(
            app.getString(R.string.description_admin_freescan_expired_and_no_license, app.getString(R.string.link_text_contact_us)),
            text.toString()
        )
        (text as Spanned).getSpans(0, text.length, ClickableSpan::class.java).single().onClick(TextView(app))
        assertEquals(ContactUsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theWorkerIsToldToAskTheAdministrator() {
        var config: String? = null
        // Exporting the current profile and handing it back as the managed configuration puts the
        // app in worker mode; StartupTest shows the same setup landing on HomeActivityWorker.
        ProfileManager.exportProfile(ProfileManager.ProfileOperationCallback { _, payload -> config = payload })
        val restrictions = app.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
        shadowOf(restrictions).setApplicationRestrictions(Bundle().apply { putString("smartscan_config", config) })
        MDMManager.applyMDMConfigChangeIfAny()

        val text = expiredText()
        assertEquals(
            app.getString(R.string.description_worker_freescan_expired_and_no_license, app.getString(R.string.app_name)),
            text.toString()
        )
        // The as? cast lets plain text without spans count as zero links.
        assertEquals(0, (text as? Spanned)?.getSpans(0, text.length, ClickableSpan::class.java)?.size ?: 0)
    }
}
