/*
 * Turns scanned barcode results into Android intents described by a profile bundle, then delivers
 * a single intent on the main thread using a named delivery method. `constructOutputIntent` reads
 * the profile's enable flag and its "intents" array. It builds one Intent per usable entry and
 * attaches one extras Bundle per barcode from the "intent_output" list. `processIntentOutput`
 * takes one of those intents plus a delivery string and posts the send to the main looper. Apart
 * from the log tag the object keeps no state, so callers build intents first and then hand each
 * one to `processIntentOutput`.
 */
package com.samsung.android.app.smartscan.core.controller.tasks

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.core.utils.BarcodeOutputData
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.plugin.ScannerDevice

object IntentOutputTaskHelper {
    private var TAG: String = "IntentOutputUtils"

    /**
     * Returns an empty array when the profile is null, its "enable" flag is off, or the scanned
     * data set is null. Otherwise it adds one intent per non-null entry of "intents", but only
     * when the data set has a non-null "intent_output" list. For example, three entries with the
     * middle one null and two barcodes give two intents, each carrying its own list of two
     * bundles.
     */
    internal fun constructOutputIntent(profileEnabledIntent: Bundle?, scanEngine: String?,
                                       scanDevice: ScannerDevice?, scannedDataSet: HashMap<String, MutableList<BarcodeOutputData>?>?): Array<Intent?> {
        val listOfIntents: MutableList<Intent?> = arrayListOf()
        profileEnabledIntent?.let { profile ->
            if(!profile.getBoolean("enable")) {
                return listOfIntents.toTypedArray()
            }

            if(scannedDataSet == null) {
                SSLog.d(TAG, "no data to proceed...")
                return listOfIntents.toTypedArray()
            }

            profile.get("intents")?.let {
                // Assumes "intents" holds an array of Bundles. Any other stored type throws here,
                // and nothing in this method catches it.
                val intentList = it as Array<Bundle?>
                for (iCount in intentList.indices) {
                    intentList[iCount]?.let { intentInfo ->
                        val intentAction: String? = intentInfo.getString(
                            "intent_action", null)
                        val intentCategory: String? = intentInfo.getString(
                            "intent_category", null)
                        val componentInfo: String? = intentInfo.getString(
                            "intent_component_information", null)

                        SSLog.d(
                            TAG,
                            "intent output enabled, construct intent...")
                        val intent = Intent()
                        // A null or empty action or category is left unset rather than set to an
                        // empty value.
                        if (!TextUtils.isEmpty(intentAction)) intent.action = intentAction
                        if (!TextUtils.isEmpty(intentCategory)) intent.addCategory(intentCategory)

                        if (componentInfo != null && !TextUtils.isEmpty(componentInfo)) {
                            // "package:class" names a component, anything else is taken as a package name
                            if (componentInfo.indexOf(':') > -1) {
                                // For "com.a:com.a.Main" this gives package "com.a" and class
                                // "com.a.Main". Only the first two pieces of the split are used.
                                val component = componentInfo.split(':')
                                intent.component = ComponentName(component[0], component[1])
                            } else intent.setPackage(componentInfo)
                        }

                        // Created fresh for each intent entry, so no two intents share the same
                        // bundle objects.
                        val barcodeExtraList = ArrayList<Bundle>()
                        // An empty list still produces an intent with an empty bundle list. A
                        // missing or null list produces no intent for this entry.
                        scannedDataSet["intent_output"]?.let { it ->
                            for (item in it) {
                                val barcodeExtra = Bundle()
                                // Scanner type and scan source are added only when supplied.
                                // Symbology and the string data are always put.
                                scanDevice?.let { type ->
                                    barcodeExtra.putString(
                                        "com.samsung.smartscan.scanner_type",
                                        type.toString())
                                }
                                scanEngine?.let { source ->
                                    barcodeExtra.putString(
                                        "com.samsung.smartscan.scan_source",
                                        source)
                                }
                                barcodeExtra.putString(
                                    "com.samsung.smartscan.symblogy_type",
                                    item.symbology.toString()
                                )
                                val byteArray: ByteArray? = item.rawData
                                byteArray?.let { raw ->
                                    barcodeExtra.putByteArray(
                                        "com.samsung.smartscan.unprocessed_raw_data", raw)
                                }
                                // Copies the item's data into an `ArrayList` because
                                // `putStringArrayList` only accepts that type.
                                val stringData: ArrayList<String> =
                                    ArrayList(item.data)
                                barcodeExtra.putStringArrayList(
                                    "com.samsung.smartscan.unprocessed_string_data",
                                    stringData)
                                barcodeExtraList.add(barcodeExtra)
                            }

                            // Test mode is sampled when the intent is built, not when it is
                            // delivered.
                            intent.putExtra("intent_in_testmode",
                                ProfileManager.isInTestConfigurationMode())
                            intent.putParcelableArrayListExtra(
                                "com.samsung.smartscan.scanned_bundle_list",
                                barcodeExtraList)
                            // Allows delivery to apps that are in the stopped state, which would
                            // otherwise be skipped for broadcasts.
                            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                            listOfIntents.add(intent)
                        }
                    }
                }
            }
        }
        return listOfIntents.toTypedArray()
    }

