package com.samsung.android.app.smartscan.ui.share.view

import android.view.View
import com.samsung.android.app.smartscan.core.utils.AnalyticsUtils
import kotlinx.coroutines.launch

/** Saves the shown QR code to Downloads, once storage may be written. */
class SaveQrCodeClickListener(private val activity: QRCodeGenerateActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.isStoragePermissionGranted()) {
            AnalyticsUtils.logKnoxAnalyticsEvent(AnalyticsUtils.MenuAnalyticsEvent("0401", "", ""))
            activity.launch {
                activity.downloadQrCode(activity.qrcodeBitmap)
            }
        }
    }
}
