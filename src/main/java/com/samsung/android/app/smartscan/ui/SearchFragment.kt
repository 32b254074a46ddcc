/*
 * Each query change or submit runs the adapter's Filter. When filtering finishes, the filter's
 * listener uses the reported count to switch visibility between the list and the no-result view.
 */
package com.samsung.android.app.smartscan.ui

import android.os.Bundle
import android.view.View
import android.widget.Filter
import androidx.appcompat.widget.SearchView
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.ui.lib.recyclerView.AutoUpdatableList
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MultiLayoutAdapter
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MyViewHolder

/**
 * A list under a search box: the typed text filters the list adapter by the items' labels, and
 * "no results" shows when nothing is left. Subclasses fill mItems and set the adapter.
 */
abstract class SearchFragment : BaseListFragment() {
    protected val mItems = AutoUpdatableList<Any, MyViewHolder<Any>>()
    private lateinit var mSearchView: SearchView
    private lateinit var mNoResultView: View

    /**
     * Reads the search view, so it is only usable after onViewCreated has set mSearchView; reading
     * it earlier throws, because the lateinit field is not yet initialised.
     */
    val searchString: CharSequence
        get() = mSearchView.query

    override fun getLayoutId() = R.layout.fragment_search

    override fun getListViewId() = R.id.list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mNoResultView = view.findViewById(R.id.no_result)
        mSearchView = view.findViewById(R.id.search_view)
        mSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                updateResult(query)
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                updateResult(newText)
                return true
            }
        })
    }

    fun updateResult(keyword: CharSequence?) {
        // Does nothing until a MultiLayoutAdapter is set; an adapter of any other type is ignored.
        val adapter = mListView.adapter as? MultiLayoutAdapter<*, *> ?: return
        // A null keyword filters with an empty string. For example, a count of 0 makes the list
        // INVISIBLE, so it keeps its space, and shows no_result.
        adapter.filter.filter(keyword ?: "", Filter.FilterListener { count ->
            mListView.visibility = if (count == 0) View.INVISIBLE else View.VISIBLE
            mNoResultView.visibility = if (count == 0) View.VISIBLE else View.GONE
        })
    }
}
