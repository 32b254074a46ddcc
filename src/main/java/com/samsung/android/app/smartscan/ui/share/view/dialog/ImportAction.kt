/*
 * Base for import choices: each subclass launches its flow from the held Fragment, and getAction
 * maps a selected code to a subclass.
 */
package com.samsung.android.app.smartscan.ui.share.view.dialog

import androidx.fragment.app.Fragment

abstract class ImportAction(protected val mFragment: Fragment) {

    abstract fun doAction()

    companion object {
        const val ACTION_CHOOSE_FILE = 100
        const val ACTION_QR_CODE = 101

        // Any unknown code returns null.
        fun getAction(selectedAction: Int, fragment: Fragment): ImportAction? {
            return when (selectedAction) {
                ACTION_CHOOSE_FILE -> ImportFileAction(fragment)
                ACTION_QR_CODE -> ImportBelritraQRCodeAction(fragment)
                else -> null
            }
        }
    }
}
