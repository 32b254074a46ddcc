package com.samsung.android.app.smartscan.ui.profile.data

/** One tip card of the support screen. */
class TipItemForSupport(val key: String, val title: String, val iconRes: Int, val description: String)
