package com.samsung.android.app.smartscan.domain.model

/**
 * One row of the profile list: the key, the shown name and the "modified" text.
 */
data class Profile(val mProfileKey: String, val mTitle: String, val mDateTime: String)
