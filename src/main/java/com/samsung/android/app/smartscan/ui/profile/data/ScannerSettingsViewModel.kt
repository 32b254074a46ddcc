/*
 * Shows one scanner settings entry from a profile to the UI and writes setting changes back
 * through the interactors. Every method starts its work in viewModelScope on the main dispatcher.
 * updateSetting writes the new value and then calls updateView. updateView reads the profile again
 * and publishes the entry found under "scanners" plus the current screen keys into mSettings.
 * getValidationCodeAsync returns a Deferred that the caller awaits.
 */
package com.samsung.android.app.smartscan.ui.profile.data

import android.app.Application
import android.content.RestrictionEntry
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.framework.Interactors
import com.samsung.android.app.smartscan.profile.RestrictionsHelper
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScannerSettingsViewModel(application: Application, private val mInteractors: Interactors) :
    AndroidViewModel(application) {

    /**
     * Holds the entry for the current screen; only updateView sets it, and it keeps its old value
     * when the profile is not found.
     */
    val mSettings = MutableLiveData<RestrictionEntry?>()

    // Completes once the interactor has produced the validation code
    fun getValidationCodeAsync(wholeHierarchicalKeys: Array<String>) : Deferred<String?> {
        // A CompletableDeferred is returned at once, before completion, so the caller can await
        // the value produced inside the launched coroutine.
        val result = CompletableDeferred<String?>()
        viewModelScope.launch (Dispatchers.Main) {
            val validationCode = mInteractors.getValidationCode(wholeHierarchicalKeys)
            result.complete(validationCode)
        }
        return result
    }

    /**
     * The write uses the whole key path, while the refresh uses the current screen path, so the
     * view shows the entry for the screen on display.
     */
    fun updateSetting(profileKey: String, currentScreenHierarchicalKeys: Array<String>, wholeHierarchicalKeys: Array<String>, newValue: Any) {
        viewModelScope.launch (Dispatchers.Main) {
            // Update profile
            mInteractors.updateProfile(profileKey, wholeHierarchicalKeys, newValue)

            // Updating view
            updateView(profileKey, currentScreenHierarchicalKeys)
        }
    }

    fun updateView(profileKey: String, currentScreenHierarchicalKeys: Array<String>) {
        viewModelScope.launch (Dispatchers.Main) {
            ProfileManager.getProfile(profileKey)?.let {
                // For example, current keys ["a","b"] give the lookup path ["scanners","a","b"].
                val keys = arrayOf("scanners") + currentScreenHierarchicalKeys
                mSettings.value = RestrictionsHelper.getEntryInBundleRestriction(it, keys)
            }
        }
    }



}
