/*
 * Use case that moves a profile from its old key to a new one via ProfileRepository, reporting
 * success.
 */
package com.samsung.android.app.smartscan.domain.interactors

import com.samsung.android.app.smartscan.data.repository.ProfileRepository

class RenameProfile(private val profileRepository: ProfileRepository) {
    suspend operator fun invoke(oldProfileKey: String, profileKey: String): Boolean =
        profileRepository.renameProfile(oldProfileKey, profileKey)
}
