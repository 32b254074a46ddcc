/*
 * Shows the activities of the selected app as stored in one profile, with all inputs read from the
 * fragment arguments. onViewCreated reads the profile key, package and app name, registers two row
 * types, and fills one auto-updating list: a description row first, then every activity name,
 * unless the profile's list contains "all". That list and the row layouts are then handed to a
 * multi-layout adapter on the base fragment's list view.
 */
package com.samsung.android.app.smartscan.ui.profile.view.admin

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

class NotAvailableAppFragment : BaseListFragment() {
    /**
     * Set only from the "selected_pkg" argument, and it is force-unwrapped when activities are
     * loaded, so a missing argument throws there.
     */
    private var mSelPkgName: String? = null
    private var mProfileName: String? = null
    private var mSelAppName: String? = null

    /**
     * Holds mixed rows, one NotAvailableDescriptionItem followed by String activity names; each
     * row's class selects its view holder and layout through MultiLayouts.
     */
    private val mItems = AutoUpdatableList<Any, MyViewHolder<Any>>()

    override fun getLayoutId() = R.layout.fragment_activity_detail_view

    override fun getListViewId() = R.id.activity_list


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.header_activities)

        val header = view.findViewById<TextView>(R.id.header)
        // The description row supplies its own category heading and text.
        header.visibility = View.GONE

        arguments?.apply {
            mProfileName = getString("profile_key")
            mSelPkgName = getString("selected_pkg")
            mSelAppName = getString("appname")
        }

        // Each add call maps an item class to its view holder class and layout, so the two row
        // classes must match what goes into mItems.
        val layouts = MultiLayouts()
        layouts.add(
            NotAvailableDescriptionItem::class,
            NotAvailableDescriptionViewHolder::class,
            R.layout.layout_not_available_activities,
            100
        )
        layouts.add(String::class, ActivityViewHolder::class, R.layout.item_single_text, 200)

        val allApps = ActivityUtil.getActivitiesFromProfile(context, mProfileName, mSelPkgName!!)
        // An "all" entry means the whole app is covered; the names are then left out and the
        // description switches to the all-activities text.
        val isAllActivityEnabled = allApps.contains("all")

        mItems.apply {
            // Added before the names so it is always the first row.
            add(NotAvailableDescriptionItem(mSelAppName, isAllActivityEnabled))
            if (!isAllActivityEnabled) {
                addAll(allApps)
            }
        }

        mListView.adapter = MultiLayoutAdapter(mItems, layouts)
    }

    class NotAvailableDescriptionItem(val appName: String?, val isAll: Boolean)

    class NotAvailableDescriptionViewHolder(itemView: View) :
        MyViewHolder<NotAvailableDescriptionItem>(itemView) {

        private val mHeader: TextView = itemView.findViewById(R.id.category)
        private val mDescription: TextView = itemView.findViewById(R.id.description)

        /**
         * The per-app text is set first, then replaced by the all-activities text and the heading
         * hidden when isAll is true.
         */
        override fun bindView(item: NotAvailableDescriptionItem, payload: Any?) {
            mHeader.text = itemView.resources.getString(R.string.header_activities)
            mDescription.text =
                itemView.resources.getString(R.string.description_admin_not_available_app_activity, item.appName)
            if (item.isAll) {
                mDescription.text =
                    itemView.resources.getString(R.string.description_admin_not_available_app_all_activity, item.appName)
                mHeader.visibility = View.GONE
            }
        }

        override fun isHeader() = true
    }

    class ActivityViewHolder(itemView: View) : MyViewHolder<String>(itemView) {
        private val mTextView = itemView.findViewById<TextView>(android.R.id.text1)

        override fun bindView(item: String, payload: Any?) {
            // Each activity string is shown exactly as stored in the profile.
            mTextView.text = item
        }
    }
}
