/*
 * Creates a rule with the given name on an IO thread.
 */
package com.samsung.android.app.smartscan.ui.profile.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend inline fun ADFRuleFragment.onActivityResult1(ruleName : String) {
    // The caller suspends until creation finishes.
    withContext(Dispatchers.IO) {
        createRuleInBackground(ruleName)
    }
}
