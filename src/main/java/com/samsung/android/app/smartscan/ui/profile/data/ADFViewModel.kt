/*
 * Manages the ADF rules stored inside a profile's "adf" restriction entry and publishes them to
 * the UI. Each private helper reads the profile from ProfileManager and walks down to its "rules"
 * child. It then builds a new rule array (appended, cloned, filtered or reordered), assigns it
 * back onto that child and returns the enclosing "adf" entry. The public *Async methods pass that
 * entry to mInteractors.updateProfile under the key "adf" on the main dispatcher, and report the
 * outcome through a CompletableDeferred. The list loaders push rule names into mObservableRules,
 * wrapped in Event.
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
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.framework.Interactors
import com.samsung.android.app.smartscan.profile.ProfileConstants
import com.samsung.android.app.smartscan.profile.RestrictionsHelper
import com.samsung.android.app.smartscan.ui.common.Event
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ADFViewModel(application: Application, private val mInteractors: Interactors) :
    AndroidViewModel(application) {
    private val TAG = "ADFViewModel"

    /**
     * Holds the latest rule list built by getADFRules (one profile) or getAllAdfRules (every
     * profile); both callers replace the whole array.
     */
    val mObservableRules: MutableLiveData<Event<Array<ADFRuleListItem>>> = MutableLiveData()
    private val mContext: Context = application.applicationContext
    /**
     * Starts at -1 and changes only through setOldRuleIdx; this class never reads it for its own
     * logic.
     */
    private var mOldRuleIdx: Int = -1

    /**
     * Add a new ADF rule to Policy Rules.
     */
    private fun addNewRule(profileKey: String, name: String): RestrictionEntry? {
        // A missing profile makes this return null. The caller then applies !! to that null.
        val profile = ProfileManager.getProfile(profileKey)
        profile?.let {
            val adfRestr = RestrictionsHelper.getEntryInBundleRestriction(profile, "adf")
            val ruleRestr = RestrictionsHelper.getEntryInBundleRestriction(adfRestr!!, "rules")
            val adfRuleList = mutableListOf<RestrictionEntry>()
            // get the current list of ADF rules from Profile
            adfRuleList.addAll(ruleRestr!!.restrictions)
            val adfRule = ProfileManager.createADFRuleTemplate()
            adfRule?.let {
                // set rule's name from user input
                RestrictionsHelper.updateEntryInBundleRestriction(
                    adfRule,
                    "name",
                    name
                )
                // add the newly created rule
                adfRuleList.add(adfRule)
                // The rules array is replaced as a whole rather than edited in place, so the new
                // rule ends up last; createADFRuleAsync relies on this when it reports size - 1 as
                // the new index.
                ruleRestr.restrictions = adfRuleList.toTypedArray()
                // Returns the parent "adf" entry, not the rules entry, because updateProfile is
                // called with the restriction key "adf".
                return adfRestr
            }
        }
        return null
    }

    /**
     * Clone a rule from Policy Rules.
     */
    private fun cloneRule(profileKey: String, ruleIndex: Int, name: String): RestrictionEntry? {
        val profile = ProfileManager.getProfile(profileKey)
        profile?.let {
            val adfRestr = RestrictionsHelper.getEntryInBundleRestriction(profile, "adf")
            val ruleRestr = RestrictionsHelper.getEntryInBundleRestriction(adfRestr!!, "rules")
            val adfRuleList = mutableListOf<RestrictionEntry>()
            // get the current list of ADF rules from Profile
            adfRuleList.addAll(ruleRestr!!.restrictions)
            // clone a new rule based on the selected rule
            val targetRule = ruleRestr.restrictions[ruleIndex]
            val clonedRule = ProfileManager.cloneRule(targetRule)
            // update the name of cloned rule
            RestrictionsHelper.updateEntryInBundleRestriction(
                clonedRule!!,
                "name",
                name
            )
            // push the new rule to the list
            adfRuleList.add(clonedRule)
            ruleRestr.restrictions = adfRuleList.toTypedArray()
            return adfRestr
        }
        return null
    }

    /**
     * Remove ADF rules from Policy Rules.
     */
    private fun removeADFRules(profileKey: String, ruleIndexes: List<Int>): RestrictionEntry? {
        val profile = ProfileManager.getProfile(profileKey)
        profile?.let {
            // Using a set makes repeated indexes count once, and indexes outside the array are
            // simply never matched. For example, with rules [A, B, C, D] and ruleIndexes [1, 3,
            // 3], the kept rules are [A, C].
            val toRemoveSet = HashSet(ruleIndexes)
            val adfRestr = RestrictionsHelper.getEntryInBundleRestriction(profile, "adf")
            val ruleRestr = RestrictionsHelper.getEntryInBundleRestriction(adfRestr!!, "rules")
            val adfRuleList = mutableListOf<RestrictionEntry>()
            // copy rules which are not in the ruleIndexes list to a List object
            for (i in ruleRestr!!.restrictions.indices) {
                if (!toRemoveSet.contains(i)) {
                    val rule = ruleRestr.restrictions[i]
                    adfRuleList.add(rule)
                }
            }
            // update the array of rules
            ruleRestr.restrictions = adfRuleList.toTypedArray()
            return adfRestr
        }
        return null
    }

    /**
     * Update ADF rules from Policy Rules.
     */
    private fun updateADFRules(profileKey: String, ruleOrders: List<Int>): RestrictionEntry? {
        val profile = ProfileManager.getProfile(profileKey)
        profile?.let {
            val adfRestr = RestrictionsHelper.getEntryInBundleRestriction(profile, "adf")
            val ruleRestr = RestrictionsHelper.getEntryInBundleRestriction(adfRestr!!, "rules")
            val adfRuleList = mutableListOf<RestrictionEntry>()
            // the new order must cover every existing rule
            if (ruleOrders.size != ruleRestr!!.restrictions.size) {
                SSLog.e(TAG, "Rules went out of sync")
                return null
            }
            // reorder the rules following ruleOrders
            for (i in ruleOrders) {
                adfRuleList.add(ruleRestr.restrictions[i])
            }
            // update the array of rules
            ruleRestr.restrictions = adfRuleList.toTypedArray()
            return adfRestr
        }
        return null
    }

    /**
     * Returns the index of the newly added rule. In case of failure to add, returns -1
     */
    fun createADFRuleAsync(profileKey: String, ruleName: String): Deferred<Int> {
        val result = CompletableDeferred<Int>()
        viewModelScope.launch(Dispatchers.Main) {
            var newRuleIndex = -1
            // Duplicate names are rejected before anything is changed, and the caller gets -1.
            if (isNameDuplicate(profileKey, ruleName)) {
                SSLog.e(TAG, "Duplicate rule name.")
                result.complete(newRuleIndex)
            } else {
                val updateRestr = AnalyticsUtils.ConfigurationAnalyticsEvent.SOURCE_MENU
                val restrictionKeys = arrayOf("adf")
                val restrictionEntry = addNewRule(profileKey, ruleName)!!
                val isSuccessful = mInteractors.updateProfile(
                    profileKey,
                    restrictionKeys,
                    restrictionEntry
                )
                if (isSuccessful) {
                    SSLog.d(TAG, "Successfully Added Rule")
                    ProfileManager.logConfigurationAnalyticsEvent(updateRestr)
                    // The rule was appended last, so its index is the re-read list size minus one.
                    // With two existing rules the new index is 2.
                    newRuleIndex = getADFRulesRestrs(profileKey).size - 1
                }
                // Completed on both the success and failure paths, so an awaiting caller is never
                // left waiting.
                result.complete(newRuleIndex)
            }
        }
        return result
    }

    /**
     * This returns ruleName unchanged when it is free. Otherwise it appends the lowest free
     * "_copyN", shortening the name so the result keeps to MAX_ADFRULE_NAME_LEN. For example, if
     * "Scan" and "Scan_copy1" exist, the result is "Scan_copy2".
     */
    fun createNameForDuplicateRule(profileKey: String, ruleName: String): String {
        val adfRules = getADFRulesRestrs(profileKey)
        val rules = mutableListOf<String>()
        for (rule in adfRules) {
            // Every rule must carry a "name" entry with a selectedString, or the !! throws.
            val name = RestrictionsHelper.getEntryInBundleRestriction(rule, "name")
            rules.add(name?.selectedString!!)
        }
        if (rules.contains(ruleName)) {
            var generatedName = ruleName
            for (i in 1..Int.MAX_VALUE) {
                val suffix = "_copy$i"
                // The base name is cut so that name plus suffix fits the length limit. "_copy1" is
                // 6 characters, so with a limit of L, at most L - 6 characters of ruleName are
                // kept; "_copy10" needs 7.
                generatedName = ruleName.take(ProfileConstants.MAX_ADFRULE_NAME_LEN - suffix.length) + suffix
                if (!rules.contains(generatedName)) {
                    return generatedName
                }
            }
            // Reached only if every suffix up to Int.MAX_VALUE is taken; it then returns the last
            // name tried.
            return generatedName
        }
        return ruleName
    }

    /**
     * Returns the index of the rule duplicated into targetProfileKey from sourceProfileKey,
     * or -1 on failure.
     */
    fun duplicateADFRuleAsync(
        sourceProfileKey: String,
        targetProfileKey: String,
        oldADFRuleIdx: Int,
        ruleName: String
    ): Deferred<Int> {
        val result = CompletableDeferred<Int>()
        viewModelScope.launch(Dispatchers.Main) {
            val updateRestr = AnalyticsUtils.ConfigurationAnalyticsEvent.SOURCE_MENU
            val restrictionKeys = arrayOf("adf")
            // Clone rule, set the new rule name, get the restriction entry
            val restrictionEntry = cloneRule(sourceProfileKey, targetProfileKey, oldADFRuleIdx, ruleName)!!
            // Update the profile
            val isSuccessful = mInteractors.updateProfile(
                targetProfileKey,
                restrictionKeys,
                restrictionEntry
            )
            var index = -1
            if (isSuccessful) {
                ProfileManager.logConfigurationAnalyticsEvent(updateRestr)
                // The index is read from the target profile, because that is where the clone was
                // appended.
                index = getADFRulesRestrs(targetProfileKey).size - 1
            }
            result.complete(index)
        }
        return result
    }


    fun getADFRules(profileKey: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val restrictions = getADFRulesRestrs(profileKey)
            val nameList: MutableList<ADFRuleListItem> = mutableListOf()
            // The position j is stored in each item, so later calls such as removeRulesAsync or
            // cloneRule can refer to rules by the same index.
            for (j in restrictions.indices) {
                val name =
                    RestrictionsHelper.getEntryInBundleRestriction(
                        restrictions[j],
                        "name"
                    )?.selectedString!!
                nameList.add(
                    ADFRuleListItem(
                        profileKey, j, name, name
                    )
                )
            }
            // Assigning .value is allowed here because the coroutine runs on Dispatchers.Main.
            mObservableRules.value = Event(nameList.toTypedArray())
        }
    }

    /**
     * Returns an empty list when the profile, its "adf" entry or its "rules" entry is missing.
     * This makes it the null-tolerant reader used by the index, name and list logic.
     */
    fun getADFRulesRestrs(profileKey: String): List<RestrictionEntry> {
        val restrictions: MutableList<RestrictionEntry> = mutableListOf()

        val profile = ProfileManager.getProfile(profileKey)
        profile?.let {
            val adfRestr = RestrictionsHelper.getEntryInBundleRestriction(profile, "adf")
            if (adfRestr != null) {
                val ruleRestr = RestrictionsHelper.getEntryInBundleRestriction(adfRestr, "rules")
                if (ruleRestr != null) {
                    for (rule in ruleRestr.restrictions)
                        restrictions.add(rule)
                }
            }
        }

        return restrictions
    }

    fun getAllAdfRules() {
        viewModelScope.launch(Dispatchers.Main) {
            val profiles = mInteractors.getProfiles()
            val adfRuleList = mutableListOf<ADFRuleListItem>()
            for (profile in profiles) {
                // Indexes restart at 0 for each profile, so an item is identified by its profile
                // key together with its index.
                val adfRuleRestrs = getADFRulesRestrs(profile.mProfileKey)
                for (i in adfRuleRestrs.indices) {
                    val name = RestrictionsHelper.getEntryInBundleRestriction(
                        adfRuleRestrs[i],
                        "name"
                    )?.selectedString!!
                    adfRuleList.add(
                        ADFRuleListItem(
                            profile.mProfileKey,
                            i,
                            name,
                            name,
                            "",
                            profile.mTitle
                        )
                    )
                }
            }
            mObservableRules.value = Event(adfRuleList.toTypedArray())
        }
    }

    fun getOldRuleIdx(): Int {
        return mOldRuleIdx
    }

    /**
     * Returns true if all rules are successfully deleted from the profile table otherwise false.
     */
    fun removeRulesAsync(profileKey: String, ruleIndexes: List<Int>): Deferred<Boolean> {
        val result = CompletableDeferred<Boolean>()
        viewModelScope.launch(Dispatchers.Main) {
            val updateRestr = AnalyticsUtils.ConfigurationAnalyticsEvent.SOURCE_MENU
            val restrictionKeys = arrayOf("adf")
            // Remove selected rules, get the restriction entry
            val restrictionEntry = removeADFRules(profileKey, ruleIndexes)!!
            // Update the profile
            val isSuccessful = mInteractors.updateProfile(
                profileKey,
                restrictionKeys,
                restrictionEntry
            )
            if (isSuccessful) {
                SSLog.d(TAG, "Successfully Removed Rules")
                ProfileManager.logConfigurationAnalyticsEvent(updateRestr)
            }
            // The deferred is completed before the list is refreshed. getADFRules then republishes
            // the profile's current rules whether or not the update succeeded.
            result.complete(isSuccessful)
            getADFRules(profileKey)
        }
        return result
    }

    fun setOldRuleIdx(oldRuleIdx: Int) {
        mOldRuleIdx = oldRuleIdx
    }

    /**
     * Returns true if all rules are successfully updated in the profile table otherwise false.
     */
    fun updateADFRulesASync(profileKey: String, ruleOrders: List<Int>): Deferred<Boolean> {
        val result = CompletableDeferred<Boolean>()
        viewModelScope.launch(Dispatchers.Main) {
            val updateRestr = AnalyticsUtils.ConfigurationAnalyticsEvent.SOURCE_MENU
            val restrictionKeys = arrayOf("adf")
            // Reorder rules, get the restriction entry; an order out of step with the rules fails
            val restrictionEntry = updateADFRules(profileKey, ruleOrders)
            // A null entry from updateADFRules means the order did not match the rule count, so
            // the profile is left untouched.
            if (restrictionEntry == null) {
                result.complete(false)
                return@launch
            }
            // Update the profile
            val isSuccessful = mInteractors.updateProfile(
                profileKey,
                restrictionKeys,
                restrictionEntry
            )
            if (isSuccessful) {
                SSLog.d(TAG, "Successfully Update ADF Rule")
                ProfileManager.logConfigurationAnalyticsEvent(updateRestr)
                result.complete(true)
            }
            // CompletableDeferred.complete has no effect once the deferred is completed. After a
            // success the result therefore stays true, and false is delivered only when the update
            // failed.
            result.complete(false)
        }
        return result
    }

    /**
     * Clone a rule from other profile.
     * @return restrictionEntry if rule is cloned to target otherwise null.
     */
    private fun cloneRule(
        sourceProfileKey: String,
        targetProfileKey: String,
        sourceRuleIndex: Int,
        newName: String
    ): RestrictionEntry? {
        // When both keys are equal, this delegates to the single-profile clone so the rule is read
        // and appended within the same rules array.
        if (sourceProfileKey == targetProfileKey) {
            return cloneRule(targetProfileKey, sourceRuleIndex, newName)
        }

        val oldProfile = ProfileManager.getProfile(sourceProfileKey)
        oldProfile?.let {
            val adfRestr = RestrictionsHelper.getEntryInBundleRestriction(oldProfile, "adf")
            val ruleRestr = RestrictionsHelper.getEntryInBundleRestriction(adfRestr!!, "rules")
            // clone a new rule based on the selected rule
            val targetRule = ruleRestr!!.restrictions[sourceRuleIndex]
            // The clone is taken from the source profile before the target is looked up. If the
            // target profile is missing, the clone is discarded and null is returned.
            val clonedRule = ProfileManager.cloneRule(targetRule)

            val newProfile = ProfileManager.getProfile(targetProfileKey)

            newProfile?.let {
                val adfRestrTo = RestrictionsHelper.getEntryInBundleRestriction(newProfile, "adf")
                val ruleRestrTo = RestrictionsHelper.getEntryInBundleRestriction(adfRestrTo!!, "rules")
                val ruleList = mutableListOf<RestrictionEntry>()
                // The target's existing rules are kept in order, and the renamed clone goes last.
                ruleList.addAll(ruleRestrTo!!.restrictions)
                // update the name of cloned rule
                RestrictionsHelper.updateEntryInBundleRestriction(
                    clonedRule!!,
                    "name",
                    newName
                )
                ruleList.add(clonedRule)
                ruleRestrTo.restrictions = ruleList.toTypedArray()
                SSLog.d(TAG, "Rule cloned to target profile.")
                // Returns the target profile's "adf" entry, which duplicateADFRuleAsync sends to
                // updateProfile with the target key.
                return adfRestrTo
            }
            return null
        }
        return null
    }

    private fun isNameDuplicate(profileKey: String, name: String): Boolean {
        val restrictions = getADFRulesRestrs(profileKey)
        for (restriction in restrictions) {
            val bundleEntry =
                RestrictionsHelper.getEntryInBundleRestriction(restriction, "name")
            // Exact, case-sensitive comparison. A rule with no name entry never counts as a
            // duplicate.
            if (name == bundleEntry?.selectedString) {
                return true
            }
        }
        return false
    }
}
