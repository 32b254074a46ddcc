/*
 * Shows profiles from ProfileListDuplicateViewModel and returns the chosen profile's key to the
 * calling activity. onViewCreated builds a MultiLayoutAdapter over mItems, gets the view model
 * scoped to the host activity, observes its profile array, and then calls getProfiles so that
 * results refill the list. Tapping a row's ProfileViewHolder sets RESULT_OK with that row's key
 * under "old_profile_key" and finishes the activity.
 */
package com.samsung.android.app.smartscan.ui.profile.view.admin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.SmartScanApplication
import com.samsung.android.app.smartscan.ui.BaseListFragment
import com.samsung.android.app.smartscan.ui.lib.recyclerView.AutoUpdatableList
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MultiLayoutAdapter
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MultiLayouts
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MyViewHolder
import com.samsung.android.app.smartscan.ui.profile.data.ProfileListDuplicateViewModel
import com.samsung.android.app.smartscan.ui.profile.data.ProfileListItem

class SelectProfileToDuplicateFragment : BaseListFragment() {

    private lateinit var mViewModel: ProfileListDuplicateViewModel
    /**
     * This is the list the adapter reads. Each observed array replaces its contents completely
     * rather than being merged into it.
     */
    private val mItems = AutoUpdatableList<ProfileListItem, MyViewHolder<ProfileListItem>>()

    override fun onDestroy() {
        // The guard is needed because onDestroy can run without onViewCreated ever having assigned
        // mViewModel.
        if (::mViewModel.isInitialized) {
            mViewModel.mObservableProfiles.removeObservers(this)
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.appbar_title_select_profile_to_duplicate)

        val layouts = MultiLayouts()
        layouts.add(
            ProfileListItem::class,
            ProfileViewHolder::class,
            R.layout.item_profile,
            100
        )

        mListView.adapter = MultiLayoutAdapter(mItems, layouts)

        // Scoping the view model to the host activity means every fragment of that activity
        // receives the same instance.
        mViewModel = ViewModelProvider(
            activity!!,
            SmartScanApplication.viewModelFactory
        ).get(
            ProfileListDuplicateViewModel::class.java
        )
        // The observer uses the fragment as its lifecycle owner, and onDestroy removes it for that
        // same owner.
        mViewModel.mObservableProfiles.observe(this,
            object : Observer<Array<ProfileListItem>> {
                override fun onChanged(items: Array<ProfileListItem>?) {
                    mItems.clear()
                    // A null array throws here, because of the non-null assertion.
                    mItems.addAll(items!!)
                    // The whole list is redrawn, since only the item contents changed and not the
                    // adapter.
                    mListView.adapter?.notifyDataSetChanged()
                }
            })

        // load the profile list; results arrive through the observer above
        mViewModel.getProfiles()
    }

    override fun getLayoutId() = R.layout.fragment_single_recyclerview

    override fun getListViewId() = R.id.list

    class ProfileViewHolder(itemView: View) : MyViewHolder<ProfileListItem>(itemView) {

        private val title = itemView.findViewById<TextView>(android.R.id.title)
        private val iconFrame = itemView.findViewById<View>(R.id.icon_frame)
        private val icon = itemView.findViewById<ImageView>(android.R.id.icon)
        private val summary = itemView.findViewById<TextView>(android.R.id.summary)
        private val dateText = itemView.findViewById<TextView>(R.id.date_text)
        /**
         * This key is assigned only in bindView. A row must therefore be bound before a click can
         * read it.
         */
        private lateinit var mProfileKey: String

        init {
            // The icon frame starts hidden, and bindView shows it only for items that have an
            // icon.
            itemView.findViewById<View>(R.id.icon_frame).visibility = View.GONE
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val activity = itemView.context
                    // When the row's context is not an Activity, the click does nothing.
                    if (activity is Activity) {
                        val intent = Intent()
                        intent.putExtra("old_profile_key", mProfileKey)
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                }
            })
        }

        override fun bindView(item: ProfileListItem, payload: Any?) {
            mProfileKey = item.mProfileKey
            title.text = item.mTitle
            if (item.mSummary != null) {
                summary.text = item.mSummary
                summary.visibility = View.VISIBLE
            } else {
                summary.visibility = View.GONE
            }
            if (item.mIcon != null) {
                icon.setImageDrawable(item.mIcon)
                iconFrame.visibility = View.VISIBLE
            } else {
                // Clearing the drawable stops a recycled row from showing the icon of the item it
                // held before.
                icon.setImageDrawable(null)
                iconFrame.visibility = View.GONE
            }
            dateText.text = item.mDateTime
        }
    }

}
