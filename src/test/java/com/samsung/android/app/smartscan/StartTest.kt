package com.samsung.android.app.smartscan

import com.samsung.android.app.smartscan.ui.agreements.KnoxPolicyAgreementActivity
import com.samsung.android.app.smartscan.ui.profile.view.admin.AdminProfileSinglePaneActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstStartShowsTheAgreements() {
        val activity = Screens.start()
        assertTrue(activity is KnoxPolicyAgreementActivity)
        val texts = Screens.texts(activity)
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
        assertTrue(Screens.start() is AdminProfileSinglePaneActivity)
    }

    @Test
    fun backOnTheAgreementsStoresNothing() {
        val agreements = Screens.start()
        agreements.onBackPressed()
        assertTrue(agreements.isFinishing)
        assertFalse(com.samsung.android.app.smartscan.core.profile.ProfileManager.isEulaPPAccepted())
        assertTrue(Screens.next() == null)
    }
}
