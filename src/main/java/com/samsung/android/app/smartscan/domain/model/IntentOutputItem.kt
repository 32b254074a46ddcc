/*
 * Holds one intent output entry of a profile for display: its position, intent fields, target
 * package, selection state, app label and icon.
 */
package com.samsung.android.app.smartscan.domain.model

import android.graphics.drawable.Drawable

@Suppress("PropertyName")
data class IntentOutputItem(
    val profileKey: String,
    val index: Int,
    val action: String?,
    val category: String?,
    val intent_delivery: String?,
    val packageName: String?,
    val isSelected: Boolean,
    val appName: String?,
    val icon: Drawable?
)
