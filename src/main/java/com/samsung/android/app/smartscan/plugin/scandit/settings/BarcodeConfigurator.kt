/*
 * Copies a settings Bundle into private SharedPreferences, replacing whatever an earlier call
 * stored.
 */
package com.samsung.android.app.smartscan.plugin.scandit.settings

import android.content.Context
import android.os.Bundle

/** Keeps the scanner settings of the profile that a scan runs with, for PluginSettingsConvertor. */
object BarcodeConfigurator {
    internal const val PREFERENCES = "camera_plugin_settings"

    fun configureBarcodeSettings(context: Context, bundle: Bundle) {
        // clear() drops an earlier profile's keys, so any key absent from this Bundle reads as its
        // default.
        val editor = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().clear()
        for (key in bundle.keySet()) {
            // Only Boolean, Int, String and array values are stored; arrays keep just their String
            // elements, as a set.
            when (val value = bundle.get(key)) {
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                is String -> editor.putString(key, value)
                is Array<*> -> editor.putStringSet(key, value.filterIsInstance<String>().toSet())
            }
        }
        editor.commit()
    }
}
