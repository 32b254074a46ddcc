package com.samsung.android.app.smartscan.ui.share.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.samsung.android.app.smartscan.NfcController

/** Tells how to share by NFC, and offers the configuration to the NFC sender meanwhile. */
class NfcDescriptionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NfcController.initialize(this)
        NfcController.registerWithNfc(this)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, NfcDescriptionFragment())
                .commit()
        }
    }
}
