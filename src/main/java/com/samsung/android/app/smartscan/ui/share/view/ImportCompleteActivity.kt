/*
 * A confirmation screen opened through the companion's startActivity; its Done button just
 * finishes it.
 */
package com.samsung.android.app.smartscan.ui.share.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.samsung.android.app.smartscan.R

/** Says that a configuration was imported. */
class ImportCompleteActivity : AppCompatActivity() {
    companion object {
        fun startActivity(context: Context?) {
            // With a null context no screen opens and no error is raised.
            context?.startActivity(Intent(context, ImportCompleteActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_import_complete)
        findViewById<Button>(R.id.button_done).setOnClickListener { finish() }
    }
}
