package com.samsung.android.app.smartscan.ui.share.view.dialog

import com.samsung.android.app.smartscan.R

/** Chooses how to share the configuration. */
class ExportConfigurationDialogFragment : ActionChooserDialogFragment(
    R.string.dialog_title_share_configuration,
    intArrayOf(
        R.string.share_action_save_as, R.string.share_action_nfc, R.string.share_action_email,
        R.string.share_action_qr_code, R.string.share_action_nearby
    ),
    intArrayOf(
        ExportAction.ACTION_SAVE_AS, ExportAction.ACTION_NFC, ExportAction.ACTION_EMAIL,
        ExportAction.ACTION_QR_CODE, ExportAction.ACTION_NEARBY
    )
)
