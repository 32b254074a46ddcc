package com.samsung.android.app.smartscan.ui.lib.recyclerView

import kotlin.reflect.KClass

/** The view holder class, layout and view type registered for one data class. */
class LayoutInfo<VH : Any>(private val viewHolder: KClass<VH>, private val layout: Int, private val viewType: Int) {
    fun getViewHolder(): KClass<VH> = viewHolder
    fun getLayout(): Int = layout
    fun getViewType(): Int = viewType
}
