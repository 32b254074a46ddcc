/*
 * Maps each data class to the view holder class, layout resource and view type used to show it,
 * and finds an entry again from its view type.
 */
package com.samsung.android.app.smartscan.ui.lib.recyclerView

import java.util.HashMap
import kotlin.reflect.KClass

class MultiLayouts {
    private val map = HashMap<KClass<*>, LayoutInfo<*>>()

    fun<D : Any, VH : MyViewHolder<*>> add(dataClass: KClass<D>, viewHolder: KClass<VH>, layout: Int, viewType: Int) {
        // A class that is added twice keeps its first entry.
        if (!map.containsKey(dataClass)) {
            map[dataClass] = LayoutInfo(viewHolder, layout, viewType)
        }
    }

    fun getLayoutInfoFromViewType(viewType: Int) = map.values.first { info -> info.getViewType() == viewType }

    fun <D : Any> getViewType(dataClass: KClass<D>) = map[dataClass]!!.getViewType()
}
