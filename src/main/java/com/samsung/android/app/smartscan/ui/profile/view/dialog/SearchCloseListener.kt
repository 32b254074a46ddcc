package com.samsung.android.app.smartscan.ui.profile.view.dialog

import androidx.appcompat.widget.SearchView

/**
 * Stateless, so one shared object can serve every search view.
 */
internal object SearchCloseListener: SearchView.OnCloseListener {

    // Consumes the close event so the search view is not collapsed.
    override fun onClose(): Boolean {
        return true
    }
}
