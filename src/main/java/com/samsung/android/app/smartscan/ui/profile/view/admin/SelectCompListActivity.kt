/*
 * Builds the picker by inflating fragment_select_comp_list into the app-bar layout. It reads the
 * package, the profile key and the current choice from the intent. It lists the package's
 * activities on the device, minus those held by other profiles, restores the checks from the
 * incoming choice, and on Done returns the checked rows as flattened component names.
 */
package com.samsung.android.app.smartscan.ui.profile.view.admin

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.ui.BaseActivity
import com.samsung.android.app.smartscan.ui.common.Constants
import com.samsung.android.app.smartscan.ui.common.utils.ActivityUtil

/**
 * Picks the activities of one app ("selected_pkg") for a profile: those that no other profile
 * took. Returns RESULT_OK with the checked ones as "pkg/cls" under "selected_activities", with
 * "pos" and "selected_pkg" handed back.
 */
class SelectCompListActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty_with_appbar)
        // The list layout is inflated straight into the R.id.fragment container (attachToRoot
        // true), without any Fragment object.
        layoutInflater.inflate(R.layout.fragment_select_comp_list, findViewById<ViewGroup>(R.id.fragment), true)
        title = intent.getStringExtra(Constants.APP_NAME)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Both extras are required: a launch without SELECTED_PKG or PARAM_PROFILE_KEY throws
        // here.
        val pkg = intent.getStringExtra(Constants.SELECTED_PKG)!!
        val profileKey = intent.getStringExtra(Constants.PARAM_PROFILE_KEY)!!
        // A missing list counts as nothing selected.
        val selected = intent.getStringArrayListExtra(Constants.SELECTED_ACTIVITIES) ?: arrayListOf()
        val taken = ActivityUtil.getSelectedActivitiesFromOthers(this, pkg, profileKey)
        val activities = ActivityUtil.getActivitiesFromDevice(this, pkg).filter { it !in taken }

        val list = findViewById<ListView>(R.id.activity_list)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_multiple_choice, activities)
        // The ALL_ACTIVITIES marker checks every row. Otherwise a row is checked only when its
        // name is in the list. Row i matches activities[i] because the adapter shows that same
        // list.
        activities.forEachIndexed { i, activity ->
            list.setItemChecked(i, Constants.ALL_ACTIVITIES in selected || activity in selected)
        }
        findViewById<Button>(R.id.btn_done).setOnClickListener {
            val result = ArrayList<String>()
            // Only rows still checked at Done are returned, so unchecking drops an activity that
            // came in selected. For example, pkg "com.ex" with "com.ex.Main" checked gives
            // "com.ex/com.ex.Main".
            activities.forEachIndexed { i, activity ->
                if (list.isItemChecked(i)) result.add(ComponentName(pkg, activity).flattenToString())
            }
            setResult(RESULT_OK, Intent()
                .putStringArrayListExtra(Constants.SELECTED_ACTIVITIES, result)
                .putExtra(Constants.SELECTED_POS, intent.getIntExtra(Constants.SELECTED_POS, -1))
                .putExtra(Constants.SELECTED_PKG, pkg))
            finish()
        }
    }
}
