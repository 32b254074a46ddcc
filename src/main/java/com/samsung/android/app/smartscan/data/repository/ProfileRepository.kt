package com.samsung.android.app.smartscan.data.repository

import com.samsung.android.app.smartscan.data.datasource.ProfileDataSource
import com.samsung.android.app.smartscan.domain.model.Profile
import com.samsung.android.app.smartscan.domain.model.ProfileDetail

/**
 * Repository for handling profile data operations.
 *
 * Delegates every call to the given data source.
 *
 * @param profileDataSource The data source for profile operations.
 */
class ProfileRepository(private val profileDataSource: ProfileDataSource) {

    /**
     * Creates a new profile.
     *
     * @param key The key for the new profile.
     * @return The result reported by the data source.
     */
    suspend fun createProfile(key: String): Boolean {
        return profileDataSource.createProfile(key)
    }

    /**
     * Duplicates an existing profile.
     *
     * @param oldKey The key of the profile to duplicate.
     * @param key The key for the new profile.
     * @return The result reported by the data source.
     */
    suspend fun duplicateProfile(oldKey: String, key: String): Boolean {
        // Both keys are Strings, so swapping oldKey and key still compiles. The order must match
        // the data source, as in renameProfile.
        return profileDataSource.duplicateProfile(oldKey, key)
    }

    /**
     * Retrieves the list of activities associated with a profile.
     *
     * @param key The key of the profile.
     * @return A list of activity names.
     */
    suspend fun getActivities(key: String): List<String> {
        return profileDataSource.getActivities(key)
    }

    /**
     * Retrieves detailed information about a specific profile.
     *
     * @param key The key of the profile.
     * @return A [ProfileDetail] object with the profile's details, or null.
     */
    suspend fun getProfileDetail(key: String): ProfileDetail? {
        return profileDataSource.getProfileDetail(key)
    }

    /**
     * Retrieves a list of all available profiles.
     *
     * @return A list of [Profile] objects.
     */
    fun getProfiles(): List<Profile> {
        // This is the only non-suspending call here. It can be made outside a coroutine and runs
        // the data source's work on the caller's thread.
        return profileDataSource.getProfiles()
    }

    /**
     * Retrieves the validation code for the given key path.
     *
     * @param hierarchicalKeys An array of keys representing the path to the desired value.
     * @return The value as a string, or null.
     */
    suspend fun getValidationCode(hierarchicalKeys: Array<out String>): String? {
        // Array<out String> also accepts a caller's vararg array, which can be passed on directly.
        // updateProfile takes an invariant Array<String> instead, so the same array cannot always
        // be reused there.
        return profileDataSource.getValidationCode(hierarchicalKeys)
    }

    /**
     * Removes a profile.
     *
     * @param profileKey The key of the profile to remove.
     * @return The result reported by the data source.
     */
    suspend fun removeProfile(profileKey: String): Boolean {
        return profileDataSource.removeProfile(profileKey)
    }

    /**
     * Removes a list of profiles.
     *
     * @param keys The keys of the profiles to remove.
     * @return The result reported by the data source.
     */
    suspend fun removeProfiles(keys: List<String>): Boolean {
        // The whole list goes to the data source in one call and yields a single result. How an
        // empty list or a partial failure is reported is up to the data source.
        return profileDataSource.removeProfiles(keys)
    }

    /**
     * Renames an existing profile.
     *
     * @param oldKey The current key of the profile.
     * @param key The new key for the profile.
     * @return The result reported by the data source.
     */
    suspend fun renameProfile(oldKey: String, key: String): Boolean {
        return profileDataSource.renameProfile(oldKey, key)
    }

    /**
     * Resets the profile data.
     *
     * @return The result reported by the data source.
     */
    suspend fun resetProfile(): Boolean {
        return profileDataSource.resetProfile()
    }

    /**
     * Sets the activities for a profile.
     *
     * @param key The key of the profile.
     * @param activities The list of activities to set.
     * @return The result reported by the data source.
     */
    suspend fun setActivities(key: String, activities: List<String>): Boolean {
        return profileDataSource.setActivities(key, activities)
    }

    /**
     * Updates the configuration for a specific output intent within a profile.
     *
     * @param profileKey The key of the profile.
     * @param packageName The package name of the application associated with the intent.
     * @param key The specific key of the configuration to update.
     * @param newValue The new value for the configuration.
     * @return The result reported by the data source.
     */
    suspend fun updateIntentOutputConfig(profileKey: String, packageName: String, key: String, newValue: String): Boolean {
        // All four parameters are Strings passed by position. A reordering here or in the data
        // source would not be caught by the compiler.
        return profileDataSource.updateIntentOutputConfig(profileKey, packageName, key, newValue)
    }

    /**
     * Updates the list of packages for intent output.
     *
     * @param profileKey The key of the profile.
     * @param newPackages The new list of package names.
     * @return The result reported by the data source.
     */
    suspend fun updateIntentOutputPackages(profileKey: String, newPackages: Array<String>): Boolean {
        return profileDataSource.updateIntentOutputPackages(profileKey, newPackages)
    }

    /**
     * Updates a value in the profile's configuration.
     *
     * @param profileKey The key of the profile.
     * @param hierarchicalKeys An array of keys representing the path to the value to update.
     * @param newValue The new value to set.
     * @return The result reported by the data source.
     */
    suspend fun updateProfile(profileKey: String, hierarchicalKeys: Array<String>, newValue: Any): Boolean {
        // newValue is Any, so any type check on the value is left to the data source.
        return profileDataSource.updateProfile(profileKey, hierarchicalKeys, newValue)
    }
}
