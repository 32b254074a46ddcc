package com.samsung.android.app.smartscan.ui

import android.content.Context

class DebugFreeScanEnabler {
    // counter for updates
    private var counter = 0
    // stores the last update's timestamp
    private var lastTimeStamp: Long = 0

    /**
     * Every call is ignored in this build, so counter and lastTimeStamp stay zero and the limits
     * below go unread.
     */
    @Suppress("UNUSED_PARAMETER")
    fun updateCounter(context: Context?) {
        // does nothing in this build
    }

    companion object {
        private const val TAG = "DebugFreeScanEnabler"

        /**
         * number of updates needed to reset the free scans
         */
        private const val UPDATES_NEEDED_FOR_RESETTING_FREE_SCANS = 5

        /**
         * maximum time allowed between updates
         */
        private const val MAX_TIME_ALLOWED_BETWEEN_UPDATE = 1500
    }
}
