/*
 * Reads the tablet flag, top-key flag and country code once and exposes them through the
 * s-prefixed getters.
 */
package com.samsung.android.app.smartscan.ui.common.utils

import android.os.Build
import android.os.SemSystemProperties
import com.samsung.android.feature.SemCscFeature

/**
 * Utils to get properties of the current device.
 */
object DeviceUtil {

    private const val KEY_CHARACTERISTICS = "ro.build.characteristics"

    private val isTablet: Boolean by lazy {
        val characteristics: String? = SemSystemProperties.get(KEY_CHARACTERISTICS)
        // A missing property counts as not a tablet.
        characteristics?.contains("tablet") ?: false
    }

    /**
     * Initialising this forces the lazy lookup when the object loads; reassigning it leaves
     * sIsTablet unchanged.
     */
    var DEBUG_IsTablet = isTablet

    private val hasTopKey: Boolean by lazy {
        Build.DEVICE.startsWith("xcoverpro")
    }

    var DEBUG_HasTopKey = hasTopKey

    private val sCountryISO: String by lazy {
        SemCscFeature.getInstance().getString("CountryISO")
    }

    var DEBUG_CountryCode = sCountryISO

    val sIsTablet: Boolean
        get() = isTablet

    val sHasTopKey: Boolean
        get() = hasTopKey

    val sCountryCode: String
        get() = sCountryISO
}
