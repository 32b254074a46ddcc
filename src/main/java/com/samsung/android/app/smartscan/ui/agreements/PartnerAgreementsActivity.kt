/*
 * Uses no layout of its own. The fragment fills the window's content view and is added only on
 * first creation, so recreation does not stack a second copy.
 */
package com.samsung.android.app.smartscan.ui.agreements

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Hosts PartnerAgreementsFragment. */
class PartnerAgreementsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, PartnerAgreementsFragment())
                .commit()
        }
    }
}
