/*
 * Passes tip reads and dismissals straight through to a TipDataSource, adding no caching or logic.
 */
package com.samsung.android.app.smartscan.data.repository

import com.samsung.android.app.smartscan.data.datasource.TipDataSource
import com.samsung.android.app.smartscan.domain.model.Tip

class TipRepository(private val tipDataSource: TipDataSource) {
    fun getTips(): List<Tip> = tipDataSource.getTips()

    fun removeTip(tip: Tip) = tipDataSource.removeTip(tip)
}
