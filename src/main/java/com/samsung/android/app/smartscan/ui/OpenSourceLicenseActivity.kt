/*
 * Displays the open-source license screen by placing OpenSourceLicenseFragment in an app-bar
 * layout with an up button. showOpenSourceLicense is the entry point that starts it.
 */
package com.samsung.android.app.smartscan.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.samsung.android.app.smartscan.R

class OpenSourceLicenseActivity : BaseActivity() {
    companion object {
        fun showOpenSourceLicense(context: Context) {
            context.startActivity(Intent(context, OpenSourceLicenseActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty_with_appbar)
        // The up arrow is only enabled when the layout provides an action bar.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.appbar_title_open_source_license)
        replaceFragment(OpenSourceLicenseFragment::class.java)
    }
}
