/*
 * Opens a system chooser so the user can pick any openable file to import. The pick is returned to
 * the fragment under REQUEST_CODE_CHOOSE_FILE.
 */
package com.samsung.android.app.smartscan.ui.share.view.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast

import androidx.fragment.app.Fragment
import com.samsung.android.app.smartscan.ui.common.Constants

internal class ImportFileAction(fragment: Fragment) : ImportAction(fragment) {

    companion object {
        private val TAG = ImportFileAction::class.simpleName as String
    }

    override fun doAction() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            // The wildcard MIME type accepts every file type.
            type = "*/*"
            // CATEGORY_OPENABLE limits results to content that can be opened as a stream.
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        try {
            mFragment.startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), Constants.REQUEST_CODE_CHOOSE_FILE)
        } catch (ex: ActivityNotFoundException) {
            // When no app handles the request, a toast asks for a file manager instead of letting
            // the exception escape.
            Toast.makeText(mFragment.context, "Please install a File Manager.", Toast.LENGTH_SHORT).show()
        }
    }
}
