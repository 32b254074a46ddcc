/*
 * Creates view models for ViewModelProvider and hands each the same application and interactors
 * objects. create compares the requested class for exact equality against sixteen supported
 * classes and builds a new instance of the one that matches. Any other class ends in an
 * IllegalStateException.
 */
package com.samsung.android.app.smartscan.framework

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.samsung.android.app.smartscan.ui.profile.data.ADFActionListDeleteViewModel
import com.samsung.android.app.smartscan.ui.profile.data.ADFRuleListDeleteViewModel
import com.samsung.android.app.smartscan.ui.profile.data.ADFRuleViewModel
import com.samsung.android.app.smartscan.ui.profile.data.ADFSettingsViewModel
import com.samsung.android.app.smartscan.ui.profile.data.ADFViewModel
import com.samsung.android.app.smartscan.ui.profile.data.ProfileDeleteViewModel
import com.samsung.android.app.smartscan.ui.profile.data.ProfileDetailViewModel
import com.samsung.android.app.smartscan.ui.profile.data.ProfileListDuplicateViewModel
import com.samsung.android.app.smartscan.ui.profile.data.ProfileListViewModel
import com.samsung.android.app.smartscan.ui.profile.data.ProfileSearchListViewModel
import com.samsung.android.app.smartscan.ui.profile.data.ScannerSettingsViewModel
import com.samsung.android.app.smartscan.ui.profile.data.SelectAppListForIntentOutputViewModel
import com.samsung.android.app.smartscan.ui.profile.data.SelectAppListViewModel
import com.samsung.android.app.smartscan.ui.profile.data.TipsViewModel
import com.samsung.android.app.smartscan.ui.profile.data.WorkerProfileListViewModel
import com.samsung.android.app.smartscan.ui.trigger.data.CameraScanTriggersViewModel

/**
 * The unchecked casts to T hold because each branch builds exactly the class it has just matched.
 */
@Suppress("UNCHECKED_CAST")
class ViewModelFactory(private val mApplication: Application, private val mInteractors: Interactors) : ViewModelProvider.Factory {
    /**
     * ViewModelProvider calls this only when its store has no instance for the key, so every
     * branch creates a fresh object. For example, asking for ADFRuleViewModel::class.java fails
     * ten earlier checks and then returns ADFRuleViewModel(mApplication, mInteractors).
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The order of the checks does not change the result, since each test is exact equality. A
        // subclass of a listed model matches none of them and falls through to the throw.
        if (modelClass == TipsViewModel::class.java) {
            return TipsViewModel(mApplication, mInteractors) as T
        } else if (modelClass == ProfileListViewModel::class.java) {
            return ProfileListViewModel(mApplication, mInteractors) as T
        } else if (modelClass == ProfileDetailViewModel::class.java) {
            return ProfileDetailViewModel(mApplication, mInteractors) as T
        } else if (modelClass == ProfileListDuplicateViewModel::class.java) {
            return ProfileListDuplicateViewModel(mApplication, mInteractors) as T
        } else if (modelClass == ProfileSearchListViewModel::class.java) {
            return ProfileSearchListViewModel(mApplication, mInteractors) as T
        } else if (modelClass == ProfileDeleteViewModel::class.java) {
            return ProfileDeleteViewModel(mApplication, mInteractors) as T
        } else if (modelClass == ScannerSettingsViewModel::class.java) {
            return ScannerSettingsViewModel(mApplication, mInteractors) as T
        } else if (modelClass == WorkerProfileListViewModel::class.java) {
            return WorkerProfileListViewModel(mApplication, mInteractors) as T
        } else if (modelClass == CameraScanTriggersViewModel::class.java) {
            // Gets the same two arguments as the profile models, although it comes from the
            // trigger package.
            return CameraScanTriggersViewModel(
                mApplication,
                mInteractors
            ) as T
        } else if (modelClass == ADFViewModel::class.java) {
            return ADFViewModel(mApplication, mInteractors) as T
        } else if (modelClass == ADFRuleViewModel::class.java) {
            return ADFRuleViewModel(mApplication, mInteractors) as T
        } else if (modelClass == ADFSettingsViewModel::class.java) {
            return ADFSettingsViewModel(mApplication, mInteractors) as T
        } else if (modelClass == ADFRuleListDeleteViewModel::class.java) {
            return ADFRuleListDeleteViewModel(mApplication, mInteractors) as T
        } else if (modelClass == ADFActionListDeleteViewModel::class.java) {
            return ADFActionListDeleteViewModel(mApplication, mInteractors) as T
        } else if (modelClass == SelectAppListViewModel::class.java) {
            // The two app-selection models are separate classes, so each needs its own branch even
            // though their arguments are the same.
            return SelectAppListViewModel(mApplication, mInteractors) as T
        } else if (modelClass == SelectAppListForIntentOutputViewModel::class.java) {
            return SelectAppListForIntentOutputViewModel(
                mApplication,
                mInteractors
            ) as T
        }
        // Reached for any unlisted class. The exception carries no message, so only the stack
        // trace shows which request failed, and a new view model needs its own branch above before
        // it can be created.
        throw IllegalStateException();
    }
}
