/*
 * Shows the activity names a profile holds for one package as a list of single-text rows. Once the
 * view exists, the arguments supply the profile key, package and app name. The names come from the
 * profile, but an entry of "all" swaps in every activity the device reports for that package. The
 * resulting names replace the contents of mItems, which backs a new MultiLayoutAdapter.
 */
package com.samsung.android.app.smartscan.ui.profile.view.worker

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.ui.BaseListFragment
import com.samsung.android.app.smartscan.ui.common.utils.ActivityUtil
import com.samsung.android.app.smartscan.ui.lib.recyclerView.AutoUpdatableList
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MultiLayoutAdapter
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MultiLayouts
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MyViewHolder

/**
 * @ingroup group_profile_view_worker
 * @class ActivityDetailFragment
 * This is fragment for the activity detail view.
 */
internal class ActivityDetailFragment : BaseListFragment() {
    /**
     * Gets "" when the bundle lacks an app name, but stays uninitialised if the fragment has no
     * arguments at all.
     */
    private lateinit var mSelAppName: String
    private var mSelPkgName: String? = null
    private var mProfileName: String? = null
    private val mItems = AutoUpdatableList<Any, MyViewHolder<Any>>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_activity_detail_view
    }

    override fun getListViewId(): Int {
        return R.id.activity_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            mProfileName = bundle.getString("profile_key")
            mSelPkgName = bundle.getString("selected_pkg")
            mSelAppName = bundle.getString("appname", "")
            setTitle(mSelAppName)
        }

        val layouts = MultiLayouts()
        // Every list entry is a String, so each row is rendered by ActivityViewHolder with the
        // item_single_text layout.
        layouts.add(String::class, ActivityViewHolder::class, R.layout.item_single_text, 100)
        // Without arguments mSelPkgName is still null, and the non-null assertion throws here.
        var activityList = ActivityUtil.getActivitiesFromProfile(context, mProfileName, mSelPkgName!!)

        // Get all the activities of the package if the profile has the 'all' rule
        if (activityList.contains("all")) {
            activityList = ActivityUtil.getActivitiesFromDevice(context!!, mSelPkgName)
        }

        // Clearing first keeps old names from piling up when the view is created again for the
        // same fragment instance.
        mItems.clear()
        mItems.addAll(activityList)
        // A fresh adapter is attached on each view creation over the same mItems list.
        mListView.adapter = MultiLayoutAdapter(mItems, layouts)
    }

    /**
     * Puts one activity name into the row's text1 view.
     */
    internal class ActivityViewHolder(itemView: View) :
        MyViewHolder<String>(itemView) {
        private val mTextView: TextView = itemView
            .findViewById(android.R.id.text1)

        override fun bindView(item: String, payload: Any?) {
            mTextView.text = item
        }
    }
}
