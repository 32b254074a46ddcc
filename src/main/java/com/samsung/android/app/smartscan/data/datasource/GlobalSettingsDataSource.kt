/*
 * Contract for reading and writing untyped app-wide settings by key.
 */
package com.samsung.android.app.smartscan.data.datasource

interface GlobalSettingsDataSource {
    suspend fun getGlobalSetting(key: String): Any?
    suspend fun setGlobalSetting(key: String, newValue: Any): Boolean
}
