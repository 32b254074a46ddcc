/*
 * Holds the state of a profile deletion screen. It loads deletable profiles into mProfiles and
 * tracks check marks by changing each ProfileToDelete's mIsChecked, posting only the changed items
 * to mUpdatedProfiles. It removes chosen keys through Interactors, returning the outcome as a
 * Deferred and separately posting a one-shot Event. All LiveData writes run on the main
 * dispatcher, so values are set directly.
 */
package com.samsung.android.app.smartscan.ui.profile.data

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.samsung.android.app.smartscan.framework.Interactors
import com.samsung.android.app.smartscan.ui.common.Event
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileDeleteViewModel(
        application: Application,
        private val mInteractors: Interactors
) : AndroidViewModel(application) {
    val mProfiles = MutableLiveData<List<ProfileToDelete>>()
    /**
     * Carries only the items whose check state just changed, not the whole list.
     */
    val mUpdatedProfiles = MutableLiveData<List<ProfileToDelete>>()
    /**
     * Holds the count of keys passed to removeProfilesAsync, not how many were actually removed.
     */
    val mDeleteResultState = MutableLiveData<Event<Int>>()

    fun getProfiles() {
        viewModelScope.launch(Dispatchers.Main) {
            // Filled from inside map below, so stored keys profile0 and profile3 leave only
            // profile3 here.
            val profileList = ArrayList<ProfileToDelete>()
            // The default profile cannot be deleted, so it is left out
            mInteractors
                    .getProfiles()
                    .filter { it.mProfileKey != "profile0" }
                    .map { profileList.add(ProfileToDelete(it)) }
            mProfiles.value = profileList
        }
    }

    fun removeProfilesAsync(keys: List<String>): Deferred<Boolean> {
        val result = CompletableDeferred<Boolean>()
        viewModelScope.launch(Dispatchers.Main) {
            // The Event is posted after the Deferred completes, whether removeProfiles returned
            // true or false.
            result.complete(mInteractors.removeProfiles(keys))
            mDeleteResultState.setValue(Event(keys.size))
        }
        // Returned at once, before deletion finishes, and callers await it for the outcome.
        return result
    }

    fun selectProfile(profile: ProfileToDelete) {
        // The item itself is changed, so any list holding it sees the new state too.
        profile.mIsChecked = true
        mUpdatedProfiles.value = listOf(profile)
    }

    fun deselectProfile(profile: ProfileToDelete) {
        profile.mIsChecked = false
        mUpdatedProfiles.value = listOf(profile)
    }

    /**
     * Changes every passed item in place and posts them all in one update, and an empty list posts
     * an empty update.
     */
    fun selectAll(profiles: List<ProfileToDelete>) {
        val updatedProfiles = arrayListOf<ProfileToDelete>()
        updatedProfiles.addAll(profiles.map {
            it.mIsChecked = true
            it
        })
        mUpdatedProfiles.value = updatedProfiles
    }

    fun deselectAll(profiles: List<ProfileToDelete>) {
        val updatedProfiles = arrayListOf<ProfileToDelete>()
        updatedProfiles.addAll(profiles.map {
            it.mIsChecked = false
            it
        })
        mUpdatedProfiles.value = updatedProfiles
    }
}
