package com.samsung.android.app.smartscan.domain.model

import android.graphics.drawable.Drawable

/**
 * An app of a profile; count is the number of its activities (Int.MAX_VALUE: all of them).
 */
data class AppInfo(
    val appName: String,
    val packageName: String,
    var count: Int,
    val icon: Drawable?,
    val isValid: Boolean = true
)
