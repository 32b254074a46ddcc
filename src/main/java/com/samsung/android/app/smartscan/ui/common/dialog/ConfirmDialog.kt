package com.samsung.android.app.smartscan.ui.common.dialog

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * Title and message with a Cancel button; setNegativeButton(null, null) takes that button away.
 */
class ConfirmDialog(context: Context) : AlertDialog.Builder(context) {

    fun makeDialog(title: String, text: String?) {
        setTitle(title)
        setMessage(text)
        setNegativeButton(android.R.string.cancel, null)
    }

    fun makeDialog(@StringRes title: Int, @StringRes text: Int) {
        makeDialog(context.getString(title), context.getString(text))
    }
}
