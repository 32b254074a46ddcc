/*
 * Loads profiles for the search list, turns each into a ProfileListItem, gives the profile0 entry
 * localized text and an icon, and publishes the array through LiveData on the main dispatcher.
 * Unlike the list screen's model, it posts the plain array without an Event wrapper. It also skips
 * the update when the new content matches what is already published, so observers are not notified
 * again for an unchanged list.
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

class ProfileSearchListViewModel(application: Application, private val mInteractors: Interactors) : AndroidViewModel(application) {
    private val mContext: Context = application.applicationContext
    val mObservableProfiles: MutableLiveData<Array<ProfileListItem>> = MutableLiveData()

    fun getProfiles() {
        viewModelScope.launch(Dispatchers.Main) {
            val profiles = mInteractors.getProfiles()
            val profileItems = ArrayList<ProfileListItem>()
            profiles.forEach {
                val item = ProfileListItem(it)
                if (it.mProfileKey == "profile0") {
                    item.mTitle = mContext.getString(R.string.title_default_profile)
                    item.mIcon = mContext.getDrawable(R.drawable.ic_barcode)
                    if(DeviceUtil.sIsTablet) {
                        item.mSummary = mContext.getString(R.string.summary_default_profile_tablet)
                    } else {
                        item.mSummary = mContext.getString(R.string.summary_default_profile)
                    }
                }
                profileItems.add(item)
            }
            val newProfileItems = profileItems.toTypedArray()
            // Compares against the value held now, which is null before the first load, so the
            // first result is always published.
            if (listChanged(mObservableProfiles.value, newProfileItems))
                mObservableProfiles.value = profileItems.toTypedArray()
        }
    }

    /**
     * Returns true when there is no previous array, or when the arrays differ in length or in any
     * element by equals. For example, two arrays holding equal items in a different order count as
     * changed.
     */
    fun listChanged(oldAr: Array<ProfileListItem>?, newAr: Array<ProfileListItem>): Boolean {
        return if (oldAr == null || !oldAr.contentEquals(newAr)) true else false
    }
}
