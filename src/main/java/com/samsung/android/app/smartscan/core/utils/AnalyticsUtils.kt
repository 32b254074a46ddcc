/*
 * Turns Smart Scan events into analytics records and sends them to two sinks: Knox Analytics and a
 * scan-intelligence content provider. Each event class implements AnalyticsEvent, filling a
 * KnoxAnalyticsData through the shared createAnalyticsData helper and optionally producing
 * ContentValues for the provider. Callers fill an event's public fields first. They then pass it
 * to logKnoxAnalyticsEvent, which converts and logs it at once, or to logScanIntelligenceEvent,
 * which queues the provider insert on BackgroundTaskScheduler and accepts only scan events.
 * sendIntentForActivateKA broadcasts the activation state for the SMART_SCAN feature, with the
 * broadcast limited by the Knox Analytics permission.
 */
package com.samsung.android.app.smartscan.core.utils

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.samsung.android.app.smartscan.core.backgroundtask.AbstractTask
import com.samsung.android.app.smartscan.core.backgroundtask.BackgroundTaskScheduler
import com.samsung.android.knox.analytics.KnoxAnalytics
import com.samsung.android.knox.analytics.KnoxAnalyticsData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject

/**
 * Keeps no mutable state of its own; all per-event data lives in the event instances that are
 * passed in.
 */
object AnalyticsUtils {
    private const val TAG = "AnalyticsUtils"

    /* Knox Analytics */
    private const val KA_PERMISSION = "com.samsung.android.knox.permission.KNOX_ANALYTICS_INTERNAL"
    /**
     * The action and the three extras below together form the broadcast built in
     * sendIntentForActivateKA.
     */
    private const val KA_ACTIVATION_ACTION =
        "com.samsung.android.knox.analytics.intent.action.B2C_ACTIVATION"
    private const val KA_EXTRA_PKG =
        "com.samsung.android.knox.analytics.intent.extra.B2C_PACKAGE_NAME"
    private const val KA_EXTRA_FEATURE =
        "com.samsung.android.knox.analytics.intent.extra.B2C_FEATURE"
    private const val KA_EXTRA_ACTIVATION_STATUS =
        "com.samsung.android.knox.analytics.intent.extra.B2C_ACTIVATION_STATUS"
    /**
     * Stamped on every KnoxAnalyticsData by createAnalyticsData, together with FEATURE_SMART_SCAN,
     * which is also sent as the feature extra of the activation broadcast.
     */
    private const val KA_SCHEMA_VERSION = 1
    private const val FEATURE_SMART_SCAN = "SMART_SCAN"

    /*scan Intelligence*/
    private const val DAI_KNOX_CAPTURE_SCHEMA_VERSION = "1.0.0"
    private const val DAI_AUTHORITY = "com.samsung.android.knox.dai.framework.providers.DaiContentProvider/KnoxCapture"
    /**
     * Built from the authority plus its KnoxCapture path; the background task parses it into a Uri
     * on each insert.
     */
    private const val DAI_PROVIDER_URI = "content://$DAI_AUTHORITY"

    /**
     * Because this is true, toDAIAnalyticsEvent also writes every provider payload to the debug
     * log as indented JSON.
     */
    private const val DEBUG = true

    /**
     * Every event must yield a Knox record. A null from toDAIAnalyticsEvent means the event has no
     * provider form, and the background insert is then skipped.
     */
    interface AnalyticsEvent {
        fun toKnoxAnalyticsEvent(): KnoxAnalyticsData
        fun toDAIAnalyticsEvent(): ContentValues?
    }

