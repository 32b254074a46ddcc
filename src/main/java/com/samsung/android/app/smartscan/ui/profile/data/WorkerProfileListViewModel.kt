/*
 * Turns the profiles returned by the interactors into list items and publishes them as an array
 * through a LiveData field. Loading and building run in one coroutine on the main dispatcher. The
 * profile keyed profile0 takes its title, icon and summary from app resources.
 */
package com.samsung.android.app.smartscan.ui.profile.data

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.framework.Interactors
import com.samsung.android.app.smartscan.ui.common.utils.DeviceUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WorkerProfileListViewModel(application: Application, private val mInteractors: Interactors) :
    AndroidViewModel(application) {

    val mObservableProfiles = MutableLiveData<Array<ProfileListItem>>()
    private val mContext: Context = application.applicationContext

    fun getProfiles() {
        viewModelScope.launch(Dispatchers.Main) {
            val profiles = mInteractors.getProfiles.invoke()

            val items = ArrayList<ProfileListItem>()
            for (profile in profiles) {
                val item = ProfileListItem(profile)

                // Only this key is relabelled. For the profiles profile0 and profile1, the first
                // item gets the default title and the barcode icon, and the second keeps whatever
                // ProfileListItem set from its profile.
                if (profile.mProfileKey == "profile0") {
                    item.mTitle = mContext.getString(R.string.title_default_profile)
                    item.mIcon = mContext.getDrawable(R.drawable.ic_barcode)
                    // Tablets get their own summary string, chosen from the static device flag.
                    item.mSummary = if (DeviceUtil.sIsTablet) {
                        mContext.getString(R.string.summary_default_profile_tablet)
                    } else {
                        mContext.getString(R.string.summary_default_profile)
                    }
                }

                items.add(item)
            }
            // An empty profile list publishes an empty array rather than leaving the old value.
            mObservableProfiles.value = items.toTypedArray()
        }
    }
}
