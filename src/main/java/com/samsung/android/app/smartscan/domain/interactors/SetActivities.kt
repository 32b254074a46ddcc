/*
 * Use case storing the given activity list for a profile through ProfileRepository and returning
 * whether it succeeded.
 */
package com.samsung.android.app.smartscan.domain.interactors

import com.samsung.android.app.smartscan.data.repository.ProfileRepository

class SetActivities(private val profileRepository: ProfileRepository) {
    suspend operator fun invoke(profileKey: String, activities: List<String>): Boolean =
        profileRepository.setActivities(profileKey, activities)
}
