/*
 * Asks the profile repository to reset the profile and returns its success flag unchanged.
 */
package com.samsung.android.app.smartscan.domain.interactors

import com.samsung.android.app.smartscan.data.repository.ProfileRepository

class ResetProfile(private val profileRepository: ProfileRepository) {
    suspend operator fun invoke(): Boolean {
        return profileRepository.resetProfile()
    }
}
