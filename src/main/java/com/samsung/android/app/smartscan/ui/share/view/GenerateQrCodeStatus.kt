/*
 * Receives the QR generation result and moves to the UI thread before touching views. A success
 * carrying a Bitmap is stored and shown, the current time is stamped, the progress view is swapped
 * for the QR container and the QR export is recorded. Any other outcome shows a toast and closes
 * the activity.
 */
package com.samsung.android.app.smartscan.ui.share.view

import android.graphics.Bitmap
import android.view.View
import android.widget.Toast
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.core.profile.ProfileManager.ProfileOperationCallback
import com.samsung.android.app.smartscan.ui.common.utils.ImportExportUtil
import com.samsung.android.app.smartscan.ui.common.utils.SharedPreferencesUtil
import java.text.DateFormat
import java.util.Date

/**
 * Shows the generated QR code and when it was made, and records the export; on failure it says why
 * and closes the screen.
 */
class GenerateQrCodeStatus(private val activity: QRCodeGenerateActivity) : ProfileOperationCallback<Any> {
    override fun onOperationCompleted(result: ProfileOperationCallback.RESULT, payload: Any?) {
        activity.runOnUiThread {
            // A SUCCESS result whose payload is not a Bitmap falls into the failure branch.
            if (result == ProfileOperationCallback.RESULT.SUCCESS && payload is Bitmap) {
                activity.qrcodeBitmap = payload
                activity.qrcodeImage.setImageBitmap(payload)
                activity.mGeneratedTime.text = activity.getString(
                    R.string.qr_code_generated_time,
                    DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date())
                )
                activity.findViewById<View>(R.id.progress_container).visibility = View.GONE
                activity.findViewById<View>(R.id.qrcode_container).visibility = View.VISIBLE
                // The export is recorded only on this success path.
                SharedPreferencesUtil.saveExportResult(activity, SharedPreferencesUtil.QR_CODE)
            } else {
                // Only the limit-reached code gets its own message; any other payload, including
                // null, gets the general one.
                val message = if (payload == ImportExportUtil.QRCODE_ERROR_LIMIT_REACHED) {
                    R.string.error_qr_code_limit_reached
                } else {
                    R.string.error_qr_code_generation
                }
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                activity.finish()
            }
        }
    }
}
