package com.samsung.android.app.smartscan.core.profile

import android.content.Context
import android.os.Bundle

interface IRestrictionsStorage {
    fun readSmartScanState(context: Context): Bundle
    fun writeSmartScanState(context: Context, state: Bundle)

    /** The stored profiles and global config, or null before the first write. */
    fun readConfiguration(context: Context): String?
    fun writeConfiguration(context: Context, configuration: String)

    /** The configuration shipped with the app: the default profile, global config and templates. */
    fun readDefaultConfiguration(context: Context): String
}
