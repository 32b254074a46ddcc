/*
 * On a tap with storage permission, logs the save event and starts downloadQrCode on the
 * activity's coroutine scope, using the bitmap last stored on the activity.
 */
package com.samsung.android.app.smartscan.ui.share.view

import android.view.View
import com.samsung.android.app.smartscan.core.utils.AnalyticsUtils
import com.samsung.android.app.smartscan.ui.common.Constants
import kotlinx.coroutines.launch

/** Saves the shown QR code to Downloads, once storage may be written. */
class SaveQrCodeClickListener(private val activity: QRCodeGenerateActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Without the permission, neither the event nor the save happens.
        if (activity.isStoragePermissionGranted()) {
            AnalyticsUtils.logKnoxAnalyticsEvent(AnalyticsUtils.MenuAnalyticsEvent(Constants.KnoxAnalyticsConstants.MENU_SHARE_QR_SAVE_FILE, "", ""))
            activity.launch {
                activity.downloadQrCode(activity.qrcodeBitmap)
            }
        }
    }
}
