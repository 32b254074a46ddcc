/*
 * Loads the actions of one ADF rule in a stored profile, tracks which of them the user has
 * checked, and writes the rule back with the chosen actions removed. getActions walks the
 * profile's adf entry, then the rule at the given index in its rules array, then that rule's
 * actions, and wraps each action's name with its array position. Those positions are what
 * removeActions later receives. Checking or unchecking flips mIsChecked on the shared action
 * objects and posts only the changed items to mUpdatedActions.
 */
package com.samsung.android.app.smartscan.ui.profile.data

import android.app.Application
import android.content.RestrictionEntry
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.core.utils.AnalyticsUtils
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.framework.Interactors
import com.samsung.android.app.smartscan.profile.RestrictionsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ADFActionListDeleteViewModel(application: Application, private val mInteractors: Interactors) : AndroidViewModel(application) {

    val TAG = "ADFActionListDeleteViewModel"
    companion object {
        const val ADF = "adf"
        const val RULES = "rules"
        const val ACTION_NAME = "name"
        const val ACTIONS = "actions"
    }

    /**
     * Receives the number of indexes passed to removeActions, posted whether or not updateProfile
     * reported success.
     */
    val mDeleteResultState = MutableLiveData<Int>()

    /**
     * LiveData for the current list of actions
     */
    val mActions = MutableLiveData<List<ADFActionToDelete>>()

    /**
     * LiveData for updating the selection status of an action
     */
    val mUpdatedActions = MutableLiveData<List<ADFActionToDelete>>()

    /**
     * Mutates the item in place, so the same object held in mActions also carries the new state.
     */
    fun selectAction(action: ADFActionToDelete) {
        action.mIsChecked = true
        // The changed item is passed on as a list.
        mUpdatedActions.value =  listOf(action)
    }

    fun deselectAction(action: ADFActionToDelete) {
        action.mIsChecked = false
        // The changed item is passed on as a list.
        mUpdatedActions.value =  listOf(action)
    }

    /**
     * Emits one list holding every given item, so observers can refresh all rows with a single
     * update.
     */
    fun selectAll(actions: List<ADFActionToDelete>) {
        val updatedActions = mutableListOf<ADFActionToDelete>()
        actions.forEach { item ->
            if(item is ADFActionToDelete) {
                item.mIsChecked = true
                updatedActions.add(item)
            }
        }
        this.mUpdatedActions.value = updatedActions
    }

    fun deselectAll(actions: List<ADFActionToDelete>) {
        val updatedActions = mutableListOf<ADFActionToDelete>()
        actions.forEach { item ->
            if(item is ADFActionToDelete) {
                item.mIsChecked = false
                updatedActions.add(item)
            }
        }
        this.mUpdatedActions.value = updatedActions
    }

    fun getActions(profileKey: String, adfRuleIdx: Int) {
        // Runs on the main dispatcher because a LiveData value may only be set on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            val actions = mutableListOf<RestrictionEntry>()
            // With no profile for the key, an empty list is posted; otherwise a missing nested
            // entry, or a rule index outside the rules array, throws.
            ProfileManager.getProfile(profileKey)?.let {profile ->
                val adfRestriction = RestrictionsHelper.getEntryInBundleRestriction(profile, ADF)!!
                val rulesRestriction = RestrictionsHelper.getEntryInBundleRestriction(adfRestriction, RULES)!!
                val rule = rulesRestriction.restrictions[adfRuleIdx]!!
                val actionsRestriction = RestrictionsHelper.getEntryInBundleRestriction(rule, ACTIONS)!!
                for (action in actionsRestriction.restrictions) {
                    actions.add(action)
                }
            }
            val actionList = mutableListOf<ADFActionToDelete>()
            // The index i becomes the action's id, matching its position in the actions array that
            // removeADFActions filters by.
            for(i in 0..actions.size - 1) {
                // Every action must carry a name entry with a non-null selected string, or this
                // throws.
                actionList.add(ADFActionToDelete(i,RestrictionsHelper.getEntryInBundleRestriction(actions[i], ACTION_NAME)?.selectedString!!))
            }
            mActions.value = actionList
        }
    }

    /**
     * Removes the actions at the given indexes from the rule in place and returns the profile's ADF entry.
     */
    private fun removeADFActions(profileKey: String, adfRuleIdx: Int, actionIdxs: List<Int>): RestrictionEntry? {
        val profile = ProfileManager.getProfile(profileKey) ?: return null
        // A set makes duplicate indexes harmless and gives constant-time lookups; indexes outside
        // the array match nothing.
        val removedIdxs = HashSet(actionIdxs)
        val adfRestriction = RestrictionsHelper.getEntryInBundleRestriction(profile, ADF)
        val rulesRestriction = RestrictionsHelper.getEntryInBundleRestriction(adfRestriction!!, RULES)
        val rule = rulesRestriction!!.restrictions[adfRuleIdx]
        val actions = RestrictionsHelper.getEntryInBundleRestriction(rule!!, ACTIONS)
        val remainingActions = ArrayList<RestrictionEntry>()
        // Example: with four actions and indexes [1, 3], positions 0 and 2 are kept, in their
        // original order.
        for (i in 0 until actions!!.restrictions.size) {
            if (!removedIdxs.contains(i)) {
                remainingActions.add(actions.restrictions[i])
            }
        }
        actions.restrictions = remainingActions.toTypedArray()
        return adfRestriction
    }

    fun removeActions(profileKey: String, adfRuleIdx: Int, actionIdxs: List<Int>) {
        viewModelScope.launch(Dispatchers.Main) {
            val restrictionNames = arrayOf(ADF)
            val updatedRestrictionEntry = removeADFActions(profileKey, adfRuleIdx, actionIdxs)!!
            // Only the adf restriction name is passed, so the update covers the ADF entry returned
            // above.
            val isConfigured = mInteractors.updateProfile(profileKey, restrictionNames, updatedRestrictionEntry)
            if (isConfigured) {
                SSLog.d(TAG, "Successfully Removed Actions")
                ProfileManager.logConfigurationAnalyticsEvent(AnalyticsUtils.ConfigurationAnalyticsEvent.SOURCE_MENU)
            }
            // This count is the length of the requested list, so duplicate indexes are each
            // counted.
            mDeleteResultState.value = actionIdxs.size
            // Reloading renumbers the remaining actions from zero, so indexes taken from the old
            // list no longer point to the same actions.
            getActions(profileKey, adfRuleIdx)
        }
    }
}