    /**
     * Menu action event whose three constructor strings become the actionEvent properties; it has
     * no provider form.
     */
    class MenuAnalyticsEvent(
        private val actionId: String,
        private val detailValue: String,
        private val description: String
    ) : AnalyticsEvent {
        companion object {
            private const val EVENT_ACTION_MENU = "actionEvent"
            private const val KEY_ACTIONEVENT_ACTION_ID = "actionId"
            private const val KEY_ACTIONEVENT_DETAIL_VALUE = "detailValue"
            private const val KEY_ACTIONEVENT_DESCRIPTION = "description"
            const val MENU_APP_VERSION = "appVersion"
        }

        override fun toKnoxAnalyticsEvent(): KnoxAnalyticsData {
            return createAnalyticsData(EVENT_ACTION_MENU).also { instance ->
                instance.setProperty(KEY_ACTIONEVENT_ACTION_ID, actionId)
                instance.setProperty(KEY_ACTIONEVENT_DETAIL_VALUE, detailValue)
                instance.setProperty(KEY_ACTIONEVENT_DESCRIPTION, description)
            }
        }

        override fun toDAIAnalyticsEvent(): ContentValues? {
            return null
        }
    }

    /**
     * Mutable record of one scan. The same fields feed two shapes, a Knox scanHistory record and a
     * JSON string for the provider. Each conversion reads the fields when it is called, so they
     * must be set before converting.
     */
    class ScanAnalyticsEvent : AnalyticsEvent {
        companion object {
            private const val EVENT_SCAN_HISTORY = "scanHistory"
            private const val KEY_SCAN_ENGINE = "scanEngine"
            private const val KEY_TRIGGER_TYPE = "triggerType"
            private const val KEY_SCAN_TIME = "scanTime"
            private const val KEY_SCAN_RESULT_COUNT = "resultCount"
            private const val KEY_TARGET_APP = "targetApp"
            private const val KEY_SCAN_FLAGS = "scanFlags"

            private const val KEY_DAI_DATA = "key_data"
            private const val DAI_JSON_KEY_SCHEMA_VERSION = "schemaVersion"
            private const val DAI_JSON_KEY_APP_VERSION = "appVersion"
            private const val DAI_JSON_KEY_SCAN_LOCAL_TIME = "scanLocalTime"
            private const val DAI_JSON_KEY_SCAN_UTC_TIME = "scanUtcTime"
            private const val DAI_JSON_KEY_COUNTRY_CODE = "countryCode"
            private const val DAI_JSON_KEY_TARGET_APP_NAME = "targetApp"
            private const val DAI_JSON_KEY_TARGET_PACKAGE_NAME = "targetPackage"
            private const val DAI_JSON_KEY_BARCODE_TYPES = "barcodeTypes"
            private const val DAI_JSON_KEY_SCAN_COUNT = "scanCount"
            private const val DAI_JSON_KEY_ERROR_CODE = "errorCode"

            /**
             * Single-bit trigger codes; a scan event reports exactly one of them, while
             * ConfigurationAnalyticsEvent ORs several together.
             */
            private const val TRIGGER_HARDWARE_KEY_MASK = 1 shl 0
            private const val TRIGGER_FLOATING_ACTION_MASK = 1 shl 1
            private const val TRIGGER_IME_MASK = 1 shl 2

            /**
             * Public bit flags for scanFlags that callers OR together, e.g. FLAG_FREE_SCAN or
             * FLAG_TEST_MODE gives 3; the value goes to Knox unchanged.
             */
            const val FLAG_FREE_SCAN = 1 shl 0
            const val FLAG_TEST_MODE = 1 shl 1

            const val ERROR_CODE_SUCCESSFUL = 0
            const val ERROR_CODE_UNCLASSIFIED = 999
        }

        var knoxCaptureVersion: String = ""
        var scanEngine: String = ""
        var trigger: String = ""
        /**
         * Subtracted in toKnoxAnalyticsEvent to get the scan duration. If both are left at 0 the
         * duration is 0, and a stop time earlier than the start time gives a negative value.
         */
        var scanStartTime: Long = 0
        var scanStopTime: Long = 0
        var resultCount: Int = 0
        var targetApp: String = ""
        var scanFlags: Int = 0

        /**
         * Its size, not resultCount, becomes scanCount in the provider JSON; resultCount is sent
         * only to Knox.
         */
        var barcodeTypes: MutableList<Byte> = mutableListOf()
        var countryCode: String = ""
        var targetAppName: String = ""
        /**
         * Defaults to ERROR_CODE_UNCLASSIFIED, so an event whose outcome is never set reports 999.
         */
        var errorCode: Int = ERROR_CODE_UNCLASSIFIED

