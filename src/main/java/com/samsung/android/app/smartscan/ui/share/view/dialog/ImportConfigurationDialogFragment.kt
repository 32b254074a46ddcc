package com.samsung.android.app.smartscan.ui.share.view.dialog

import com.samsung.android.app.smartscan.R

/** Chooses where to import a configuration from. */
class ImportConfigurationDialogFragment : ActionChooserDialogFragment(
    R.string.dialog_title_import_configuration,
    intArrayOf(R.string.import_action_file, R.string.import_action_qr_code),
    intArrayOf(ImportAction.ACTION_CHOOSE_FILE, ImportAction.ACTION_QR_CODE)
)
