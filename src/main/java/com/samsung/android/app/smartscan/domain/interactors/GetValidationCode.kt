/*
 * Passes the hierarchical key array straight to the profile repository and returns its validation
 * code, which may be null.
 */
package com.samsung.android.app.smartscan.domain.interactors

import com.samsung.android.app.smartscan.data.repository.ProfileRepository

class GetValidationCode(private val profileRepository: ProfileRepository) {
    suspend operator fun invoke(hierarchicalKeys: Array<out String>): String? {
        return profileRepository.getValidationCode(hierarchicalKeys)
    }
}
