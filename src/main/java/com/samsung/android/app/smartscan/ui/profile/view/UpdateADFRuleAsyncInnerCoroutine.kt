/*
 * Saves the fragment's actions for its rule, waits for the boolean outcome, shows it on the main
 * thread, then asks for the rule's detail again.
 */
package com.samsung.android.app.smartscan.ui.profile.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal suspend fun ADFRuleFragment.updateADFRuleAsyncInnerCoroutine() {

    /**
     * Result of updating the ADF rule's actions.
     */
    val result = Ref.BooleanRef()

    result.element = false

    result.element = mADFRuleViewModel.updateADFActionsASync(
        mProfileKey,
        mADFRuleIdx,
        mActions
    ).await()

    withContext(Dispatchers.Main) {
        showAdfRuleUpdateResult(result)
    }

    // Runs after the result is shown, back on the caller's dispatcher.
    mADFRuleViewModel.getADFRuleDetail(mProfileKey, mADFRuleIdx)
}
