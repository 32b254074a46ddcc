package com.samsung.android.app.smartscan.core.controller

/**
 * What the device keeps for the app outside its profiles.
 */
interface IPlatform {
    /** The free scans left, or -1 when the count was never written. */
    fun readRemainingFreeScansFromEfs(): Int
    fun writeRemainingFreeScansToEfs(value: Int)
}
