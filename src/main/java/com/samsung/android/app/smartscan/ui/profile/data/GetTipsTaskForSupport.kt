/*
 * Loads the support tips from three parallel resource arrays on a background thread. Once loading
 * is done, it sets a TipsAdapterForSupport holding them as the RecyclerView's adapter.
 */
package com.samsung.android.app.smartscan.ui.profile.data

import android.content.Context
import android.os.AsyncTask
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.smartscan.R

class GetTipsTaskForSupport(private val mRecyclerView: RecyclerView) : AsyncTask<Any, Int, List<TipItemForSupport>>() {
    private val mContext: Context = mRecyclerView.context

    override fun doInBackground(vararg urls: Any): List<TipItemForSupport> {
        val tips = ArrayList<TipItemForSupport>()

        val tipTitles = mContext.resources.obtainTypedArray(R.array.tips_titles)
        val tipIcons = mContext.resources.obtainTypedArray(R.array.tips_icons)
        val tipDescriptions = mContext.resources.obtainTypedArray(R.array.tips_descriptions)

        // Only the titles array sets the count, and index i of the icon and description arrays is
        // paired with title i.
        val numberOfTips = tipTitles.length()

        for (i in 0 until numberOfTips) {
            // A missing title or description becomes an empty string, and a missing icon id
            // becomes -1.
            tips.add(TipItemForSupport(
                    "",
                    tipTitles.getString(i) ?: "",
                    tipIcons.getResourceId(i, -1),
                    tipDescriptions.getString(i) ?: ""))
        }

        // TypedArrays must be recycled once read, and they cannot be used after this.
        tipTitles.recycle()
        tipIcons.recycle()
        tipDescriptions.recycle()

        return tips
    }

    override fun onPostExecute(result: List<TipItemForSupport>) {
        // Runs on the UI thread after doInBackground returns, so the adapter is set there and not
        // from the worker thread.
        mRecyclerView.adapter = TipsAdapterForSupport(result)
    }
}
