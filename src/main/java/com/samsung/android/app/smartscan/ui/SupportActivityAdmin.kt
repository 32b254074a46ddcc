/*
 * Same setup as the other app-bar hosts: the layout comes first so that the toolbar becomes the
 * action bar, then the up arrow and the title.
 */
package com.samsung.android.app.smartscan.ui

import android.os.Bundle
import com.samsung.android.app.smartscan.R

/** Hosts the admin's support page under an app bar. */
class SupportActivityAdmin : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty_with_appbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.appbar_title_support)
        // A recreated activity keeps its restored fragment.
        if (savedInstanceState == null) {
            replaceFragment(SupportFragmentAdmin::class.java)
        }
    }
}
