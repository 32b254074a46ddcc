/*
 * Wraps one private SharedPreferences file that holds UI state: one-shot tip flags, the last
 * export result and the user role. Every function reopens the same file by name and writes with
 * apply(), so a write is visible to later reads in the process at once while the disk write
 * happens in the background. Tip flags only ever move from false to true, and only clearAll resets
 * them. saveExportResult stores the export fields and getExportResult hands them back together
 * through one callback.
 */
package com.samsung.android.app.smartscan.ui.common.utils

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date

class SharedPreferencesUtil {

    /**
     * The constructor string is not kept as a property, so persistence relies on the constant
     * name, not on this lowercase text.
     */
    enum class Role(role: String) {
        ADMIN("admin"),
        WORKER("worker")
    }

    companion object {
        private const val PREF_NAME = "smart_scan_pref"
        private const val TIP_POPUP_SHOWED = "tip_popup_showed"
        private const val APP_SELECT_TIP_SHOWED = "app_select_tip_showed"
        private const val START_APP_SELECT_TIP_SHOWED = "start_app_select_tip_showed"
        private const val EXPORT_KEY = "export_key"
        private const val EXPORT_FILE_NAME = "export_file_name"
        private const val EXPORT_DATE = "export_date"
        private const val ROLE = "role"

        // Export Key definitions
        const val E_MAIL = "E-mail"
        const val NEAR_BY = "NearBy"
        const val QR_CODE = "QR code"
        const val NFC = "NFC"
        const val SAVE_ON_FILE = "Save"

        /**
         * Removes every key in the file, including keys written by setDismissedTip and the stored
         * role, so getRole falls back to ADMIN afterwards.
         */
        fun clearAll(context: Context) {
            val pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            pref.edit().clear().apply()
        }

        fun getTipPopupShowed(context: Context): Boolean {
            val pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            return pref.getBoolean(TIP_POPUP_SHOWED, false)
        }

        /**
         * Takes no value, so it can only set the flag to true.
         */
        fun setTipPopupShowed(context: Context) {
            val pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            pref.edit().putBoolean(TIP_POPUP_SHOWED, true).apply()
        }

        fun getAppSelectTipShowed(context: Context): Boolean {
            val pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            return pref.getBoolean(APP_SELECT_TIP_SHOWED, false)
        }

        fun setAppSelectTipShowed(context: Context) {
            val pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            pref.edit().putBoolean(APP_SELECT_TIP_SHOWED, true).apply()
        }

        fun getStartAppSelectTipShowed(context: Context): Boolean {
            val pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            return pref.getBoolean(START_APP_SELECT_TIP_SHOWED, false)
        }

        fun setStartAppSelectTipShowed(context: Context) {
            val pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            pref.edit().putBoolean(START_APP_SELECT_TIP_SHOWED, true).apply()
        }

        /**
         * The result and the date are overwritten on every call, but the file name is written only
         * when it is non-null, so a call without one leaves any earlier file name stored beside
         * the new result.
         */
        fun saveExportResult(context: Context, result: String, fileName: String? = null) {
            val pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            pref.edit().apply {
                putString(EXPORT_KEY, result)
                putString(EXPORT_DATE, generateCurrentDate())
                fileName?.let { putString(EXPORT_FILE_NAME, it) }
            }.apply()
        }

        /**
         * The callback runs synchronously with result, date and file name in that order, and each
         * is null if it was never saved.
         */
        fun getExportResult(
            context: Context,
            resultFunc: (String?, String?, String?) -> Unit
        ) {
            val pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            resultFunc.invoke(
                pref.getString(EXPORT_KEY, null),
                pref.getString(EXPORT_DATE, null),
                pref.getString(EXPORT_FILE_NAME, null)
            )
        }

        /**
         * The caller's key goes straight into the same file as the fixed keys above, so it must
         * not match any of them.
         */
        fun setDismissedTip(context: Context, key: String) {
            val pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            pref.edit().putBoolean(key, true).apply()
        }

        fun isDismissedTip(context: Context, key: String) : Boolean {
            val pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            return pref.getBoolean(key, false)
        }

        fun setRole(context: Context, role: Role) {
            val pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            // Stores the enum constant name, for example "WORKER" rather than "worker".
            pref.edit().putString(ROLE, role.name).apply()
        }

        fun getRole(context: Context): Role {
            val pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            // ADMIN is the default when no role has been saved.
            val stringValue = pref.getString(ROLE, Role.ADMIN.name)

            // valueOf throws IllegalArgumentException if the stored string is not exactly a
            // constant name.
            return Role.valueOf(stringValue!!)
        }

        private fun generateCurrentDate(): String {
            val currentDate = Date()
            // Gives an abbreviated month, a two-digit day, the year and 12-hour time with an AM/PM
            // marker, using the default locale and time zone.
            return SimpleDateFormat("MMM dd, yyyy h:mm a").format(currentDate)
        }
    }


}
