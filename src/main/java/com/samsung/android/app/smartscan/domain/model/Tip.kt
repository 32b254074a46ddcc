package com.samsung.android.app.smartscan.domain.model

/**
 * A tip card of the admin home; mKey identifies it when it is dismissed.
 */
data class Tip(
    val mKey: String,
    val mTitle: String,
    val mIconResId: Int,
    val mDescription: String,
    val mActionText: String,
    val mAction: () -> Unit
)
