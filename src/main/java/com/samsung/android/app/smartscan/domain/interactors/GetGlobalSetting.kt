/*
 * Use case returning a global setting's untyped value, or null, straight from the settings data
 * source.
 */
package com.samsung.android.app.smartscan.domain.interactors

import com.samsung.android.app.smartscan.data.datasource.GlobalSettingsDataSource

class GetGlobalSetting(private val globalSettingsDataSource: GlobalSettingsDataSource) {
    suspend operator fun invoke(key: String): Any? = globalSettingsDataSource.getGlobalSetting(key)
}
