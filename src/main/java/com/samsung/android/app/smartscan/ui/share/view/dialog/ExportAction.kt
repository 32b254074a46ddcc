package com.samsung.android.app.smartscan.ui.share.view.dialog

import android.app.Activity

/** One way of sharing the whole configuration, chosen in ExportConfigurationDialogFragment. */
abstract class ExportAction(
    protected val mActivity: Activity,
    protected val mExportCallback: ExportCallBack? = null
) {

    abstract fun doAction()

    /** Told when an export has completed, so the last export can be shown. */
    interface ExportCallBack {
        fun onExportComplete()
    }

    companion object {
        const val ACTION_SAVE_AS = 0
        const val ACTION_NFC = 1
        const val ACTION_EMAIL = 2
        const val ACTION_QR_CODE = 3
        const val ACTION_NEARBY = 4

        // Any other code gives null, so callers must check for null.
        fun getAction(selectedAction: Int, activity: Activity, callback: ExportCallBack): ExportAction? {
            return when (selectedAction) {
                ACTION_SAVE_AS -> SaveAsAction(activity, callback)
                ACTION_NFC -> NFCAction(activity)
                ACTION_EMAIL -> EmailAction(activity)
                ACTION_QR_CODE -> QRCodeAction(activity)
                ACTION_NEARBY -> NearbyAction(activity)
                else -> null
            }
        }
    }
}
