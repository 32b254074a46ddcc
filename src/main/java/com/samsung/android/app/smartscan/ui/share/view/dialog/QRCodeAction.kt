/*
 * Opens QRCodeGenerateActivity with a plain explicit intent and nothing else, passing no data or
 * callback and recording no export result.
 */
package com.samsung.android.app.smartscan.ui.share.view.dialog

import android.app.Activity
import android.content.Intent
import com.samsung.android.app.smartscan.ui.share.view.QRCodeGenerateActivity

internal class QRCodeAction(activity: Activity) : ExportAction(activity) {

    override fun doAction() {
        val qrCodeGenerateIntent = Intent(mActivity, QRCodeGenerateActivity::class.java)
        mActivity.startActivity(qrCodeGenerateIntent)
    }

    companion object {
        private val TAG = QRCodeAction::class.simpleName as String
    }
}
