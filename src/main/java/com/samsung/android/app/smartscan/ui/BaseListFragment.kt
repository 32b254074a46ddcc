/*
 * Base for app-bar fragments whose layout holds a RecyclerView. After the parent's view setup, it
 * finds the list by the subclass's id and gives it a vertical linear layout, a divider decoration
 * and rounded corners in the theme's colour. The decoration is built once per fragment, while the
 * list is looked up again each time the view is created.
 */
package com.samsung.android.app.smartscan.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.util.SeslRoundedCorner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.c
import androidx.recyclerview.widget.d
import androidx.recyclerview.widget.semSetRoundedCornerColor
import androidx.recyclerview.widget.semSetRoundedCorners
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.ui.common.utils.ThemeUtil
import com.samsung.android.app.smartscan.ui.lib.recyclerView.CustomDividerItemDecoration

abstract class BaseListFragment : BaseAppBarFragment() {

    @IdRes
    protected abstract fun getListViewId(): Int

    // The list is looked up anew each time the view is created; the decoration is made lazily
    // from the context.
    protected lateinit var mListView: RecyclerView
        private set
    /**
     * Built on first use, which must happen while the fragment has a context, or context!! throws.
     */
    protected val mDividerItemDecoration: CustomDividerItemDecoration by lazy {
        CustomDividerItemDecoration(context!!,
                RecyclerView.VERTICAL)
    }

    /**
     * Call only once mListView is set from the view.
     */
    private fun setupListView() {
        mListView.layoutManager = LinearLayoutManager(mListView.context)
        mListView.d(true)
        mListView.c(true)
        mListView.addItemDecoration(mDividerItemDecoration)

        // The colour comes from the roundedCornerColor theme attribute, resolved against the
        // list's own context.
        val color = ThemeUtil.getColorResCompat(mListView.context!!, R.attr.roundedCornerColor)
        mListView.semSetRoundedCorners(SeslRoundedCorner.ROUNDED_CORNER_ALL)
        mListView.semSetRoundedCornerColor(SeslRoundedCorner.ROUNDED_CORNER_ALL, color)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The parent's setup runs first, so the list is configured after it.
        super.onViewCreated(view, savedInstanceState)
        // The id must name a RecyclerView in the inflated layout.
        mListView = view.findViewById(getListViewId())
        setupListView()
    }
}
