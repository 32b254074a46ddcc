/*
 * Creates a profile under a key and assigns its activities, returning true only when both
 * repository calls report success.
 */
package com.samsung.android.app.smartscan.domain.interactors

import com.samsung.android.app.smartscan.data.repository.ProfileRepository

class CreateProfileAndSetActivities(private val profileRepository: ProfileRepository) {
    suspend operator fun invoke(profileKey: String, activities: List<String>): Boolean {
        var result = profileRepository.createProfile(profileKey)
        if (!result) {
            return false
        }

        result = profileRepository.setActivities(
            key = profileKey,
            activities = activities
        )
        if (!result) {
            // Rolls back the newly created profile so a failed activity assignment leaves no
            // half-configured entry behind.
            profileRepository.removeProfiles(arrayListOf(profileKey))
            return false
        }

        return true
    }
}
