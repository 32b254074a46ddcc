/*
 * Walks the first start through the agreements screen with Screens.start, which follows each
 * activity the app starts and returns the last one. The tests check what that screen shows.
 * Accepting must store the acceptance and lead to AdminProfileSinglePaneActivity now and on later
 * starts. Back must store nothing and start nothing, and the two links must open their screens.
 */
package com.samsung.android.app.smartscan

import com.samsung.android.app.smartscan.ui.agreements.KnoxPolicyAgreementActivity
import com.samsung.android.app.smartscan.ui.profile.view.admin.AdminProfileSinglePaneActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.samsung.android.app.smartscan.ui.PrivacyPolicyActivity
import com.samsung.android.app.smartscan.ui.TermsOfServiceActivity
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstStartShowsTheAgreements() {
        val activity = Screens.start()
        assertTrue(activity is KnoxPolicyAgreementActivity)
        val texts = Screens.texts(activity)
        // The title must be the first visible text, since texts lists views from top to bottom.
        assertEquals(activity.getString(R.string.intro_title), texts.first())
        assertTrue(texts.any { it.contains(activity.getString(R.string.link_text_terms_of_service)) })
    }

    @Test
    fun acceptedAgreementsAreNotAskedAgain() {
        val agreements = Screens.start()
        agreements.findViewById<android.widget.Button>(R.id.button_agree).performClick()
        assertTrue(agreements.isFinishing)
        assertTrue(com.samsung.android.app.smartscan.core.profile.ProfileManager.isEulaPPAccepted())
        assertTrue(Screens.next() is AdminProfileSinglePaneActivity)
        // A second start skips the agreements because the acceptance was stored.
        assertTrue(Screens.start() is AdminProfileSinglePaneActivity)
    }

    @Test
    fun backOnTheAgreementsStoresNothing() {
        val agreements = Screens.start()
        agreements.onBackPressed()
        assertTrue(agreements.isFinishing)
        assertFalse(com.samsung.android.app.smartscan.core.profile.ProfileManager.isEulaPPAccepted())
        // No activity follows, so the app stops at the agreements.
        assertTrue(Screens.next() == null)
    }

    @Test
    fun theAgreementLinksOpenTheTermsAndThePrivacyPolicy() {
        val agreements = Screens.start()
        val text = agreements.findViewById<TextView>(R.id.description_privacy_policy_terms_of_service).text as Spanned
        // Sorting by span start puts the terms link before the privacy link. The destructuring
        // needs at least two spans and throws if there are fewer.
        val (terms, policy) = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        terms.onClick(TextView(agreements))
        val termsScreen = Screens.next()!!
        assertTrue(termsScreen is TermsOfServiceActivity)
        // The terms screen shows exactly one text view, and its text begins with the first terms
        // string.
        assertTrue(Screens.texts(termsScreen).single().startsWith(agreements.getString(R.string.tos_text1)))
        policy.onClick(TextView(agreements))
        assertTrue(Screens.next() is PrivacyPolicyActivity)
    }
}
