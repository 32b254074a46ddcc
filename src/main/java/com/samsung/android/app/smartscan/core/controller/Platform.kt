package com.samsung.android.app.smartscan.core.controller

import android.content.Context
import com.samsung.android.efs.EfsPartition
import java.io.File

/**
 * Keeps the free-scan count in a file of the device's EFS partition, outside the app's data.
 */
class Platform(context: Context) : IPlatform {
    private val freeScansFile = EfsPartition.file("smartscan_free_scans_remaining")

    @Synchronized
    override fun readRemainingFreeScansFromEfs(): Int =
        if (freeScansFile.exists()) freeScansFile.readText().trim().toInt() else -1

    /** Written whole and then moved in place, so a reader never sees a half-written count. */
    @Synchronized
    override fun writeRemainingFreeScansToEfs(value: Int) {
        val next = File(freeScansFile.path + ".new")
        next.writeText(value.toString())
        next.renameTo(freeScansFile)
    }
}
