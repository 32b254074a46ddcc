/*
 * Use case fetching one profile's full detail by key from ProfileRepository; callers must handle a
 * null result.
 */
package com.samsung.android.app.smartscan.domain.interactors

import com.samsung.android.app.smartscan.data.repository.ProfileRepository
import com.samsung.android.app.smartscan.domain.model.ProfileDetail

class GetProfileDetail(private val profileRepository: ProfileRepository) {
    suspend operator fun invoke(profileKey: String): ProfileDetail? = profileRepository.getProfileDetail(profileKey)
}
