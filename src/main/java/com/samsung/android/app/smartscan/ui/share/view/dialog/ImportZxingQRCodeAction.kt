/*
 * Configures a ZXing IntentIntegrator to scan QR codes only, using QRCodeImportActivity as the
 * capture screen, then starts the scan from the fragment.
 */
package com.samsung.android.app.smartscan.ui.share.view.dialog

import androidx.fragment.app.Fragment

import com.google.zxing.integration.android.IntentIntegrator

import com.samsung.android.app.smartscan.ui.common.Constants
import com.samsung.android.app.smartscan.ui.share.view.QRCodeImportActivity

internal class ImportZxingQRCodeAction(fragment: Fragment) : ImportAction(fragment) {
    companion object {
        private val TAG = ImportZxingQRCodeAction::class.simpleName as String
    }

    override fun doAction() {
        // forSupportFragment makes the scan result return to this fragment's onActivityResult.
        val integrator = IntentIntegrator.forSupportFragment(mFragment)
        integrator.setDesiredBarcodeFormats("QR_CODE")
        integrator.setPrompt("")
        integrator.setBeepEnabled(false)
        integrator.setCameraId(0)
        // Asks the scanner to include an image of the decoded barcode with the result.
        integrator.setBarcodeImageEnabled(true)
        integrator.setOrientationLocked(true)
        // Replaces ZXing's default capture screen with the app's own activity.
        integrator.setCaptureActivity(QRCodeImportActivity::class.java)
        // 2002 differs from 2001 and 2003, the request codes used by the file and Belritra import
        // actions.
        integrator.setRequestCode(Constants.REQUEST_CODE_IMPORT_QRCODE_ZXING)
        // Must come last, because the integrator builds its intent from the settings made above.
        integrator.initiateScan()
    }
}
