/*
 * Shows a list of profile items in a recycler list and opens a profile's detail screen when an
 * event bus message asks for it. onCreate registers the fragment with the event bus, so
 * onMessageEvent gets events on the main thread for the fragment's whole life. onViewCreated
 * builds the adapter over mItems, gets the view model, observes its profiles and only then asks
 * for them. onDestroy undoes both: it removes the observer and unregisters from the bus.
 */
package com.samsung.android.app.smartscan.ui.profile.view.worker

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.SmartScanApplication
import com.samsung.android.app.smartscan.ui.BaseListFragment
import com.samsung.android.app.smartscan.ui.common.EventToFragment
import com.samsung.android.app.smartscan.ui.common.MsgEvent
import com.samsung.android.app.smartscan.ui.lib.recyclerView.AutoUpdatableList
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MultiLayoutAdapter
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MultiLayouts
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MyViewHolder
import com.samsung.android.app.smartscan.ui.profile.data.ProfileListItem
import com.samsung.android.app.smartscan.ui.profile.data.ProfileViewHolder
import com.samsung.android.app.smartscan.ui.profile.data.WorkerProfileListViewModel
import com.samsung.android.app.smartscan.ui.profile.view.ProfileDetailFragmentBase
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WorkerProfileListFragment : BaseListFragment() {
    private lateinit var mViewModel: WorkerProfileListViewModel

    /**
     * The adapter reads this list directly, so any change here must be followed by a notify call
     * on the adapter.
     */
    private val mItems = AutoUpdatableList<ProfileListItem, MyViewHolder<ProfileListItem>>()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventToFragment) {
        when (event.eventCode) {
            MsgEvent.EVENT_SHOW_PROFILE -> {
                // The payload is cast to String without a check, so a payload of any other type
                // throws ClassCastException here.
                showProfile(event.payload as String)
            }
        }
    }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.appbar_title_current_configuration)

        val layouts = MultiLayouts()
        // One item type is mapped to one view holder and layout; an item class not added here has
        // no layout to use.
        layouts.add(ProfileListItem::class, ProfileViewHolder::class, R.layout.item_profile, 100)
        mListView.adapter = MultiLayoutAdapter(mItems, layouts)

        // Built with the activity as owner, so fragments of the same activity share this view
        // model; activity!! throws if the fragment is detached.
        mViewModel = ViewModelProvider(activity!!,
            SmartScanApplication.viewModelFactory).get(WorkerProfileListViewModel::class.java)

        // Each emission clears and refills the whole list, then redraws every row, so an empty
        // array leaves the list empty.
        mViewModel.mObservableProfiles.observe(this, Observer<Array<ProfileListItem>> { t ->
            mItems.clear()
            mItems.addAll(t)
            mListView.adapter?.notifyDataSetChanged()
        })

        // Called after the observer is attached, so the result it publishes reaches the list.
        mViewModel.getProfiles()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // onDestroy can run before onViewCreated has set mViewModel, and reading an unset lateinit
        // would throw.
        if (::mViewModel.isInitialized) {
            mViewModel.mObservableProfiles.removeObservers(this)
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun showProfile(key: String) {
        // Once state is saved, the request is dropped rather than queued, and nothing happens if
        // there is no activity or controller.
        if (!isStateSaved) {
            activity?.let { activity ->
                mFragmentController?.let { fc ->
                    ProfileDetailFragmentBase.showProfileDetail(fc, activity, key)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_single_recyclerview
    }

    override fun getListViewId(): Int {
        return R.id.list
    }

    companion object {
        const val TAG = "WorkerProfileListFragment"
    }
}
