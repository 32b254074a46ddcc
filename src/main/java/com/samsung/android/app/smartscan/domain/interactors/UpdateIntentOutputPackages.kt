/*
 * Use case handing a profile's new array of intent output package names to ProfileRepository and
 * returning whether the update succeeded.
 */
package com.samsung.android.app.smartscan.domain.interactors

import com.samsung.android.app.smartscan.data.repository.ProfileRepository

class UpdateIntentOutputPackages(private val profileRepository: ProfileRepository) {
    suspend operator fun invoke(profileKey: String, newPackages: Array<String>): Boolean =
        profileRepository.updateIntentOutputPackages(profileKey, newPackages)
}
