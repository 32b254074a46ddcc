/*
 * Backs a screen for deleting ADF rules from a profile. getRules reads the profile's nested "adf"
 * then "rules" restriction entries and posts one item per rule to mRules, with each item's id set
 * to its position. The selection methods flip checked flags and post only the changed items to
 * mUpdatedRules. removeRules drops the chosen positions from the rules array, hands the edited
 * "adf" entry to the interactors and posts a count to mDeleteResultState. Positions only match
 * while the profile's rule order is unchanged since getRules.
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

class ADFRuleListDeleteViewModel (
    application: Application,
    private val mInteractors: Interactors
) : AndroidViewModel (application) {

    public val TAG: String = "ADFRuleListDeleteViewModel"

    /**
     * Receives the number of indexes passed to removeRules, posted whether or not the profile
     * update succeeded.
     */
    private val mDeleteResultState = MutableLiveData<Int>()
    fun getMDeleteResultState(): MutableLiveData<Int> {
        return mDeleteResultState
    }

    private val mRules = MutableLiveData<List<ADFRuleToDelete>>()
    fun getMRules(): MutableLiveData<List<ADFRuleToDelete>> {
        return mRules
    }

    /**
     * Holds only the items whose checked state just changed, not the full list; selectRule and
     * deselectRule post a one-element list.
     */
    private val mUpdatedRules = MutableLiveData<List<ADFRuleToDelete>>()
    fun getMUpdatedRules(): MutableLiveData<List<ADFRuleToDelete>> {
        return mUpdatedRules
    }

    fun selectAll(rules: List<ADFRuleToDelete>) {
        val list: MutableList<ADFRuleToDelete> = mutableListOf()
        for (item in rules) {
            if (item is ADFRuleToDelete) {
                item.setMIsChecked(true)
                list.add(item)
            }
        }
        mUpdatedRules.value = list
    }

    fun deselectAll(rules: List<ADFRuleToDelete>) {
        val list: MutableList<ADFRuleToDelete> = mutableListOf()
        for (item in rules) {
            if (item is ADFRuleToDelete) {
                item.setMIsChecked(false)
                list.add(item)
            }
        }
        mUpdatedRules.value = list
    }

    fun selectRule(rule: ADFRuleToDelete) {
        rule.setMIsChecked(true)
        mUpdatedRules.value = listOf(rule)
    }

    fun deselectRule(rule: ADFRuleToDelete) {
        rule.setMIsChecked(false)
        mUpdatedRules.value = listOf(rule)
    }

    companion object {

    }

    fun getRules(profileKey: String){
        // Runs on the main dispatcher, so the profile lookups run on the UI thread; an unknown
        // profile key still posts an empty list.
        viewModelScope.launch(Dispatchers.Main) {
            var listOfADF: MutableList<RestrictionEntry> = mutableListOf()
            val profile: RestrictionEntry? = ProfileManager.getProfile(profileKey)
            if (profile != null){
                val ruleArray = RestrictionsHelper.getEntryInBundleRestriction(
                    RestrictionsHelper.getEntryInBundleRestriction(
                        profile,
                        "adf"
                    )!!, "rules")
                // Requires the profile to hold an "adf" entry with a nested "rules" entry; the !!
                // throws otherwise.
                for (rule in ruleArray!!.restrictions){
                    listOfADF.add(rule)
                }
            }
            val list: MutableList<ADFRuleToDelete> = mutableListOf()
            // Each item's id is its array position, so the third rule gets 2, which removeRules
            // later treats as the index to drop; every rule must carry a "name" entry.
            for (i in listOfADF.indices) {
                list.add(ADFRuleToDelete(i, RestrictionsHelper.getEntryInBundleRestriction(
                    listOfADF[i],
                    "name"
                )?.selectedString!!))
            }
            mRules.value = list
        }

    }

    fun removeRules(profileKey: String, ruleIdxs: List<Int>) {
        viewModelScope.launch(Dispatchers.Main) {
            val ruleRestrictionToUpdate = removeADFRules(profileKey, ruleIdxs)

            // A null from removeADFRules, which happens when the profile key is unknown, throws at
            // the !! before any update is attempted.
            if (mInteractors.updateProfile(profileKey, arrayOf("adf"), ruleRestrictionToUpdate!!)){
                SSLog.d(TAG, "Successfully Removed Rules")
                ProfileManager.logConfigurationAnalyticsEvent(AnalyticsUtils.ConfigurationAnalyticsEvent.SOURCE_MENU)
            }
            mDeleteResultState.value = ruleIdxs.size
        }
    }

    // Drops the rules at the given indexes and returns the profile's updated "adf" entry.
    private fun removeADFRules(profileKey: String, ruleIdxs: List<Int>): RestrictionEntry? {
        val profile = ProfileManager.getProfile(profileKey) ?: return null
        // A hash set gives constant-time lookups and collapses duplicate indexes; out-of-range
        // indexes simply never match.
        val hashRuleIdxs = ruleIdxs.toHashSet()
        val adfRestrictions: RestrictionEntry = RestrictionsHelper.getEntryInBundleRestriction(
            profile,
            "adf"
        )!!
        val ruleArray = RestrictionsHelper.getEntryInBundleRestriction(
            adfRestrictions,
            "rules"
        )
        val listOfADF: MutableList<RestrictionEntry> = java.util.ArrayList()
        for (i in ruleArray!!.restrictions.indices) {
            if (hashRuleIdxs.contains(i)) {
                continue
            }
            listOfADF.add(ruleArray.restrictions[i])
        }
        // Stores the filtered array on the rules entry taken from adfRestrictions, which is then
        // returned; rules [A, B, C] with indexes {1} become [A, C].
        ruleArray.setRestrictions(listOfADF.toTypedArray())
        return adfRestrictions
    }
}
