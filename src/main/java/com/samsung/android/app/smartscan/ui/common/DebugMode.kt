/*
 * Keeps a process-wide developer flag that toggleDeveloperMode can only switch on.
 */
package com.samsung.android.app.smartscan.ui.common

import android.content.Context
import android.widget.Toast
import com.samsung.android.app.smartscan.core.utils.SSLog

object DebugMode {
    private val TAG = DebugMode::class.simpleName as String
    private var mDebugOn = false

    // Developer mode is never reported as active.
    fun isDeveloperMode(): Boolean {
        return false
    }

    fun startActivity(@SuppressWarnings("unused") context: Context) {
    }

    fun toggleDeveloperMode(context: Context) {
        // Only the first call shows the toast and logs, because the flag is never reset.
        if (!mDebugOn) {
            mDebugOn = true
            Toast.makeText(context, "Developer mode.", Toast.LENGTH_SHORT).show()
            SSLog.d(TAG, "UI is in developer mode.")
        }
    }
}
