/*
 * Runs the inner ADF rule update on the Default dispatcher, keeping the work off the main thread.
 */
package com.samsung.android.app.smartscan.ui.profile.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ADFRuleFragment.updateADFRuleAsyncCoroutine() {
    withContext(Dispatchers.Default) {
        updateADFRuleAsyncInnerCoroutine()
    }
}
