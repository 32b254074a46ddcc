/*
 * Builds a screen listing the activities of one selected app in a given profile. The profile key,
 * package name and app name come from the fragment arguments. These are passed to ActivityUtil,
 * and the resulting names fill a list with one description row followed by one text row per
 * activity. MultiLayouts maps each item class to its view holder and layout, and
 * MultiLayoutAdapter renders mItems through that mapping.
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

class NotAvailableActivityDetailFragment : BaseListFragment() {

    /**
     * Holds items of mixed types, and the adapter picks a holder by item class, so each element
     * must be a NotAvailableDescriptionItem or a String.
     */
    private val mItems = AutoUpdatableList<Any, MyViewHolder<Any>>()
    private var mProfileName: String? = null
    private var mSelPkgName: String? = null
    private var mSelAppName: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.header_activities)
        view.findViewById<TextView>(R.id.header).visibility = View.GONE
        // If the arguments are absent, these fields stay null, and the mSelPkgName!! below then
        // throws.
        arguments?.run {
            mProfileName = getString("profile_key")
            mSelPkgName = getString("selected_pkg")
            mSelAppName = getString("appname")
        }

        MultiLayouts().apply {
            add(NotAvailableDescriptionItem::class, NotAvailableDescriptionViewHolder::class, R.layout.layout_not_available_activities, 100)
            add(String::class, ActivityViewHolder::class, R.layout.item_single_text, 200)
        }.also {
            val activities = ActivityUtil.getActivitiesFromProfile(context, mProfileName, mSelPkgName!!)
            // "all" marks that every activity of the app is unavailable, so no single entries are listed
            val all = activities.contains("all")
            // Clearing first keeps rows from being duplicated when the view is created again.
            mItems.clear()
            // The description row is always at position 0. For example, ["a", "b"] yields three
            // rows, while ["all", "x"] yields only this one.
            mItems.add(NotAvailableDescriptionItem(mSelAppName, all))
            if (!all) {
                mItems.addAll(activities)
            }
            mListView.adapter = MultiLayoutAdapter(mItems, it)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_activity_detail_view
    }

    override fun getListViewId() = R.id.activity_list

    class ActivityViewHolder(itemView: View) : MyViewHolder<String>(itemView) {

        private val mTextView = itemView.findViewById<TextView>(android.R.id.text1)

        override fun bindView(item: String, payload: Any?) {
            mTextView.text = item
        }
    }

    /**
     * isAll selects which description text is shown and whether the category header is hidden.
     */
    class NotAvailableDescriptionItem(val appName: String?, val isAll: Boolean)

    class NotAvailableDescriptionViewHolder(itemView: View) : MyViewHolder<NotAvailableDescriptionItem>(itemView) {
        private val mHeader = itemView.findViewById<TextView>(R.id.category)
        private val mDescription = itemView.findViewById<TextView>(R.id.description)
        /**
         * When isAll is true, the all-activities text overwrites the per-activity text set just
         * above.
         */
        override fun bindView(item: NotAvailableDescriptionItem, payload: Any?) {
            mHeader.text = itemView.resources.getString(R.string.header_activities)
            mDescription.text = itemView.resources.getString(R.string.description_worker_not_available_app_activity, item.appName)
            if (item.isAll) {
                mDescription.text = itemView.resources.getString(R.string.description_worker_not_available_app_all_activity, item.appName)
                mHeader.visibility = View.GONE
            }
        }

        override fun isHeader(): Boolean {
            return true
        }
    }
}
