/*
 * Suspending use case that returns a profile's activity list straight from ProfileRepository.
 */
package com.samsung.android.app.smartscan.domain.interactors

import com.samsung.android.app.smartscan.data.repository.ProfileRepository

class GetActivities(private val profileRepository: ProfileRepository) {
    suspend operator fun invoke(profileKey: String): List<String> = profileRepository.getActivities(profileKey)
}
