package com.samsung.android.app.smartscan.domain.interactors

import android.content.Context

/**
 * The package names of the apps installed on the device.
 */
class GetInstalledApplications(private val context: Context) {
    operator fun invoke(): List<String> =
        context.packageManager.getInstalledApplications(0).map { it.packageName }
}
