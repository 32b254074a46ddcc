/*
 * Startable from any Context through the companion; it inflates no layout and places the fragment
 * directly in the window's content view.
 */
package com.samsung.android.app.smartscan.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Hosts TermsOfServiceFragment. */
class TermsOfServiceActivity : AppCompatActivity() {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, TermsOfServiceActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment, so none is added again.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, TermsOfServiceFragment())
                .commit()
        }
    }
}
