/*
 * Removes one profile by key via the repository, returning the repository's success flag
 * unchanged.
 */
package com.samsung.android.app.smartscan.domain.interactors

import com.samsung.android.app.smartscan.data.repository.ProfileRepository

class RemoveProfile(private val profileRepository: ProfileRepository) {
    suspend operator fun invoke(profileKey: String): Boolean {
        return profileRepository.removeProfile(profileKey)
    }
}
