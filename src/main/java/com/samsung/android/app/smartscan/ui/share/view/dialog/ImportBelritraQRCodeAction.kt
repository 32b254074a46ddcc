/*
 * Launches QRCodeBelritraImportActivity for a result from the fragment. The scan result therefore
 * comes back to that fragment's onActivityResult, tagged with REQUEST_CODE_IMPORT_QRCODE_BELRITRA.
 */
package com.samsung.android.app.smartscan.ui.share.view.dialog

import android.content.ActivityNotFoundException
import android.content.Intent

import androidx.fragment.app.Fragment

import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.ui.common.Constants
import com.samsung.android.app.smartscan.ui.share.view.QRCodeBelritraImportActivity

internal class ImportBelritraQRCodeAction(fragment: Fragment) : ImportAction(fragment) {

    companion object {
        private val TAG = ImportBelritraQRCodeAction::class.simpleName as String
    }

    override fun doAction() {
        try {
            SSLog.d(TAG, "ImportBelritraQRCodeAction is called")
            val startQRScanning = Intent(mFragment.context, QRCodeBelritraImportActivity::class.java)
            // Starting from the fragment rather than its activity keeps the request code routed
            // back to this fragment.
            mFragment.startActivityForResult(startQRScanning, Constants.REQUEST_CODE_IMPORT_QRCODE_BELRITRA)
        } catch (e: ActivityNotFoundException) {
            // An unresolvable activity is only logged, with no feedback to the user.
            SSLog.e(TAG, "QRCodeBelritraImportActivity not found...")
        }
    }
}
