/*
 * Starts NFC sharing. If the adapter exists and both NFC and NDEF push are enabled, it opens
 * NfcDescriptionActivity. Otherwise it shows a confirm dialog whose Settings button opens the
 * settings screen for whichever switch is off.
 */
package com.samsung.android.app.smartscan.ui.share.view.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.provider.Settings

import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.ui.common.dialog.ConfirmDialog
import com.samsung.android.app.smartscan.ui.share.view.NfcDescriptionActivity

internal class NFCAction(activity: Activity) : ExportAction(activity) {

    override fun doAction() {
        val manager = mActivity.getSystemService(Context.NFC_SERVICE) as NfcManager
        val adapter: NfcAdapter? = manager.defaultAdapter
        // The method returns with no dialog or message to the user.
        if (adapter == null) {
            // Device has no NFC hardware
            return
        }
        // Both switches are required; either one being off leads to the dialog.
        if (adapter.isEnabled && adapter.isNdefPushEnabled) {
            val intent = Intent(mActivity, NfcDescriptionActivity::class.java)
            mActivity.startActivity(intent)
        } else {
            val dialog = ConfirmDialog(mActivity)
            dialog.makeDialog(R.string.dialog_title_share_using_nfc, R.string.dialog_description_request_nfc_turn_on)
            // Adapter state is read again at click time. If NFC was turned on meanwhile, only the
            // sharing screen opens. If both are now on, the button does nothing.
            dialog.setPositiveButton(R.string.button_text_settings, DialogInterface.OnClickListener { _, _ ->
                if (!adapter.isEnabled) {
                    val settingsIntent = Intent(Settings.ACTION_NFC_SETTINGS)
                    mActivity.startActivity(settingsIntent)
                } else if (!adapter.isNdefPushEnabled) {
                    // Opens the NFC sharing settings screen by its raw action string.
                    val settingsIntent = Intent("android.settings.NFCSHARING_SETTINGS")
                    mActivity.startActivity(settingsIntent)
                }
            })
            dialog.create().show()
        }
    }
}
