/*
 * Started through the companion from any Context. onCreate must call setContentView before it
 * touches supportActionBar, because BaseActivity installs the toolbar as the action bar there.
 */
package com.samsung.android.app.smartscan.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.samsung.android.app.smartscan.R

/** Hosts ContactUsFragment under an app bar. */
class ContactUsActivity : BaseActivity() {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, ContactUsActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty_with_appbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.appbar_title_contact_us)
        // On recreation the fragment manager has already restored the fragment, so it is kept and
        // not replaced.
        if (savedInstanceState == null) {
            replaceFragment(ContactUsFragment::class.java)
        }
    }
}
