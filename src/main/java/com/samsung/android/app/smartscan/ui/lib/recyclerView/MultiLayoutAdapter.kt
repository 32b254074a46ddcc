/*
 * Adapts a list of items of mixed classes to a RecyclerView, taking each row's layout and view
 * holder class from a MultiLayouts registry keyed by the item's runtime class. Rows come from the
 * original list, or from a filtered copy while a non-empty filter string is set, and every
 * position-based method reads whichever list getShownItems returns. Binding hands each holder the
 * listeners, the filter string and the selection state, and marks whether the next row has another
 * view type.
 */
package com.samsung.android.app.smartscan.ui.lib.recyclerView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import java.util.Comparator

open class MultiLayoutAdapter<D : Any, VH : MyViewHolder<D>> (items : AutoUpdatableList<D, VH>, layouts: MultiLayouts, private val mSelectionProvider: SelectionProvider? = null) :
    RecyclerView.Adapter<VH>(), Filterable {
    private var mClickListener: ClickListener? = null
    private var mDragListener : DragListener? = null
    private val mLayouts: MultiLayouts = layouts
    private val mOriginItems : AutoUpdatableList<D, VH> = items
    /**
     * Holds the current matches; it is read only while mFilterString is non-empty.
     */
    private val mFilteredItems = AutoUpdatableList<D, VH>()
    /**
     * Null when no filter is applied. publishResults never stores an empty string, so a non-null
     * value means filtering is on.
     */
    private var mFilterString : String? = null

    /**
     * Both lists are tied to this adapter, since either one may be the list that is shown.
     */
    init {
        mOriginItems.setAdapter(this)
        mFilteredItems.setAdapter(this)
    }

    private fun getShownItems() : AutoUpdatableList<D, VH> {
        return if (mFilterString != null && mFilterString?.isNotEmpty()!!) {
            mFilteredItems
        } else {
            mOriginItems
        }
    }

    interface ClickListener {
        fun onClickedItem() : Unit
    }

    interface DragListener {
        fun requestDrag(viewHolder: RecyclerView.ViewHolder?) : Unit
        fun onDragInProgress(fromPosition : Int, toPosition : Int) : Unit
        fun onDragComplete() : Unit
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
                // Matches are collected into a new list on each query, so matches never pile up
                // across queries.
                val matches = ArrayList<D>()
                val filterResult = Filter.FilterResults()
                val filteredString : String = charSequence.toString()
                if (filteredString.isNotEmpty()) {
                    // The shown list and the filter string are updated later, in publishResults.
                    for (i in 0 until mOriginItems.size) {
                        val item : D? = mOriginItems[i]
                        if (item is FilterableItem) {
                            // Matching is a case-insensitive substring test on the label, and
                            // items that are not FilterableItem never match. Example: the query
                            // "Sc" matches the label "Smart scan".
                            if (item.getLabel().lowercase().contains(charSequence.toString().lowercase())) {
                                matches.add(item)
                            }
                        }
                    }
                    filterResult.values = matches
                    filterResult.count = matches.size
                } else {
                    // These values go unused, because for an empty query publishResults only
                    // clears the filter string.
                    filterResult.values = mOriginItems
                    filterResult.count = mOriginItems.size
                }
                return filterResult
            }

            override fun publishResults(charSequence: CharSequence, filterResults : Filter.FilterResults) {
                val filteredString : String = charSequence.toString()
                // This applies the result of performFiltering. A full refresh follows because the
                // shown list can change in any way.
                if (filteredString.isNotEmpty()) {
                    mFilteredItems.clear()
                    @Suppress("UNCHECKED_CAST")
                    mFilteredItems.addAll(filterResults.values as List<D>)
                    mFilterString = filteredString
                } else {
                    mFilterString = null
                }
                this@MultiLayoutAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns the position in the shown list, so while filtering it is the index among the
     * matches, not in the original list.
     */
    fun getItemAdapterPosition(item : Any) : Int {
        return getShownItems().indexOf(item)
    }

    // Returns Unit when the index is out of range
    fun getItemAt (i: Int) : Any {
        if ( i < getShownItems().size ) {
            return getShownItems()[i]
        } else {
            return Unit
        }
    }

    override fun getItemCount(): Int {
        return getShownItems().size
    }

    override fun getItemViewType(i: Int): Int {
        // The lookup uses the exact runtime class, so each concrete item class must have been
        // added to the layouts or the lookup throws.
        val item : D = getShownItems()[i]
        return mLayouts.getViewType(item::class)
    }

    fun setClickListener(listener: ClickListener) {
        mClickListener = listener
    }

    fun setDragListener(listener: DragListener) {
        mDragListener = listener
    }

    /**
     * Sorts only the shown list, ascending by view type. For types 2, 0, 1 the order becomes 0, 1,
     * 2.
     */
    fun sortByViewType() {
        getShownItems().sortWith(Comparator { first, second ->
            mLayouts.getViewType(first::class) - mLayouts.getViewType(second::class)
        })
    }

    override fun onBindViewHolder(viewHolder: VH, i: Int) {
        // Defaults to true and is cleared only when a next row exists with the same view type. For
        // view types 0, 1, 1 the flags are true, false, true, and RoundedDecoration reads them for
        // bottom corners.
        viewHolder.setHasDifferentNext(true)
        if (i < itemCount - 1 && getItemViewType(i + 1) == getItemViewType(i)) {
            viewHolder.setHasDifferentNext(false)
        }
        viewHolder.setDragListener(mDragListener)
        viewHolder.setClickListener(mClickListener)
        val item : D = getShownItems()[i]

        viewHolder.bindView(item, mFilterString)

        // The row is activated when its key equals the provider's selected key. With no provider,
        // or for other item types, the activated state is left as it was.
        if (item is FilterableItem) {
            if (mSelectionProvider != null) {
                viewHolder.itemView.isActivated = (item.getKey() == mSelectionProvider.getSelectedKey())
            }
        }
    }

    // Instantiates the registered view holder class through its single View constructor
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): VH {
        val layout: LayoutInfo<*> = mLayouts.getLayoutInfoFromViewType(i)
        val viewHolderConstructor = layout.getViewHolder().constructors.first { it.parameters.size == 1 &&
                it.parameters.first().type.classifier == View::class }
        // Inflating with attachToRoot false lets the RecyclerView attach the view itself, while
        // the parent still supplies the layout params.
        return viewHolderConstructor.call(LayoutInflater.from(parent.context).inflate(layout.getLayout(), parent, false)) as VH
    }
}
