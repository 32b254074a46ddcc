package com.samsung.android.app.smartscan.ui.profile

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.Screens
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.ui.common.LicenseState
import com.samsung.android.app.smartscan.ui.common.RoleState
import com.samsung.android.app.smartscan.ui.profile.view.admin.AdminProfileSinglePaneActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdminHomeTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun admin() {
        Screens.installAgent()
        LicenseState.initialize(app)
        RoleState.initialize(app)
    }

    private fun home(): AdminProfileSinglePaneActivity {
        val activity = Robolectric.buildActivity(AdminProfileSinglePaneActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun rows(activity: AdminProfileSinglePaneActivity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.list)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun titles(activity: AdminProfileSinglePaneActivity) =
        rows(activity).mapNotNull { it.findViewById<TextView>(android.R.id.title)?.text?.toString() }

    @Test
    fun listsTheDefaultProfileFirstAndADismissedTipStaysDismissed() {
        ProfileManager.createProfile("Alpha") {}
        val activity = home()
        val titles = titles(activity)
        assertEquals(listOf(app.getString(R.string.title_default_profile), "Alpha"), titles.take(2))
        val tip = app.resources.getStringArray(R.array.tips_titles)[0]
        assertTrue(tip in titles)

        rows(activity).first { it.findViewById<TextView>(android.R.id.title)?.text == tip }
            .findViewById<View>(R.id.tip_dismiss_button).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(tip in titles(activity))
        assertFalse(tip in titles(home()))
    }
}
