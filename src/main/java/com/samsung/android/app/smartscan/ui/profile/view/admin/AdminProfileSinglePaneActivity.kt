/*
 * Shows the admin home fragment in the base single-pane activity's fragment container.
 */
package com.samsung.android.app.smartscan.ui.profile.view.admin

import android.os.Bundle
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.ui.BaseSinglePaneActivity

class AdminProfileSinglePaneActivity : BaseSinglePaneActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on first creation, because after recreation the fragment manager restores
        // the fragment itself and adding it again would duplicate it.
        if (savedInstanceState == null) {
            val fragment = AdminHomeFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment, fragment)
                .commit()
        }
    }
}
