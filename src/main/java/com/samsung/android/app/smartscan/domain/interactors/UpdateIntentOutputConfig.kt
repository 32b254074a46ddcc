/*
 * Use case changing one key of one package's intent output settings in a profile, passed to
 * ProfileRepository with its arguments unchanged.
 */
package com.samsung.android.app.smartscan.domain.interactors

import com.samsung.android.app.smartscan.data.repository.ProfileRepository

class UpdateIntentOutputConfig(private val profileRepository: ProfileRepository) {
    suspend operator fun invoke(profileKey: String, packageName: String, key: String, newValue: String): Boolean =
        profileRepository.updateIntentOutputConfig(profileKey, packageName, key, newValue)
}
