/*
 * Copies an existing profile to a new key, then replaces its activities, returning true only when
 * both repository steps succeed.
 */
package com.samsung.android.app.smartscan.domain.interactors

import com.samsung.android.app.smartscan.data.repository.ProfileRepository

class DuplicateProfileAndSetActivities(private val profileRepository: ProfileRepository) {
    suspend operator fun invoke(
        oldProfileKey: String,
        profileKey: String,
        activities: List<String>
    ): Boolean {
        var result = profileRepository.duplicateProfile(
            oldKey = oldProfileKey,
            key = profileKey
        )
        if (!result) {
            // A failed copy returns at once, so no rollback is attempted and nothing is removed.
            return false
        }

        result = profileRepository.setActivities(key = profileKey, activities = activities)
        if (!result) {
            // Deletes only the new copy, leaving the source profile in place, so a failed activity
            // update leaves no partial duplicate.
            profileRepository.removeProfiles(arrayListOf(profileKey))
            return false
        }

        return true
    }
}
