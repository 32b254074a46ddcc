/*
 * Loads one rule's actions into list rows and applies edits to that rule: adding, changing inputs,
 * removing and reordering actions, renaming the rule or deleting it. Loads publish through
 * mObservableActions. Each edit goes through editRule, which on the main dispatcher looks up the
 * rule, lets a lambda change it or the rule list, saves, and completes a Deferred with the
 * outcome. Only removeActions reloads the rows itself, so after any other edit a caller must call
 * getADFRuleDetail to see the change. The ACTIONS table links each stored action id to its name
 * and its input titles and types.
 */
package com.samsung.android.app.smartscan.ui.profile.data

import android.app.Application
import android.content.RestrictionEntry
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.core.utils.AnalyticsUtils
import com.samsung.android.app.smartscan.framework.Interactors
import com.samsung.android.app.smartscan.profile.ProfileConstants
import com.samsung.android.app.smartscan.profile.RestrictionsHelper
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One rule's actions: reads them from the profile's adf/rules[idx]/actions and writes every change
 * back through updateProfile(profileKey, ["adf"], adfEntry).
 */
class ADFRuleViewModel(application: Application, private val mInteractors: Interactors) :
    AndroidViewModel(application) {

    class RuleInfo(val actions: List<ADFActionListItem>)

    /** What an action shows: its name and the titles and types of its inputs. */
    private class ActionSpec(val nameRes: Int, val input1: Pair<Int, Int>? = null, val input2: Pair<Int, Int>? = null)

    /**
     * Holds the last loaded rows. isFilledActionInputs checks these rows, not the stored profile,
     * so edits count only after a reload.
     */
    val mObservableActions = MutableLiveData<RuleInfo>()
    /** Set when leaving was refused for empty inputs, so the rows mark them. */
    private var mEmphasize = false

    fun getADFRuleDetail(profileKey: String, ruleIdx: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            // A missing profile or rule index gives an empty list rather than an error.
            val actions = rule(ProfileManager.getProfile(profileKey), ruleIdx)?.let { actionsOf(it).restrictions }
            mObservableActions.value = RuleInfo(actions.orEmpty().mapIndexed { i, action ->
                val id = child(action, ProfileConstants.KEY_ADF_ACTION)?.selectedString
                // The title falls back from the stored name to the action id, then to empty. The
                // index i becomes adfActionIdx, which later edits use to find the stored action.
                // An id missing from ACTIONS still gets its stored inputs, titled with the bare
                // "%s".
                ADFActionListItem(profileKey, ruleIdx, i, child(action, "name")?.selectedString ?: id.orEmpty(), null,
                    input(action, ProfileConstants.ADF_ACTION_INPUT1, ACTIONS[id]?.input1),
                    input(action, ProfileConstants.ADF_ACTION_INPUT2, ACTIONS[id]?.input2))
            })
        }
    }

    fun needToEmphasize(): Boolean = mEmphasize

    /**
     * Every input present on every row must be non-empty. Rows without inputs pass, and with no
     * rows loaded the result is true. The outcome also sets mEmphasize for needToEmphasize.
     */
    fun isFilledActionInputs(): Boolean {
        val filled = mObservableActions.value?.actions.orEmpty().all { item ->
            listOfNotNull(item.actionInput1, item.actionInput2).all { !it.value.isNullOrEmpty() }
        }
        mEmphasize = !filled
        return filled
    }

    /**
     * Completed at once; the names follow ACTIONS order and use the application's current locale.
     */
    fun getActionNamesAsync(): Deferred<Array<String>> =
        CompletableDeferred(ACTIONS.values.map { getApplication<Application>().getString(it.nameRes) }.toTypedArray())

    /** Appends one action per name, with empty inputs. */
    fun addActionsAsync(profileKey: String, ruleIdx: Int, actionNames: Array<String>): Deferred<Boolean> =
        editRule(profileKey, ruleIdx) { _, rule ->
            val context = getApplication<Application>()
            // Names map back to ids through their localized string, so they must come from
            // getActionNamesAsync in the same locale; an unmatched name is dropped. Inputs are
            // built with RestrictionEntry(type, key), so they carry the spec's type, which later
            // decides number parsing.
            val added = actionNames.mapNotNull { name ->
                ACTIONS.entries.firstOrNull { context.getString(it.value.nameRes) == name }?.let { (id, spec) ->
                    RestrictionEntry.createBundleEntry("action", listOfNotNull(
                        RestrictionEntry("name", name),
                        RestrictionEntry(ProfileConstants.KEY_ADF_ACTION, id),
                        spec.input1?.let { RestrictionEntry(it.second, ProfileConstants.ADF_ACTION_INPUT1) },
                        spec.input2?.let { RestrictionEntry(it.second, ProfileConstants.ADF_ACTION_INPUT2) }
                    ).toTypedArray())
                }
            }
            // New actions go after the existing ones; even when nothing matched, the profile is
            // still saved.
            actionsOf(rule).restrictions = actionsOf(rule).restrictions + added
        }

    fun updateActionInfoToADFAsync(profileKey: String, ruleIdx: Int, actionIdx: Int, inputIdx: Int, text: String): Deferred<Boolean> =
        editRule(profileKey, ruleIdx) { _, rule ->
            val key = if (inputIdx == 0) ProfileConstants.ADF_ACTION_INPUT1 else ProfileConstants.ADF_ACTION_INPUT2
            // An action without that input entry is left as it is, yet the profile is still saved.
            child(actionsOf(rule).restrictions[actionIdx], key)?.let {
                // Integer inputs are parsed and printed again: "007" is stored as "7", and text
                // that is not a whole number, such as "12a", stores null.
                it.selectedString = if (it.type == RestrictionEntry.TYPE_INTEGER) text.toIntOrNull()?.toString() else text
            }
        }

    fun removeActions(profileKey: String, ruleIdx: Int, actionIdxs: List<Int>) {
        viewModelScope.launch(Dispatchers.Main) {
            // All indexes refer to positions before removal, so one filter pass removes them
            // without shifting: actions [A, B, C, D] with actionIdxs [1, 3] leave [A, C].
            // Out-of-range indexes remove nothing.
            editRule(profileKey, ruleIdx) { _, rule ->
                actionsOf(rule).restrictions = actionsOf(rule).restrictions.filterIndexed { i, _ -> i !in actionIdxs }.toTypedArray()
            }.await()
            getADFRuleDetail(profileKey, ruleIdx)
        }
    }

    /** order holds the actions' old indexes in their new order. */
    fun updateADFActionsASync(profileKey: String, ruleIdx: Int, order: List<Int>): Deferred<Boolean> =
        editRule(profileKey, ruleIdx) { _, rule ->
            val actions = actionsOf(rule).restrictions
            // order must name each old index once. For example, order [2, 0, 1] turns [A, B, C]
            // into [C, A, B]; a missing index drops that action and a repeated one duplicates it.
            actionsOf(rule).restrictions = order.map { actions[it] }.toTypedArray()
        }

    fun renameADFRuleAsync(profileKey: String, ruleIdx: Int, name: String): Deferred<Boolean> =
        editRule(profileKey, ruleIdx) { _, rule -> RestrictionsHelper.updateEntryInBundleRestriction(rule, "name", name) }

    /**
     * Later rules shift down by one, so rule indexes held for them, such as mADFRuleIdx in
     * ADFRuleListItem, no longer match.
     */
    fun deleteADFRuleAsync(profileKey: String, ruleIdx: Int): Deferred<Boolean> =
        editRule(profileKey, ruleIdx) { rules, _ -> rules.removeAt(ruleIdx) }

    /** Runs edit on a copy of the profile's rule list and rule, then stores the "adf" entry; false if the rule is gone. */
    private fun editRule(profileKey: String, ruleIdx: Int, edit: (MutableList<RestrictionEntry>, RestrictionEntry) -> Unit): Deferred<Boolean> {
        // Completed from inside the coroutine, so awaiting callers see the result only after
        // updateProfile returns.
        val result = CompletableDeferred<Boolean>()
        viewModelScope.launch(Dispatchers.Main) {
            val adf = ProfileManager.getProfile(profileKey)?.let { child(it, ProfileConstants.KEY_ADF) }
            val rules = adf?.let { child(it, ProfileConstants.KEY_ADF_RULES) }
            val rule = rules?.restrictions?.getOrNull(ruleIdx)
            var isSuccessful = false
            if (rule != null) {
                val list = rules.restrictions.toMutableList()
                // edit may change the list, as deleting a rule does, or the rule's own entries.
                edit(list, rule)
                // Writing the list back into rules makes a deletion part of the adf entry passed
                // to updateProfile.
                rules.restrictions = list.toTypedArray()
                isSuccessful = mInteractors.updateProfile(profileKey, arrayOf(ProfileConstants.KEY_ADF), adf)
                // The analytics event is logged only after a successful save.
                if (isSuccessful) ProfileManager.logConfigurationAnalyticsEvent(AnalyticsUtils.ConfigurationAnalyticsEvent.SOURCE_MENU)
            }
            result.complete(isSuccessful)
        }
        return result
    }

    /**
     * Follows profile, adf, rules, then the index; a missing step or an out-of-range index gives
     * null.
     */
    private fun rule(profile: RestrictionEntry?, ruleIdx: Int): RestrictionEntry? =
        profile?.let { child(it, ProfileConstants.KEY_ADF) }?.let { child(it, ProfileConstants.KEY_ADF_RULES) }
            ?.restrictions?.getOrNull(ruleIdx)

    /**
     * The rule must have an actions entry; without one, the !! throws NullPointerException.
     */
    private fun actionsOf(rule: RestrictionEntry): RestrictionEntry = child(rule, ProfileConstants.KEY_ADF_ACTIONS)!!

    private fun child(entry: RestrictionEntry, key: String) = RestrictionsHelper.getEntryInBundleRestriction(entry, key)

    /**
     * Null when the action lacks that input, so the row shows fewer inputs; with no spec, the
     * title "%s" shows the bare value.
     */
    private fun input(action: RestrictionEntry, key: String, spec: Pair<Int, Int>?): ADFActionInput? =
        child(action, key)?.let {
            val title = spec?.let { s -> getApplication<Application>().getString(s.first) } ?: "%s"
            ADFActionInput(title, it.selectedString, it.description, it.type)
        }

    companion object {
        private const val INT = RestrictionEntry.TYPE_INTEGER
        private const val STRING = RestrictionEntry.TYPE_STRING

        /** The 17 actions by the id stored under "action", in the order the chooser offers them. */
        private val ACTIONS = linkedMapOf(
            ProfileConstants.SKIP_TO_START to ActionSpec(R.string.action_skip_to_start),
            ProfileConstants.SKIP_AHEAD to ActionSpec(R.string.action_skip_ahead_by, R.string.action_input_title_count_x to INT),
            ProfileConstants.SKIP_BACK to ActionSpec(R.string.action_skip_back_by, R.string.action_input_title_count_x to INT),
            ProfileConstants.SEND_CHAR to ActionSpec(R.string.action_send_char, R.string.action_input_title_string_x to STRING),
            ProfileConstants.SEND_STRING to ActionSpec(R.string.action_send_string, R.string.action_input_title_string_x to STRING),
            ProfileConstants.SEND_PAUSE to ActionSpec(R.string.action_send_pause_for, R.string.action_input_title_ms_x to INT),
            ProfileConstants.SEND_NEXT to ActionSpec(R.string.action_send_next, R.string.action_input_title_count_x to INT),
            ProfileConstants.SEND_UP_TO to ActionSpec(R.string.action_send_up_to, R.string.action_input_title_string_x to STRING),
            ProfileConstants.SEND_REMAINING to ActionSpec(R.string.action_send_remaining_chars),
            ProfileConstants.MOVE_AHEAD_TO to ActionSpec(R.string.action_move_ahead_to, R.string.action_input_title_string_x to STRING),
            ProfileConstants.MOVE_PAST_A to ActionSpec(R.string.action_move_past, R.string.action_input_title_string_x to STRING),
            ProfileConstants.CRUNCH_SPACES to ActionSpec(R.string.action_crunch_all_spaces),
            ProfileConstants.REMOVE_SPACES to ActionSpec(R.string.action_remove_all_spaces),
            ProfileConstants.TRIM_LEFT_ZEROS to ActionSpec(R.string.action_remove_leading_zeros),
            ProfileConstants.PAD_LEFT_ZEROS to ActionSpec(R.string.action_pad_with_zeros_on_the_left, R.string.action_input_title_count_x to INT),
            ProfileConstants.REPLACE_STRING to ActionSpec(R.string.action_replace_string,
                R.string.action_input_title_source_string_x to STRING, R.string.action_input_title_with_string_x to STRING),
            ProfileConstants.REMOVE_CHARS to ActionSpec(R.string.action_remove_chars, R.string.action_input_title_string_x to STRING)
        )
    }
}
