/*
 * Lists profiles for searching and returns the chosen one to the calling activity. onViewCreated
 * gets the view model scoped to the activity and observes it. Each emission replaces mItems,
 * refreshes the adapter and reapplies the current search string. onResume asks the view model to
 * reload, which relies on onViewCreated having set the lateinit field first. The EventBus
 * subscription runs from onCreate to onDestroy, and an EVENT_SHOW_PROFILE event finishes the
 * activity with the profile key as its result.
 */
package com.samsung.android.app.smartscan.ui.profile.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.SmartScanApplication
import com.samsung.android.app.smartscan.ui.SearchFragment
import com.samsung.android.app.smartscan.ui.common.EventToFragment
import com.samsung.android.app.smartscan.ui.common.MsgEvent
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MultiLayoutAdapter
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MultiLayouts
import com.samsung.android.app.smartscan.ui.profile.data.ProfileListItem
import com.samsung.android.app.smartscan.ui.profile.data.ProfileSearchListViewModel
import com.samsung.android.app.smartscan.ui.profile.data.ProfileViewHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProfileSearchFragment : SearchFragment() {

  private lateinit var mProfileListViewModel: ProfileSearchListViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    EventBus.getDefault().register(this)
  }

  override fun onDestroy() {
    EventBus.getDefault().unregister(this)
    super.onDestroy()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onMessageEvent(event: EventToFragment) {
    when(event.eventCode) {
      MsgEvent.EVENT_SHOW_PROFILE -> {
        // close this activity
        val data = Intent()
        // The payload must be a String, or the cast throws.
        data.putExtra("profile_key", event.payload as String)
        activity?.setResult(Activity.RESULT_OK, data)
        activity?.finish()
      }
    }
  }

  override fun onResume() {
    super.onResume()
    mProfileListViewModel.getProfiles()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setTitle(R.string.appbar_title_search)

    val layouts = MultiLayouts()  // A container for multi list view item layouts
    layouts.add(ProfileListItem::class, ProfileViewHolder::class, R.layout.item_profile, 100)

    // Attach adapter in RecyclerView.
    mListView.adapter = MultiLayoutAdapter(mItems, layouts)

    // activity!! throws if the fragment is not attached to an activity.
    mProfileListViewModel = ViewModelProvider(activity!!, SmartScanApplication.viewModelFactory).get(ProfileSearchListViewModel::class.java)
    mProfileListViewModel.mObservableProfiles.observe(this, Observer<Array<ProfileListItem>> {
      mItems.clear()
      mItems.addAll(it)
      mListView.adapter?.notifyDataSetChanged()

      // Reapplies the current query so that newly loaded profiles are filtered the same way.
      updateResult(searchString)
    })
  }
}
