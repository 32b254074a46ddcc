/*
 * Use case writing a non-null value for a global setting key through the data source and returning
 * the reported success.
 */
package com.samsung.android.app.smartscan.domain.interactors

import com.samsung.android.app.smartscan.data.datasource.GlobalSettingsDataSource

class SetGlobalSetting(private val globalSettingsDataSource: GlobalSettingsDataSource) {
    suspend operator fun invoke(key: String, newValue: Any): Boolean =
        globalSettingsDataSource.setGlobalSetting(key, newValue)
}
