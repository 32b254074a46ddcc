package com.samsung.android.app.smartscan.core.controller

import android.os.Bundle

/**
 * Runs a scan from its trigger to its output. Only the member that MDMManager reads is here so
 * far; the scan itself is still to come.
 */
object SmartScanController {
    /** The profile of the scan in progress, in Bundle form; null while no scan runs. */
    @Volatile
    private var activeProfile: Bundle? = null

    fun getActiveProfile(): Bundle? = activeProfile
}
