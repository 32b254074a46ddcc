/*
 * Reads and edits the "adf" restriction tree of a stored profile for the settings screens.
 * updateView walks from the screen's key path to one rule, then to one action or to the rule's
 * criteria bundle, and publishes that entry through mSettings. updateSettingsAsync changes one
 * leaf in place through updateEntry and hands the whole "adf" entry to the interactors to save. An
 * action index of -1 picks the criteria branch in both paths, and all work runs in viewModelScope
 * on the main dispatcher.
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
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * This class is to Handle ViewModel Related operation.
 */
class ADFSettingsViewModel(
    application: Application,
    private val mInteractors: Interactors
) :
    AndroidViewModel(application) {

    companion object {
        private val TAG = "ADFSettingsViewModel"
    }

    /**
     * Holds the rule criteria bundle or action entry last found by updateView; it is set with
     * value, so that happens on the main thread.
     */
    val mSettings: MutableLiveData<RestrictionEntry> = MutableLiveData()

    /**
     * Writes value according to the entry's restriction type, and value must already have the
     * matching Kotlin type or the cast throws. A multi-select value that is not a HashSet, or an
     * unlisted type, leaves the entry unchanged.
     */
    private fun updateEntry(entry: RestrictionEntry, value: Any) {
        when (entry.type) {
            RestrictionEntry.TYPE_BUNDLE -> entry.restrictions = (value as RestrictionEntry).restrictions
            RestrictionEntry.TYPE_BOOLEAN -> entry.setSelectedState(value as Boolean)
            RestrictionEntry.TYPE_CHOICE -> entry.setSelectedString(value as String)
            RestrictionEntry.TYPE_MULTI_SELECT -> if (value is HashSet<*>) {
                val selectedStrings = Array(value.size) { index ->
                    value.elementAt(index) as String
                }
                entry.setAllSelectedStrings(selectedStrings)
            }
            RestrictionEntry.TYPE_STRING -> entry.setSelectedString(value as String)
            RestrictionEntry.TYPE_INTEGER -> {
                // An empty string leaves the stored integer as is; other input is parsed, so "12"
                // sets 12 and "abc" sets 0.
                if (value != "") {
                    val result = value.toString().toIntOrNull()
                    entry.setIntValue(result ?: 0)
                }
            }
            else -> {

            }
        }
    }

    /**
     * Follows adf, then rules[ruleIdx], then actions[actionIdx], then childHierarchyKey, and
     * updates that leaf in place. Returns the top "adf" entry, which now holds the change, or null
     * if the profile is not found; a missing level throws on !!.
     */
    fun updateActionInfoToADF(
        profileKey: String,
        ruleIdx: Int,
        actionIdx: Int,
        childHierarchyKey: Array<String>,
        newValue: Any
    ): RestrictionEntry? {
        val profile = ProfileManager.getProfile(profileKey)
        profile?.let { it ->
            val adfEntry = RestrictionsHelper.getEntryInBundleRestriction(it, "adf")
            val rulesEntry = RestrictionsHelper.getEntryInBundleRestriction(adfEntry!!, "rules")
            val ruleEntry: RestrictionEntry = rulesEntry!!.restrictions[ruleIdx]
            val actionEntry = RestrictionsHelper.getEntryInBundleRestriction(ruleEntry, "actions")
            val currentAction = actionEntry!!.restrictions[actionIdx]
            val entry = RestrictionsHelper.getEntryInBundleRestriction(currentAction!!, childHierarchyKey)
            updateEntry(entry!!, newValue)
            return adfEntry
        }
        return null
    }

    /**
     * Same walk as updateActionInfoToADF, but through the rule's criteria bundle instead of an
     * action.
     */
    fun updateRuleCriteriaToADF(
        profileKey: String,
        ruleIdx: Int,
        childHierarchyKey: Array<String>,
        newValue: Any
    ): RestrictionEntry? {
        val profile = ProfileManager.getProfile(profileKey)
        profile?.let { it ->
            val adfEntry = RestrictionsHelper.getEntryInBundleRestriction(it, "adf")
            val rulesEntry = RestrictionsHelper.getEntryInBundleRestriction(adfEntry!!, "rules")
            val ruleEntry: RestrictionEntry = rulesEntry!!.restrictions[ruleIdx]
            val criteriaEntry = RestrictionsHelper.getEntryInBundleRestriction(ruleEntry, "criteria")
            val entry = RestrictionsHelper.getEntryInBundleRestriction(criteriaEntry!!, childHierarchyKey)
            updateEntry(entry!!, newValue)
            return adfEntry
        }
        return null
    }

    /**
     * Applies newValue and saves the "adf" entry; the returned Deferred completes with the success
     * flag from updateProfile.
     */
    fun updateSettingsAsync(
        profileKey: String,
        currentScreenHierarchicalKeys: Array<String>,
        adfRuleIndex: Int,
        adfActionIdx: Int,
        childHierarchyKey: Array<String>,
        newValue: Any
    ): Deferred<Boolean> {
        val result = CompletableDeferred<Boolean>()
        viewModelScope.launch(Dispatchers.Main) {
            var adfEntry: RestrictionEntry? = null
            val restrictionKey: Array<String> = arrayOf("adf")
            // -1 means no action is selected, so the rule's criteria are edited.
            if (adfActionIdx != -1)
                adfEntry = updateActionInfoToADF(
                    profileKey, adfRuleIndex, adfActionIdx, childHierarchyKey, newValue
                )
            else
                adfEntry = updateRuleCriteriaToADF(
                    profileKey, adfRuleIndex, childHierarchyKey, newValue
                )

            // The whole "adf" entry is saved under the key path ["adf"], so the stored subtree
            // includes the leaf just changed.
            val isUpdated = mInteractors.updateProfile(
                profileKey, restrictionKey, adfEntry!!
            )
            if (isUpdated) {
                SSLog.d(TAG, "Successfully Added Rule")
                ProfileManager.logConfigurationAnalyticsEvent(AnalyticsUtils.ConfigurationAnalyticsEvent.SOURCE_MENU)
            }
            // Completes with the result that updateProfile reported.
            result.complete(isUpdated)
        }
        return result
    }

    /**
     * currentScreenHierarchicalKeys must lead to the list of rules, and adfRuleIndex picks one of
     * them. If the profile is missing, nothing is published and mSettings keeps its old value.
     */
    fun updateView(
        profileKey: String,
        currentScreenHierarchicalKeys: Array<String>,
        adfRuleIndex: Int,
        adfActionIdx: Int
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            var settingEntry: RestrictionEntry?
            val profile = ProfileManager.getProfile(profileKey)
            profile?.let { it ->
                var entry = RestrictionsHelper.getEntryInBundleRestriction(it, currentScreenHierarchicalKeys)
                val rule: RestrictionEntry = entry!!.restrictions[adfRuleIndex]
                if (adfActionIdx != -1) {
                    entry = RestrictionsHelper.getEntryInBundleRestriction(rule, "actions")
                    // For an action, the published entry is the action itself rather than the
                    // actions bundle.
                    entry = entry!!.restrictions[adfActionIdx]
                    settingEntry = entry
                } else {
                    entry = RestrictionsHelper.getEntryInBundleRestriction(rule, "criteria")
                    settingEntry = entry
                }
                mSettings.value = settingEntry
            }

        }
    }
}
