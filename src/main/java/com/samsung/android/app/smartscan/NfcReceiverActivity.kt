/*
 * Handles an NFC NDEF delivery that carries a shared profile. The activity takes the first
 * matching record, decodes its payload as UTF-8 text and passes it to
 * ProfileManager.importProfile. The boolean that the import returns picks a success or failure
 * notification, which is posted on its own channel and opens the splash screen when tapped. The
 * activity shows no UI of its own: onResume processes the launching intent and then finishes.
 */
package com.samsung.android.app.smartscan

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.core.utils.AnalyticsUtils
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.ui.SplashScreenActivity
import java.nio.charset.StandardCharsets

class NfcReceiverActivity : AppCompatActivity() {
    companion object {
        private const val TAG = "NfcReceiverActivity"
        private const val NFC_SHARE_NOTIFICATION_ID = 8989
        private const val NFC_SHARE_NOTIFICATION_CHANNEL_ID = "SMART_SCAN_NFC_SHARE"
    }

    /**
     * Only the first record of each message is checked, so a message whose matching record sits at
     * a later index is skipped. Returns null when the intent has no NDEF extra, when every message
     * is empty, or when no first record has the expected type.
     */
    private fun getFirstNdefRecord(intent: Intent): NdefRecord? {
        val rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)

        if (rawMsgs != null) {
            for (rawMsg in rawMsgs) {

                val ndefMsg = rawMsg as NdefMessage
                if (ndefMsg.records.isNotEmpty()) {
                    val ndefRecord = ndefMsg.records[0]
                    // The record type bytes are decoded as UTF-8 and compared with the app's own
                    // MIME type string, so records of any other type are ignored.
                    if ("application/com.samsung.android.app.smartscan.beam" == String(ndefRecord.type, StandardCharsets.UTF_8)) {
                        return ndefRecord
                    }
                }
            }
        }

        return null
    }

    private fun receiveMessageFromDevice(intent: Intent) {
        SSLog.d(TAG, "receiveMessageFromDevice")

        val ndefRecord = getFirstNdefRecord(intent)

        if (ndefRecord != null) {
            // The whole payload is treated as the serialized profile text, with nothing stripped
            // from it.
            val inputString = String(ndefRecord.payload, StandardCharsets.UTF_8)
            SSLog.d(TAG, "received: $inputString")

            // The notification below depends on the boolean that importProfile returns, not on the
            // callback. The callback only logs the outcome and records an NFC-import analytics
            // event.
            val result =
                ProfileManager.importProfile(
                    inputString,
                    object :
                        ProfileManager.ProfileOperationCallback<Any?> {
                        override fun onOperationCompleted(
                            result: ProfileManager.ProfileOperationCallback.RESULT,
                            resultData: Any?,
                        ) {
                            SSLog.d(TAG, "receiveMessageFromDevice result -  $result")
                            ProfileManager.logConfigurationAnalyticsEvent(AnalyticsUtils.ConfigurationAnalyticsEvent.SOURCE_IMPORT_NFC)
                        }
                    },
                )

            if (result) {
                showNotification(true)
            } else {
                showNotification(false)
            }
            SSLog.d(TAG, "receiveMessageFromDevice $result")
        } else {
            SSLog.d(TAG, "failed to get NdeFRecord")
            // A missing or mismatched record is reported to the user in the same way as a failed
            // import.
            showNotification(false)
        }
    }

    private fun showNotification(result: Boolean) {
        val name = "Knox Capture"
        val description = "NFC Profile sharing"
        // The channel is built on every call, but registering an id that already exists does not
        // create a second channel.
        val channel =
            NotificationChannel(
                NFC_SHARE_NOTIFICATION_CHANNEL_ID,
                name,
                NotificationManager.IMPORTANCE_HIGH,
            ).apply {
                this.description = description
            }
        // Register the channel with the system
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)

        val intent = Intent(this, SplashScreenActivity::class.java)
        // CLEAR_TASK together with NEW_TASK starts the splash screen in a fresh task and discards
        // any activities already in that task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // FLAG_IMMUTABLE stops whoever fires the PendingIntent from altering the wrapped intent,
        // and newer Android versions require a mutability flag on every PendingIntent.
        val appLaunchingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)

        val notificationText =
            getString(
                if (result) {
                    R.string.nfc_profile_share_success
                } else {
                    R.string.nfc_profile_share_failure
                },
            )
        val contentTitle = getString(R.string.nfc_notification_title)
        val notificationBuilder =
            NotificationCompat.Builder(this, NFC_SHARE_NOTIFICATION_CHANNEL_ID).run {
                setSmallIcon(R.drawable.item_source)
                setContentTitle(contentTitle)
                setContentText(notificationText)
                // On versions with notification channels, the channel's high importance governs;
                // this priority only takes effect on older versions.
                priority = NotificationCompat.PRIORITY_DEFAULT
                setContentIntent(appLaunchingIntent)
                setAutoCancel(true)
            }
        with(NotificationManagerCompat.from(this)) {
            // Because the id is fixed, each new result replaces the previous NFC notification
            // instead of stacking a new one.
            notify(NFC_SHARE_NOTIFICATION_ID, notificationBuilder.build())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SSLog.d(TAG, "onCreate")
    }

    /**
     * Handles an NDEF intent delivered to an instance that is already running; the activity's
     * stored intent is left unchanged.
     */
    override fun onNewIntent(intent: Intent) {
        SSLog.d(TAG, "onNewIntent")
        if (NfcAdapter.ACTION_NDEF_DISCOVERED == intent.action) {
            receiveMessageFromDevice(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Checks the action of the incoming intent.
        if (NfcAdapter.ACTION_NDEF_DISCOVERED == intent.action) {
            SSLog.d(TAG, " I got a NFC message")
            receiveMessageFromDevice(intent)
        }
        // Finishing on every resume keeps the activity from staying on screen, since it exists
        // only to receive the NFC message.
        finish()
    }
}
