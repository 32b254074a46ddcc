/*
 * Supplies the exported profile as an NFC push message. initialize must run first, storing a weak
 * context reference and the default adapter. Without an adapter, registerWithNfc does nothing. On
 * a push request, createNdefMessage blocks until the asynchronous export finishes or five seconds
 * pass, then wraps the text in one MIME record.
 */
package com.samsung.android.app.smartscan

import android.app.Activity
import android.content.Context
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.NfcEvent

import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.ui.common.utils.SharedPreferencesUtil

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object NfcController : NfcAdapter.CreateNdefMessageCallback {
    private const val TAG = "NfcController"

    const val MIME_TYPE: String = "application/com.samsung.android.app.smartscan.beam"

    private var nfcAdapter: NfcAdapter? = null
    /**
     * Reading this before initialize throws, so createNdefMessage needs initialize to have run.
     */
    private lateinit var context: WeakReference<Context>

    override fun createNdefMessage(event: NfcEvent): NdefMessage? {
        context.get()?.let {
            var outString: String? = null
            val lock = ReentrantLock()
            val condition: Condition = lock.newCondition()
            // Set once the export callback has run, so an export that finishes before the wait
            // skips the await.
            val opCompleted = AtomicBoolean(false)

            if (ProfileManager.exportProfile(object : ProfileManager.ProfileOperationCallback<String> {
                    override fun onOperationCompleted(
                        result: ProfileManager.ProfileOperationCallback.RESULT,
                        payload: String?,
                    ) {
                        SSLog.d(TAG, "createNdefMessage, exportProfile completed")
                        lock.withLock {
                            outString = payload
                            condition.signal()
                        }
                        opCompleted.set(true)
                        // Here it is the context from the outer let, and the export result is
                        // recorded under "NFC".
                        SharedPreferencesUtil.saveExportResult(it, "NFC")
                    }
                })
            ) {
                // Waits only when exportProfile returns true; otherwise the wait is skipped.
                lock.withLock {
                    if (!opCompleted.get()) {
                        // After a timeout, outString holds whatever the callback has set so far,
                        // possibly null.
                        condition.await(5000, TimeUnit.MILLISECONDS)
                    }
                }
            }
            SSLog.d(TAG, "share profile: $outString")
            lock.withLock {
                outString?.let {
                    val bytes = it.toByteArray()
                    val record = NdefRecord.createMime(MIME_TYPE, bytes)
                    return NdefMessage(record)
                }
            }
        }


        // Also reached when the context was cleared or no payload arrived.
        return null
    }

    fun initialize(c: Context) {
        SSLog.d(TAG, "initialize")
        this.context = WeakReference(c)
        nfcAdapter = NfcAdapter.getDefaultAdapter(this.context.get())
        if (nfcAdapter == null) {
            SSLog.d(TAG, "NFC is not supported")
        }
        if (nfcAdapter?.isEnabled == false) {
            SSLog.d(TAG, "NFC is not turned on")
        }
    }

    fun registerWithNfc(activity: Activity) {
        nfcAdapter?.setNdefPushMessageCallback(this, activity)
    }
}
