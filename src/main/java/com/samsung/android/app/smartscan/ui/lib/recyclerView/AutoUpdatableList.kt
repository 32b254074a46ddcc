/*
 * Keeps elements in an internal ArrayList and forwards all read calls to it. Calls that change the
 * list also notify the attached MultiLayoutAdapter, but only after setAutoUpdate has run. Each
 * mutator records the index or old size before changing the list, so the adapter gets the right
 * position. setAdapter must come before setAutoUpdate: once auto update is on, any mutation reads
 * the lateinit adapter and throws if none was set.
 */
package com.samsung.android.app.smartscan.ui.lib.recyclerView

import java.util.Comparator

/**
 * List backing a [MultiLayoutAdapter] that, once auto update is enabled,
 * notifies the adapter about every change it makes.
 */
class AutoUpdatableList<D : Any, VH : MyViewHolder<D>> : List<D> {
    /**
     * Set only by setAdapter; it is read only while auto update is on.
     */
    private lateinit var mAdapter: MultiLayoutAdapter<D, VH>
    /**
     * Only setAutoUpdate changes this, to true, and nothing sets it back to false.
     */
    private var mUseAutoUpdate = false
    private val mList: MutableList<D>

    init {
        mList = ArrayList<D>()
    }

    fun add(element: D): Boolean {
        // The old size is where the new element goes; with 3 items, the adapter is told an item
        // was inserted at 3.
        val index = mList.size
        val result = mList.add(element)
        if (mUseAutoUpdate) {
            mAdapter.notifyItemInserted(index)
        }
        return result
    }

    fun addAll(elements: Collection<D>): Boolean {
        // The inserted range starts at the old size; adding 2 to 5 items notifies start 5, count
        // 2. An empty collection still sends a zero-count notification.
        val size = mList.size
        val result = mList.addAll(elements)
        if (mUseAutoUpdate) {
            mAdapter.notifyItemRangeInserted(size, elements.size)
        }
        return result
    }

    fun clear() {
        // The size is read before clearing, because afterwards it is 0 and the removal range would
        // be empty.
        val size = mList.size
        mList.clear()
        if (mUseAutoUpdate) {
            mAdapter.notifyItemRangeRemoved(0, size)
        }
    }

    override fun contains(element: D): Boolean {
        return element?.let { mList.contains(it) } ?: false
    }

    override fun containsAll(elements: Collection<D>): Boolean {
        return mList.containsAll(elements)
    }

    fun filter(predicate: (D) -> Boolean): List<D> {
        return mList.filter(predicate)
    }

    fun find(predicate: (D) -> Boolean): D? {
        return mList.find(predicate)
    }

    override operator fun get(index: Int): D {
        return mList[index]
    }

    /**
     * This returns the backing list itself, not a copy, so it shows later changes.
     */
    fun getAll(): List<D> {
        return mList
    }

    fun getIndices(): IntRange {
        return mList.indices
    }

    override val size: Int
        get() = mList.size

    override fun indexOf(element: D): Int {
        return element?.let { mList.indexOf(it) } ?: -1
    }

    override fun isEmpty(): Boolean {
        return mList.isEmpty()
    }

    override fun iterator(): Iterator<D> {
        return mList.iterator()
    }

    override fun lastIndexOf(element: D): Int {
        return element?.let { mList.lastIndexOf(it) } ?: -1
    }

    override fun listIterator(): ListIterator<D> {
        return mList.listIterator()
    }

    fun removeAt(index: Int): D {
        val result = mList.removeAt(index)
        if (mUseAutoUpdate) {
            mAdapter.notifyItemRemoved(index)
        }
        return result
    }

    // Removes every matching element one by one so each removal is notified.
    fun removeIf(predicate: (D) -> Boolean): Boolean {
        // filter and map build whole lists first, so every match is removed before any checks the
        // results. Each remove notifies at the element's index at that moment: removing a and c
        // from [a,b,c] notifies 0 and then 1.
        return mList.filter(predicate)
                .map { remove(it) }
                .any { it }
    }

    operator fun set(index: Int, element: D) {
        mList[index] = element
        if (mUseAutoUpdate) {
            mAdapter.notifyItemChanged(index)
        }
    }

    /**
     * This must be called before setAutoUpdate, or the first notifying mutation fails on the
     * uninitialized adapter.
     */
    fun setAdapter(adapter: MultiLayoutAdapter<D, VH>) {
        mAdapter = adapter
    }

    fun setAutoUpdate() {
        mUseAutoUpdate = true
    }

    fun sortWith(comparator: Comparator<in D>) {
        // Sorting can move any element, so every position from 0 to size-1 is reported as changed.
        val size = mList.size
        mList.sortWith(comparator)
        if (mUseAutoUpdate) {
            mAdapter.notifyItemRangeChanged(0, size)
        }
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<D> {
        return mList.subList(fromIndex, toIndex)
    }

    override fun listIterator(index: Int): ListIterator<D> {
        return mList.listIterator(index)
    }

    fun remove(element: D): Boolean {
        // The index is found before removal, and only the first equal element is removed. An
        // absent element gives -1, but result is then false, so nothing is notified.
        val index = mList.indexOf(element)
        val result = mList.remove(element)
        if (result && mUseAutoUpdate) {
            mAdapter.notifyItemRemoved(index)
        }
        return result
    }

    fun add(index: Int, element: D) {
        mList.add(index, element)
        if (mUseAutoUpdate) {
            mAdapter.notifyItemInserted(index)
        }
    }

    /**
     * This works like the Collection overload: notification starts at the old size and counts the
     * array's length.
     */
    fun addAll(elements: Array<out D>): Boolean {
        val size = mList.size
        val result: Boolean = mList.addAll(elements)
        if (mUseAutoUpdate) {
            mAdapter.notifyItemRangeInserted(size, elements.size)
        }
        return result
    }
}
