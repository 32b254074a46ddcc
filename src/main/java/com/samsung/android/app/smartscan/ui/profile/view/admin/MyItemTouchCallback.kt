package com.samsung.android.app.smartscan.ui.profile.view.admin

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MultiLayoutAdapter

/**
 * Vertical drag of list rows. Rows start a drag themselves (requestDrag), so the long press of
 * the helper is off; each move and the drop are handed to the listener.
 */
class MyItemTouchCallback(private val mListener: MultiLayoutAdapter.DragListener) : ItemTouchHelper.Callback() {
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        mListener.onDragInProgress(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun isLongPressDragEnabled(): Boolean = false

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        mListener.onDragComplete()
    }
}
