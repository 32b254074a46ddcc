/*
 * Backs a profile detail screen by reading one profile through Interactors, splitting it into
 * separate LiveData fields for observers, and sending each edit back through Interactors. Every
 * operation runs as a coroutine on the main dispatcher in viewModelScope, so LiveData values are
 * assigned directly and pending work is cancelled when the view model is cleared. Most edits then
 * call updateView to re-read the whole profile and refresh every field. Operations whose outcome
 * the caller needs return a CompletableDeferred completed with the interactor's Boolean.
 * Duplication needs setOldProfile to be called first to record the source profile key.
 */
package com.samsung.android.app.smartscan.ui.profile.data

import android.app.Application
import android.content.Context
import android.content.RestrictionEntry
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.core.utils.AnalyticsUtils
import com.samsung.android.app.smartscan.domain.model.AppInfo
import com.samsung.android.app.smartscan.domain.model.IntentOutputItem
import com.samsung.android.app.smartscan.framework.Interactors
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileDetailViewModel(
    application: Application,
    private val mInteractors: Interactors
) : AndroidViewModel(application) {
    private val mContext: Context = application.applicationContext
    val mApplicationConfig: MutableLiveData<List<AppInfo>> = MutableLiveData<List<AppInfo>>()
    /**
     * The pair carries the camera scanner restriction entry first and the selected camera scanner
     * string second.
     */
    val mCameraScannersConfig: MutableLiveData<Pair<RestrictionEntry?, String>> =
        MutableLiveData<Pair<RestrictionEntry?, String>>()
    val mGenericHardwareConfig: MutableLiveData<RestrictionEntry?> =
        MutableLiveData<RestrictionEntry?>()
    val mStrokeConfig: MutableLiveData<RestrictionEntry?> = MutableLiveData<RestrictionEntry?>()
    val mBdfConfig: MutableLiveData<RestrictionEntry?> = MutableLiveData<RestrictionEntry?>()
    val mRuleNames: MutableLiveData<List<String>> = MutableLiveData<List<String>>()
    val mIntentOutputConfig: MutableLiveData<List<IntentOutputItem>> =
        MutableLiveData<List<IntentOutputItem>>()
    /**
     * Holds the source key for duplicateProfileAsync; setOldProfile sets it, and each duplicate
     * attempt clears it, whether or not it succeeds.
     */
    private var mOldProfileKey: String? = null

    fun setOldProfile(oldProfileKey: String) {
        mOldProfileKey = oldProfileKey
    }

    fun updateView(profileKey: String) {
        viewModelScope.launch(Dispatchers.Main) {
            // When getProfileDetail returns null, nothing is assigned and observers keep their
            // previous values.
            val profileDetail = mInteractors.getProfileDetail(profileKey)
            profileDetail?.let {
                mApplicationConfig.value = it.mApps
                mCameraScannersConfig.value = Pair(it.mCameraScanners, it.mSelectedCameraScanner)
                mGenericHardwareConfig.value = it.mGenericHardwareConfig
                mStrokeConfig.value = it.mStrokeConfig
                mBdfConfig.value = it.mBdfConfig
                mRuleNames.value = it.mRuleNames
                mIntentOutputConfig.value = it.mIntentsConfig
            }
        }
    }

    /**
     * Refreshes only mRuleNames and leaves the other LiveData fields as they were.
     */
    fun updateADFView(profileKey: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val profileDetail = mInteractors.getProfileDetail(profileKey)
            profileDetail?.let {
                mRuleNames.value = it.mRuleNames
            }
        }
    }

    fun selectCameraScanner(profileKey: String, newValue: String) {
        // The array is the key path inside the profile, here a single top-level key; unlike the
        // other update methods, this one does not call updateView afterwards.
        viewModelScope.launch(Dispatchers.Main) {
            mInteractors.updateProfile(
                profileKey,
                arrayOf("camera_scanner_selection"),
                newValue
            )
        }
    }

    fun selectHardwareScanner(profileKey: String, newValue: String) {
        // As with the camera selection, no updateView follows, so observers see the change only on
        // a later refresh.
        viewModelScope.launch(Dispatchers.Main) {
            mInteractors.updateProfile(
                profileKey,
                arrayOf("hardware_scanner_selection"),
                newValue
            )
        }
    }

    fun updateKeyStrokeConfigAsync(profileKey: String, key: String, newValue: Any) {
        viewModelScope.launch(Dispatchers.Main) {
            // The two-element path puts the setting under the keystroke section, so key names an
            // entry inside that section rather than a top-level setting.
            mInteractors.updateProfile(
                profileKey,
                arrayOf("keystroke", key),
                newValue
            )
            // Starts the refresh only after updateProfile has returned, so the re-read sees the
            // new value.
            updateView(profileKey)
        }
    }

    fun updateBdfConfigAsync(profileKey: String, key: String, newValue: Any) {
        viewModelScope.launch(Dispatchers.Main) {
            mInteractors.updateProfile(
                profileKey,
                arrayOf("bdf", key),
                newValue
            )
            updateView(profileKey)
        }
    }

    fun updateOtherConfigAsync(profileKey: String, key: String, newValue: Any) {
        viewModelScope.launch(Dispatchers.Main) {
            // A one-element path, so key addresses a top-level setting of the profile.
            mInteractors.updateProfile(
                profileKey,
                arrayOf(key),
                newValue
            )
            updateView(profileKey)
        }
    }

    fun updateIntentOutputAsync(profileKey: String, packageName: String, key: String, newValue: String): Deferred<Boolean> {
        val completableDeferred = CompletableDeferred<Boolean>()
        viewModelScope.launch(Dispatchers.Main) {
            val result = mInteractors.updateIntentOutputConfig(profileKey, packageName, key, newValue)
            // The deferred completes before the refresh coroutine starts, so a caller awaiting it
            // can resume before the LiveData fields change.
            completableDeferred.complete(result)
            updateView(profileKey)
        }
        return completableDeferred
    }

    fun updateIntentOutputPackages(profileKey: String, newPackages: Array<String>) {
        viewModelScope.launch(Dispatchers.Main) {
            mInteractors.updateIntentOutputPackages(profileKey, newPackages)
            updateView(profileKey)
        }
    }

    /**
     * No refresh follows a removal; the caller acts on the returned Boolean.
     */
    fun deleteProfileAsync(profileKey: String): Deferred<Boolean> {
        val completableDeferred = CompletableDeferred<Boolean>()
        viewModelScope.launch(Dispatchers.Main) {
            val result = mInteractors.removeProfile(profileKey)
            completableDeferred.complete(result)
        }
        return completableDeferred
    }

    fun resetProfileAsync(): Deferred<Boolean> {
        val completableDeferred = CompletableDeferred<Boolean>()
        viewModelScope.launch(Dispatchers.Main) {
            val result = mInteractors.resetProfile()
            // profile0 is reloaded only when the reset succeeds; the deferred gets either result.
            if (result) {
                // The reset is assumed to leave the profile keyed profile0, which is the one shown
                // afterwards.
                val profileKeyZero = "profile0"
                updateView(profileKeyZero)
            }
            completableDeferred.complete(result)
        }
        return completableDeferred
    }

    /**
     * Worked example: existing ["a/X", "b/Y"], pkgName "a" and activities ["a/Z"] remove "a/X" and
     * save ["b/Y", "a/Z"].
     */
    fun updateActivitiesForApp(profileKey: String, activities: ArrayList<String>, pkgName: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val existingActivities = mInteractors.getActivities(profileKey)
            // Works on a copy so the list returned by getActivities is left untouched.
            val tmpActList: ArrayList<String> = ArrayList()
            // Matches are gathered first and removed after the loop, because removing from an
            // ArrayList during a for loop throws ConcurrentModificationException.
            val actToRemove: ArrayList<String> = ArrayList()

            tmpActList.addAll(existingActivities)
            // Replace every activity of pkgName (entries look like "package/activity")
            for (profileActStr in tmpActList) {
                // An entry with no slash splits into itself, so an entry equal to pkgName is also
                // removed.
                if (profileActStr.split("/")[0] == pkgName) {
                    actToRemove.add(profileActStr)
                }
            }
            tmpActList.removeAll(actToRemove)
            // New activities are appended at the end with no duplicate check.
            tmpActList.addAll(activities)

            // The view is refreshed only when the interactor reports that the list was saved.
            val result = mInteractors.setActivities(profileKey, tmpActList)
            if (result) {
                updateView(profileKey)
            }
        }
    }

    /**
     * Replaces the profile's whole activity list rather than only one package's entries.
     */
    fun setActivities(profileKey: String, activities: List<String>) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = mInteractors.setActivities(profileKey, activities)
            if (result) {
                updateView(profileKey)
            }
        }
    }

    fun duplicateProfileAsync(profileKey: String, activities: List<String>): Deferred<Boolean> {
        val completableDeferred = CompletableDeferred<Boolean>()
        viewModelScope.launch(Dispatchers.Main) {
            // Precondition: setOldProfile must have been called since the last duplicate attempt,
            // because the key is cleared at the end of each attempt.
            val result = mInteractors.duplicateProfileAndSetActivities(mOldProfileKey!!, profileKey, activities)
            if (result) {
                // The configuration analytics event is logged only after a successful duplicate.
                ProfileManager.logConfigurationAnalyticsEvent(AnalyticsUtils.ConfigurationAnalyticsEvent.SOURCE_MENU)
            }
            mOldProfileKey = null
            completableDeferred.complete(result)
        }
        return completableDeferred
    }

    fun renameProfileAsync(oldName: String, newName: String): Deferred<Boolean> {
        val completableDeferred = CompletableDeferred<Boolean>()
        viewModelScope.launch(Dispatchers.Main) {
            // Identifies the profile by its old name, not by a profile key.
            val result = mInteractors.renameProfile(oldName, newName)
            completableDeferred.complete(result)
        }
        return completableDeferred
    }

    companion object {
        private val TAG: String = ProfileDetailViewModel::class.java.simpleName
    }
}
