package com.samsung.android.app.smartscan.domain.interactors

import com.samsung.android.app.smartscan.data.repository.ProfileRepository

/**
 * Updates a profile property within a profile.
 *
 *
 * @param profileRepository The profile repository.
 */
class UpdateProfile(
    private val profileRepository: ProfileRepository
)  {
    /**
     * Passes all arguments unchanged to the repository and returns whatever
     * profileRepository.updateProfile reports.
     */
    suspend operator fun invoke(
        profileKey: String,
        hierarchicalKeys: Array<String>,
        newValue: Any
    ): Boolean {
        return profileRepository.updateProfile(profileKey, hierarchicalKeys, newValue)
    }
}