        /**
         * timeInMillis is milliseconds since the epoch, so the default zone given to Calendar does
         * not change the returned number.
         */
        private fun getCurrentTime(): Long {
            val calendar = Calendar.getInstance(TimeZone.getDefault())
            return calendar.timeInMillis
        }

        /**
         * Formats the instant as UTC text with millisecond precision, then parses that text back
         * with the same pattern and zone and returns the parsed millisecond count. Any exception
         * is logged and the input is returned unchanged.
         */
        @SuppressLint("SimpleDateFormat")
        private fun localToUTC(localTime: Long): Long {
            try {
                val sourceFormat = SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS")
                val date = Date(localTime)
                sourceFormat.timeZone = TimeZone.getTimeZone("UTC")
                val gmtTime = sourceFormat.format(date)
                val gmtConvertFormat = SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS")
                gmtConvertFormat.timeZone = TimeZone.getTimeZone("UTC")
                val utcDate = gmtConvertFormat.parse(gmtTime)
                return utcDate.time
            } catch (e: Exception) {
                SSLog.e(TAG, "Exception while converting local time to UTC time: $e")
            }
            return localTime
        }


        /**
         * Packs every field into one JSON object and stores its string form under the single
         * key_data column, so the provider receives one value per event. Empty strings are written
         * as they are.
         */
        override fun toDAIAnalyticsEvent(): ContentValues? {
            // N = barcodeTypes.size
            // {
            //  "schemaVersion": "1.0.0",
            //  "appVersion": "xxxxx",
            //  "scanLocalTime": 1729300020000,
            //  "scanUtcTime": 1729300020000,
            //  "countryCode": "KR",
            //  "targetApp": "Gallery",
            //  "targetPackage": "com.samsung.android.app.gallery",
            //  "barcodeTypes": [32, 42, 64, 78, ...].size = N
            //  "scanCount": N,
            //  "errorCode": 0
            // }
            val jsonObj = JSONObject()
            jsonObj.put(DAI_JSON_KEY_SCHEMA_VERSION, DAI_KNOX_CAPTURE_SCHEMA_VERSION)
            jsonObj.put(DAI_JSON_KEY_APP_VERSION, knoxCaptureVersion)
            // A single clock reading feeds both time keys, so they describe the same moment. The
            // reading is taken when this method runs, which under logScanIntelligenceEvent is when
            // the background task executes.
            getCurrentTime().also {
                jsonObj.put(DAI_JSON_KEY_SCAN_LOCAL_TIME, it)
                jsonObj.put(DAI_JSON_KEY_SCAN_UTC_TIME, localToUTC(it))
            }
            jsonObj.put(DAI_JSON_KEY_COUNTRY_CODE, countryCode)
            jsonObj.put(DAI_JSON_KEY_TARGET_APP_NAME, targetAppName)
            jsonObj.put(DAI_JSON_KEY_TARGET_PACKAGE_NAME, targetApp)

            // Each byte is added in list order; an empty list gives [] and a scanCount of 0.
            val jsonBarcodeTypes = JSONArray()
            barcodeTypes.forEach {
                jsonBarcodeTypes.put(it)
            }
            jsonObj.put(DAI_JSON_KEY_BARCODE_TYPES, jsonBarcodeTypes)
            jsonObj.put(DAI_JSON_KEY_SCAN_COUNT, barcodeTypes.size)
            jsonObj.put(DAI_JSON_KEY_ERROR_CODE, errorCode)

            if(DEBUG) {
                SSLog.d(TAG, "DAI Scan Event data: ${jsonObj.toString(4)}")
            }

            return ContentValues().apply {
                put(KEY_DAI_DATA, jsonObj.toString())
            }
        }

