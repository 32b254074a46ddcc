/*
 * Backs the profile list screen: it creates profiles, duplicates a previously chosen profile, and
 * publishes the current profiles as display items. Each task runs in a coroutine on the main
 * dispatcher inside viewModelScope and hands storage work to the interactors. Create and duplicate
 * return a Deferred that the caller can await for the outcome. Duplication depends on a source key
 * stored beforehand by setOldProfile, which it clears once it finishes.
 */
package com.samsung.android.app.smartscan.ui.profile.data

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.core.utils.AnalyticsUtils
import com.samsung.android.app.smartscan.framework.Interactors
import com.samsung.android.app.smartscan.ui.common.Event
import com.samsung.android.app.smartscan.ui.common.utils.DeviceUtil

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileListViewModel(application: Application, private val mInteractors: Interactors) : AndroidViewModel(application) {
    private val mContext: Context = application.applicationContext
    val mObservableProfiles: MutableLiveData<Event<Array<ProfileListItem>>> = MutableLiveData()
    /**
     * Source key for the next duplicateProfileAsync; it holds a value only between setOldProfile
     * and the end of that call.
     */
    private var mOldProfileKey: String? = null

    fun setOldProfile(oldProfileKey: String) {
        mOldProfileKey = oldProfileKey
    }

    /**
     * Returns at once; the Deferred later completes with the interactor's result, and the
     * analytics event is logged only when that result is true.
     */
    fun createProfileAsync(profileKey: String, activities: List<String>): Deferred<Boolean> {
        val deferred = CompletableDeferred<Boolean>()
        viewModelScope.launch(Dispatchers.Main) {
            val result: Boolean = mInteractors.createProfileAndSetActivities(profileKey, activities)
            if (result)
                ProfileManager.logConfigurationAnalyticsEvent(AnalyticsUtils.ConfigurationAnalyticsEvent.SOURCE_MENU)
            deferred.complete(result)
        }
        return deferred
    }

    fun duplicateProfileAsync(profileKey: String, activities: List<String>): Deferred<Boolean> {
        val deferred = CompletableDeferred<Boolean>()
        viewModelScope.launch(Dispatchers.Main) {
            // Because of the !!, setOldProfile must have been called first, or a
            // NullPointerException is thrown inside the coroutine.
            val result: Boolean = mInteractors.duplicateProfileAndSetActivities(mOldProfileKey!!, profileKey, activities)
            if(result)
                ProfileManager.logConfigurationAnalyticsEvent(AnalyticsUtils.ConfigurationAnalyticsEvent.SOURCE_MENU);
            // Cleared after every attempt, whether it succeeded or failed, so each duplication
            // needs a fresh setOldProfile call.
            mOldProfileKey = null
            deferred.complete(result)
        }
        return deferred
    }

    /**
     * Returns nothing; observers receive the result later through mObservableProfiles.
     */
    fun getProfiles() {
        viewModelScope.launch(Dispatchers.Main) {
            val profiles = mInteractors.getProfiles()
            val profileItems = ArrayList<ProfileListItem>()
            profiles.forEach {
                val item = ProfileListItem(it)
                // Only the profile keyed profile0 gets a localized title, icon and summary here;
                // other items keep whatever ProfileListItem takes from the profile.
                if (it.mProfileKey == "profile0") {
                    item.mTitle = mContext.getString(R.string.title_default_profile)
                    item.mIcon = mContext.getDrawable(R.drawable.ic_barcode)
                    // Tablets get a separate summary string for the default profile.
                    if(DeviceUtil.sIsTablet) {
                        item.mSummary = mContext.getString(R.string.summary_default_profile_tablet)
                    } else {
                        item.mSummary = mContext.getString(R.string.summary_default_profile)
                    }
                }
                profileItems.add(item)
            }
            mObservableProfiles.value = Event(profileItems.toTypedArray())
        }
    }
}
