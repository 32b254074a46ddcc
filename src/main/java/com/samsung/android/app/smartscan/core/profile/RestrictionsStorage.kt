/*
 * Persists two things in the app's private files directory: the state flags as a flat JSON object
 * of string values, carried in and out through a Bundle, and the profile configuration as raw
 * text. Reading the configuration returns null when no file exists yet. The default configuration
 * comes from a bundled raw resource, so a caller can fall back to it.
 */
package com.samsung.android.app.smartscan.core.profile

import android.content.Context
import android.os.Bundle
import com.samsung.android.app.smartscan.R
import org.json.JSONObject
import java.io.File

/**
 * Keeps the app's state flags (SSState) as one JSON object of strings, and the profiles as
 * ProfileManager's JSON text, under the app's files.
 */
class RestrictionsStorage : IRestrictionsStorage {
    companion object {
        private const val STATE_FILE = "smartscan_state.json"
        private const val CONFIGURATION_FILE = "smartscan_profiles.json"
    }

    override fun readSmartScanState(context: Context): Bundle {
        val state = Bundle()
        val file = File(context.filesDir, STATE_FILE)
        if (file.exists()) {
            val json = JSONObject(file.readText())
            json.keys().forEach { state.putString(it, json.getString(it)) }
        }
        return state
    }

    override fun writeSmartScanState(context: Context, state: Bundle) {
        val json = JSONObject()
        // A Bundle value that is not a String reads as null here, and JSONObject.put with null
        // drops the key, so only strings are written.
        state.keySet().forEach { json.put(it, state.getString(it)) }
        File(context.filesDir, STATE_FILE).writeText(json.toString())
    }

    override fun readConfiguration(context: Context): String? {
        val file = File(context.filesDir, CONFIGURATION_FILE)
        return if (file.exists()) file.readText() else null
    }

    override fun writeConfiguration(context: Context, configuration: String) {
        File(context.filesDir, CONFIGURATION_FILE).writeText(configuration)
    }

    override fun readDefaultConfiguration(context: Context): String {
        return context.resources.openRawResource(R.raw.default_configuration).use {
            it.readBytes().toString(Charsets.UTF_8)
        }
    }
}
