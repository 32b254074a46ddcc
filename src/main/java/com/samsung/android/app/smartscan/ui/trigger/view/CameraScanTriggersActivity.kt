/*
 * Sets up the app-bar layout with the camera scan triggers title and an up arrow, and adds the
 * fragment with replaceFragment.
 */
package com.samsung.android.app.smartscan.ui.trigger.view

import android.os.Bundle
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.ui.BaseActivity

/** Hosts CameraScanTriggersFragment for the admin. */
class CameraScanTriggersActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty_with_appbar)
        setTitle(R.string.appbar_title_camera_scan_triggers)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one.
        if (savedInstanceState == null) {
            replaceFragment(CameraScanTriggersFragment::class.java)
        }
    }
}