        /**
         * The trigger string maps to one mask: "floating-button" gives 2, and an empty or unknown
         * string falls back to 1, the same value as a real hardware key.
         */
        override fun toKnoxAnalyticsEvent(): KnoxAnalyticsData {
            return createAnalyticsData(EVENT_SCAN_HISTORY).also { instance ->
                instance.setProperty(KEY_SCAN_ENGINE, scanEngine)
                instance.setProperty(
                    KEY_TRIGGER_TYPE,
                    when (trigger) {
                        "hardware-key" -> TRIGGER_HARDWARE_KEY_MASK
                        "floating-button" -> TRIGGER_FLOATING_ACTION_MASK
                        "ime-button" -> TRIGGER_IME_MASK
                        else -> TRIGGER_HARDWARE_KEY_MASK
                    },
                )
                instance.setProperty(KEY_SCAN_RESULT_COUNT, resultCount)
                instance.setProperty(KEY_TARGET_APP, targetApp)
                // For scanStartTime 1000 and scanStopTime 1750 this records 750.
                instance.setProperty(KEY_SCAN_TIME, scanStopTime - scanStartTime)
                instance.setProperty(KEY_SCAN_FLAGS, scanFlags)
            }
        }

        /**
         * Used in the debug lines of both log functions. It lists the raw fields only, not the
         * computed duration or the JSON.
         */
        override fun toString(): String {
            return "ScanAnalyticsEvent={" +
                    "knoxCaptureVersion= $knoxCaptureVersion, " +
                    "scanEngine=$scanEngine, " +
                    "trigger=$trigger, " +
                    "scanStartTime=$scanStartTime, " +
                    "scanStopTime=$scanStopTime, " +
                    "resultCount=$resultCount, " +
                    "targetApp=$targetApp, " +
                    "targetAppName=$targetAppName, " +
                    "scanFlags=$scanFlags, " +
                    "barcodeTypes=$barcodeTypes, " +
                    "countryCode=$countryCode, " +
                    "errorCode=$errorCode" +
                    "}"
        }
    }

    /**
     * Mutable description of an activated configuration, sent only to Knox; toDAIAnalyticsEvent
     * gives no provider form.
     */
    class ConfigurationAnalyticsEvent : AnalyticsEvent {
        companion object {
            private const val EVENT_ACTIVATE_CONFIG = "activateConfiguration"
            private const val KEY_CONFIGURATION_ID = "configurationId"
            private const val KEY_CONFIGURATION_VERSION = "configurationVersion"
            private const val KEY_PROFILE_COUNT = "profileCount"
            private const val KEY_ACTIVITY_COUNT = "activityCount"
            private const val KEY_APP_COUNT = "appCount"
            private const val KEY_PACKAGE_NAMES = "packageNames"
            private const val KEY_TRIGGER_TYPE = "triggerType"
            private const val KEY_CHANGE_SOURCE = "changeSource"
            private const val KEY_IS_MANAGED = "isManaged"


            private const val TRIGGER_HARDWARE_KEY_MASK = 1 shl 0
            private const val TRIGGER_FLOATING_ACTION_MASK = 1 shl 1
            private const val TRIGGER_IME_MASK = 1 shl 2

            /**
             * Public values for changeSource, which is written to Knox as is. changeSource
             * defaults to 0, equal to SOURCE_DEFAULT_CONFIG.
             */
            const val SOURCE_MENU = 1

            const val SOURCE_DEFAULT_CONFIG = 0

            const val SOURCE_IMPORT_UEM_POLICY = 2

            const val SOURCE_IMPORT_NFC = 3

            const val SOURCE_IMPORT_QR = 4

            const val SOURCE_IMPORT_FILE = 5

            const val SOURCE_IMPORT_NEAR_BY = 6

            /**
             * MANAGED_DEVICE supplies the result for EMM on a corporate-owned device; the other
             * isManaged results in toKnoxAnalyticsEvent are literal numbers.
             */
            private const val MANAGED_DEVICE = 1
            private const val NOT_MANAGED_DEVICE = 0
        }

