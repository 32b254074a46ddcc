/*
 * Predicate that is true only for TipHeaderItem instances, so mixed lists can pick out tip header
 * rows.
 */
package com.samsung.android.app.smartscan.ui.profile.view.admin

import com.samsung.android.app.smartscan.ui.profile.data.TipHeaderItem

internal object TipHeaderItemFilter : (Any) -> Boolean {
    override fun invoke(t: Any): Boolean {
        return t is TipHeaderItem
    }
}
