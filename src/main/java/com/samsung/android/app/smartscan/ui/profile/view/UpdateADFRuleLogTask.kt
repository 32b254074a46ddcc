/*
 * Logs a rule update's boolean result at debug level and returns the logger's value.
 */
package com.samsung.android.app.smartscan.ui.profile.view

import com.samsung.android.app.smartscan.core.utils.SSLog
import kotlin.jvm.internal.Ref

internal class UpdateADFRuleLogTask(private val result: Ref.BooleanRef) {

    fun run(): Int {
        return SSLog.d(ADFRuleFragment.TAG, "ADF rule updated. result=" + result.element)
    }
}