        var configurationId: String = ""
        var configurationVersion: String = ""
        var profileCount: Int = 0
        var activityCount: Int = 0
        var appCount: Int = 0
        /**
         * Joined with commas in insertion order. A linked set keeps that order and drops
         * duplicates, and an empty set gives an empty string.
         */
        var packageNames: Set<String> = linkedSetOf()
        var triggers: Array<String>? = null
        var changeSource: Int = 0
        /**
         * With the defaults MANUAL and UNMANAGED, toKnoxAnalyticsEvent reports isManaged as 2.
         */
        var config: CONFIG = CONFIG.MANUAL
        var deployment = DEPLOYMENT.UNMANAGED

        enum class CONFIG {
            EMM,
            MANUAL,
        }

        enum class DEPLOYMENT {
            UNMANAGED,
            CORPORATE_OWNED_DEVICE,
            WORK_PROFILE_CORPORATE,
            WORK_PROFILE_PERSONAL
        }

        override fun toKnoxAnalyticsEvent(): KnoxAnalyticsData {
            return createAnalyticsData(EVENT_ACTIVATE_CONFIG).also { instance ->
                instance.setProperty(KEY_CONFIGURATION_ID, configurationId)
                instance.setProperty(KEY_CONFIGURATION_VERSION, configurationVersion)
                instance.setProperty(KEY_PROFILE_COUNT, profileCount)
                instance.setProperty(KEY_ACTIVITY_COUNT, activityCount)
                instance.setProperty(KEY_APP_COUNT, appCount)
                instance.setProperty(KEY_PACKAGE_NAMES, packageNames.joinToString(","))

                // Folds with or, so a repeated trigger sets its bit once. For example,
                // ["hardware-key", "ime-button"] gives 1 or 4 = 5, while ["hardware-key",
                // "hardware-key"] gives 1. An unknown string counts as hardware-key.
                // Null triggers give 0.
                val triggerValue = triggers?.fold(0) { acc, trigger ->
                    val mask = when (trigger) {
                        "hardware-key" -> TRIGGER_HARDWARE_KEY_MASK
                        "floating-button" -> TRIGGER_FLOATING_ACTION_MASK
                        "ime-button" -> TRIGGER_IME_MASK
                        else -> TRIGGER_HARDWARE_KEY_MASK
                    }
                    acc or mask
                } ?: 0
                instance.setProperty(KEY_TRIGGER_TYPE, triggerValue)
                instance.setProperty(KEY_CHANGE_SOURCE, changeSource)
                // Encodes the configuration origin together with the deployment type
                val isManaged = when (config) {
                    // The outer when has no else, so it must cover every CONFIG constant, and
                    // adding one fails compilation until it is handled. Under EMM, an UNMANAGED
                    // deployment reaches the else branch and gives -1.
                    CONFIG.EMM -> {
                        when (deployment) {
                            DEPLOYMENT.CORPORATE_OWNED_DEVICE -> MANAGED_DEVICE
                            DEPLOYMENT.WORK_PROFILE_CORPORATE -> 5
                            DEPLOYMENT.WORK_PROFILE_PERSONAL -> 9
                            else -> -1
                        }
                    }
                    // Under MANUAL, CORPORATE_OWNED_DEVICE is the only value left to the else
                    // branch, giving 0.
                    CONFIG.MANUAL -> {
                        when (deployment) {
                            DEPLOYMENT.WORK_PROFILE_CORPORATE -> 4
                            DEPLOYMENT.WORK_PROFILE_PERSONAL -> 8
                            DEPLOYMENT.UNMANAGED -> 2
                            else -> 0
                        }
                    }
                }
                instance.setProperty(KEY_IS_MANAGED, isManaged)

            }
        }

        override fun toDAIAnalyticsEvent(): ContentValues? {
            return null
        }
    }

