/*
 * A filter function that keeps only the action items marked selected.
 */
package com.samsung.android.app.smartscan.ui.profile.view.dialog

internal object SelectedItemPredicate: (ADFActionItem) -> Boolean {

    override fun invoke(it: ADFActionItem): Boolean {
        return it.isSelected
    }
}
