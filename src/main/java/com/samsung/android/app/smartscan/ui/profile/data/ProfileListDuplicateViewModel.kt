/*
 * Builds the items for a profile list: each profile from Interactors is wrapped in a
 * ProfileListItem, in the order Interactors returned them. The profile keyed profile0 has its
 * title, icon and summary overwritten from app resources, with a separate summary when
 * DeviceUtil.sIsTablet is set. The finished array is posted to mObservableProfiles on the main
 * dispatcher, replacing any earlier value.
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

class ProfileListDuplicateViewModel(
        application: Application,
        private val mInteractors: Interactors)
    : AndroidViewModel(application) {
    /**
     * The application context is used for the string and drawable lookups below.
     */
    private val mContext: Context = application.applicationContext
    val mObservableProfiles = MutableLiveData<Array<ProfileListItem>>()

    fun getProfiles() {
        viewModelScope.launch(Dispatchers.Main) {
            val profileList = ArrayList<ProfileListItem>()

            mInteractors
                    .getProfiles()
                    .map {
                        val listItem = ProfileListItem(it)
                        // The default profile gets its title, icon and summary from resources
                        if (it.mProfileKey == "profile0") {
                            with(listItem) {
                                mTitle = mContext.getString(R.string.title_default_profile)
                                mIcon = mContext.getDrawable(R.drawable.ic_barcode)
                                // Only the summary depends on the device type, and the title and
                                // icon are the same on every device.
                                mSummary = if (DeviceUtil.sIsTablet) mContext.getString(R.string.summary_default_profile_tablet)
                                else mContext.getString(R.string.summary_default_profile)
                            }
                        }
                        profileList.add(listItem)
                    }
            // Posted once after every item is built, so observers never see a partly filled list.
            mObservableProfiles.value = profileList.toTypedArray()
        }

    }

}