    /**
     * Knox-only record of a license activation. licenseType defaults to 0, equal to
     * LICENSE_TYPE_SMARTSCAN, and any Int is sent unchanged.
     */
    class LicenseAnalyticsEvent : AnalyticsEvent {
        companion object {
            private const val EVENT_ACTIVATE_LICENSE = "activateLicense"
            private const val KEY_LICENSE_TYPE = "licenseType"
            private const val KEY_OPTION = "option"
            private const val KEY_DESCRIPTION = "description"
            const val LICENSE_TYPE_SMARTSCAN = 0
            const val LICENSE_TYPE_BELRITRA = 1
        }

        var licenseType: Int = 0
        var option: String = ""
        var description: String = ""

        override fun toKnoxAnalyticsEvent(): KnoxAnalyticsData {
            return createAnalyticsData(EVENT_ACTIVATE_LICENSE).also { instance ->
                instance.setProperty(KEY_LICENSE_TYPE, licenseType)
                instance.setProperty(KEY_OPTION, option)
                instance.setProperty(KEY_DESCRIPTION, description)
            }
        }

        override fun toDAIAnalyticsEvent(): ContentValues? {
            return null
        }

    }

    /**
     * Shared by all event classes so every record carries the same feature name and schema
     * version; only the event name varies.
     */
    private fun createAnalyticsData(eventName: String): KnoxAnalyticsData {
        return KnoxAnalyticsData(FEATURE_SMART_SCAN, KA_SCHEMA_VERSION, eventName)
    }

    /**
     * Converts and logs on the caller's thread, then writes the event's toString to the debug log.
     * Menu, Configuration and License events have no toString override, so their line shows the
     * default object text.
     */
    fun logKnoxAnalyticsEvent(event: AnalyticsEvent) {
        KnoxAnalytics.log(event.toKnoxAnalyticsEvent())
        SSLog.d(TAG, "logKnoxAnalyticsEvent, $event")
    }

    /**
     * A null context returns silently. Only ScanAnalyticsEvent is queued; other types are only
     * logged as unsupported, even though the interface allows them a provider form.
     */
    fun logScanIntelligenceEvent(context: Context?, event: AnalyticsEvent) {
        if (context == null) {
            return
        }
        SSLog.d(TAG, "logScanIntelligenceEvent, $event")
        if (event is ScanAnalyticsEvent) {
            // The insert runs inside the task's call, so the caller does not wait on the content
            // resolver. The captured context is used when the task runs.
            val task = object : AbstractTask<AnalyticsEvent, Any>("DAIScanEventTask", event, null) {
                override fun call(): Any? {
                    try {
                        // A null ContentValues skips the insert. Any exception from building or
                        // inserting is caught and logged, so failures never reach the caller, and
                        // call always returns null.
                        input.toDAIAnalyticsEvent()?.let { contentValue ->
                            val daiUri = Uri.parse(DAI_PROVIDER_URI)
                            context.contentResolver.insert(daiUri, contentValue)
                        }
                    } catch (e: Exception) {
                        SSLog.e(TAG, "logScanIntelligenceEvent, exception: $e")
                    }
                    return null
                }
            }
            BackgroundTaskScheduler.submit(task)
        } else {
            SSLog.d(TAG, "logScanIntelligenceEvent, scan intelligence is not defined for this type yet")
        }
    }


    /**
     * activated is a nullable Boolean, so putExtra stores it as a boxed Serializable, and null is
     * sent as a null extra rather than as false.
     */
    fun sendIntentForActivateKA(context: Context, activated: Boolean?) {
        val knoxAnalyticsIntent = Intent()
        knoxAnalyticsIntent.setAction(KA_ACTIVATION_ACTION)
        knoxAnalyticsIntent.putExtra(KA_EXTRA_PKG, context.packageName)
        knoxAnalyticsIntent.putExtra(KA_EXTRA_FEATURE, FEATURE_SMART_SCAN)
        knoxAnalyticsIntent.putExtra(KA_EXTRA_ACTIVATION_STATUS, activated)
        // Sent with KA_PERMISSION as the receiver permission, so only receivers granted it get the
        // intent; the debug line is written after the send.
        context.sendBroadcast(knoxAnalyticsIntent, KA_PERMISSION)

        SSLog.d(TAG, "sendIntentForActivateKA $activated")
    }

}
