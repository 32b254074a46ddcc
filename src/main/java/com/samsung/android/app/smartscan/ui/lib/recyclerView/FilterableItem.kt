package com.samsung.android.app.smartscan.ui.lib.recyclerView

/** An item that the adapter's filter matches by label and the selection highlights by key. */
interface FilterableItem {
    fun getLabel(): String
    fun getKey(): String?
}