    /**
     * Does nothing when either the delivery type or the intent is null. The actual send happens
     * later on the main thread, so this returns before delivery, and delivery failures are only
     * logged, never reported to the caller.
     */
    internal fun processIntentOutput(context: Context, intentDelivery: String?, intent: Intent?) {
        intentDelivery?.let { type ->
            intent?.let {
                // This try covers only creating the `Handler` and posting. Exceptions raised
                // inside the runnable are handled by the per-branch catches instead.
                try {
                    Handler(Looper.getMainLooper()).post(
                        Runnable {
                            // Matches the exact strings "startActivity", "broadcast intent",
                            // "startService" and "startForegroundService"; any other value only
                            // logs an error.
                            when (intentDelivery) {
                                "startActivity" -> {
                                    // Mutates the caller's intent. `FLAG_ACTIVITY_NEW_TASK` is
                                    // needed because the activity is started from the application
                                    // context rather than an activity.
                                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    SSLog.d(
                                        TAG,
                                        "Start activity intentoutput.")
                                    try {
                                        // In test mode only a toast is shown and the activity is
                                        // never launched. The broadcast and service branches are
                                        // not gated by test mode.
                                        if(ProfileManager.isInTestConfigurationMode()) {
                                            Toast.makeText(context, "Not start Activity in TestMode!", Toast.LENGTH_SHORT).show()
                                        } else {
                                            context.applicationContext.startActivity(it)
                                        }
                                    } catch (e: Exception) {
                                        SSLog.e(TAG, "Activity start error")
                                    }
                                    // Each branch ends the runnable explicitly, so only one
                                    // delivery method ever runs per call.
                                    return@Runnable
                                }
                                "broadcast intent" -> {
                                    SSLog.d(
                                        TAG,
                                        "Start broadcast intentoutput.")
                                    try {
                                        context.applicationContext.sendBroadcast(it)
                                    } catch (e: Exception) {
                                        SSLog.e(TAG, "send broadcast error")
                                    }
                                    return@Runnable
                                }
                                "startService" -> {
                                    try {
                                        context.applicationContext.startService(it)
                                    } catch (e: Exception) {
                                        SSLog.e(TAG, "cannot start service")
                                    }
                                    return@Runnable
                                }
                                "startForegroundService" -> {
                                    SSLog.d(
                                        TAG,
                                        "Start foreground service intentoutput.")
                                    try {
                                        context.applicationContext.startForegroundService(it)
                                    } catch (e: Exception) {
                                        SSLog.e(TAG, "cannot start foregound service")
                                    }
                                    return@Runnable
                                }
                                else -> {
                                    SSLog.e(
                                        TAG,
                                        "intent ouput: unsupported intent delivery type!"
                                    )
                                    return@Runnable
                                }
                            }
                        }
                    )
                } catch (e: Exception) {
                    SSLog.e(
                        TAG,
                        "process intent output failed (put on MainThread)... $e"
                    )
                }
            }
        }
    }
}
