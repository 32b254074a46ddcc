/*
 * Predicate that matches items that are Tip instances, for filtering mixed item lists.
 */
package com.samsung.android.app.smartscan.ui.profile.view.admin

import com.samsung.android.app.smartscan.domain.model.Tip

internal object TipFilter : (Any) -> Boolean {
    override fun invoke(t: Any): Boolean {
        return t is Tip
    }
}
