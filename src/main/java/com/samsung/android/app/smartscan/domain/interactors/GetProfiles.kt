/*
 * Non-suspending use case that returns the profile list from ProfileRepository, so it can run
 * outside a coroutine.
 */
package com.samsung.android.app.smartscan.domain.interactors

import com.samsung.android.app.smartscan.data.repository.ProfileRepository
import com.samsung.android.app.smartscan.domain.model.Profile

class GetProfiles(private val profileRepository: ProfileRepository) {
    operator fun invoke(): List<Profile> = profileRepository.getProfiles()
}
