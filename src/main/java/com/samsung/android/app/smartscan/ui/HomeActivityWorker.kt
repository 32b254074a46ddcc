/*
 * Hosts the worker-role home screen. onCreate sets up the app-bar layout and shows
 * CameraScanTriggersFragment. The options menu then sends each item to another activity or to the
 * profile list. The current-configuration, support and about actions each log an analytics event
 * with empty extra fields. The role-switch action logs nothing and is only shown when DebugMode
 * reports developer mode.
 */
package com.samsung.android.app.smartscan.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.core.utils.AnalyticsUtils
import com.samsung.android.app.smartscan.ui.common.Constants
import com.samsung.android.app.smartscan.ui.common.DebugMode
import com.samsung.android.app.smartscan.ui.profile.view.worker.WorkerProfileListFragment
import com.samsung.android.app.smartscan.ui.trigger.view.CameraScanTriggersFragment

class HomeActivityWorker : HomeActivityBase() {
    private val TAG = "WorkerHomeActivity"

    private fun showCurrentConfiguration() {
        // The profile list is opened through ActivityWrapper, with this activity as the context,
        // rather than by replacing the fragment shown here.
        ActivityWrapper.startActivityWrapper(this, WorkerProfileListFragment::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_with_appbar)
        setTitle(R.string.appbar_title_camera_scan_triggers)

        // This runs after setContentView so the layout is in place before the fragment is shown.
        replaceFragment(CameraScanTriggersFragment::class.java)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.worker_main_menu, menu)
        // Only developer mode makes the switch-role item visible; otherwise it keeps the
        // visibility the inflated menu gives it.
        if (DebugMode.isDeveloperMode()) {
            menu.findItem(R.id.menu_switch_role).isVisible = true
        }
        // Returning true lets the menu be displayed.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each handled id returns true to mark the click as consumed; any other id is passed to
        // the superclass.
        return when (item.itemId) {
            R.id.menu_view_current_configuration -> {
                showCurrentConfiguration()
                AnalyticsUtils.logKnoxAnalyticsEvent(AnalyticsUtils.MenuAnalyticsEvent(Constants.KnoxAnalyticsConstants.MENU_WORKER_VIEW_PROFILE, "", ""))
                true
            }
            R.id.menu_support -> {
                startActivity(Intent(this, WorkerSupportActivity::class.java))
                AnalyticsUtils.logKnoxAnalyticsEvent(AnalyticsUtils.MenuAnalyticsEvent(Constants.KnoxAnalyticsConstants.MENU_WORKER_SUPPORT, "", ""))
                true
            }
            R.id.menu_about -> {
                startActivity(Intent(this, SettingsAboutActivity::class.java))
                AnalyticsUtils.logKnoxAnalyticsEvent(AnalyticsUtils.MenuAnalyticsEvent(Constants.KnoxAnalyticsConstants.MENU_WORKER_ABOUT, "", ""))
                true
            }
            R.id.menu_switch_role -> {
                startActivity(Intent(this, SwitchRoleActivity::class.java))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Closes any open toolbar popup menus before the state is saved; the safe call skips this
        // when mToolbar is null.
        mToolbar?.dismissPopupMenus()
        super.onSaveInstanceState(outState)
    }
}
