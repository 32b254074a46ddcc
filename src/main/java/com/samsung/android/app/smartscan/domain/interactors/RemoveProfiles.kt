/*
 * Use case deleting several profiles at once through ProfileRepository; one Boolean reports the
 * outcome of the whole batch.
 */
package com.samsung.android.app.smartscan.domain.interactors

import com.samsung.android.app.smartscan.data.repository.ProfileRepository

class RemoveProfiles(private val profileRepository: ProfileRepository) {
    suspend operator fun invoke(profileKeys: List<String>): Boolean = profileRepository.removeProfiles(profileKeys)
}
