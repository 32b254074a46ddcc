package com.samsung.android.app.smartscan.data.datasource

import com.samsung.android.app.smartscan.domain.model.Tip

/**
 * Interface defining the contract for data sources that manage tips.
 */
interface TipDataSource {
    /**
     * @return A list of all available tips.
     */
    fun getTips(): List<Tip>

    /**
     * @param tip The [Tip] to remove.
     */
    fun removeTip(tip: Tip)
}
