/*
 * Contract for profile storage: listing, reading and editing profiles by key. Only the list read
 * is synchronous, and every other call suspends. Changes report success as a Boolean.
 */
package com.samsung.android.app.smartscan.data.datasource

import com.samsung.android.app.smartscan.domain.model.Profile
import com.samsung.android.app.smartscan.domain.model.ProfileDetail

interface ProfileDataSource {
    fun getProfiles(): List<Profile>
    suspend fun getProfileDetail(key: String): ProfileDetail?
    suspend fun getValidationCode(hierarchicalKeys: Array<out String>): String?
    suspend fun createProfile(profileKey: String): Boolean
    suspend fun duplicateProfile(oldKey: String, key: String): Boolean
    suspend fun renameProfile(oldKey: String, key: String): Boolean
    suspend fun removeProfile(profileKey: String): Boolean
    suspend fun removeProfiles(keys: List<String>): Boolean
    suspend fun resetProfile(): Boolean
    /**
     * hierarchicalKeys names the path to the nested setting that newValue replaces.
     */
    suspend fun updateProfile(profileKey: String, hierarchicalKeys: Array<String>, newValue: Any): Boolean
    suspend fun getActivities(profileKey: String): List<String>
    suspend fun setActivities(profileKey: String, activities: List<String>): Boolean
    suspend fun updateIntentOutputPackages(profileKey: String, newPackages: Array<String>): Boolean
    /**
     * Changes one key of the intent output for a single package within the profile.
     */
    suspend fun updateIntentOutputConfig(profileKey: String, packageName: String, key: String, newValue: String): Boolean
}
