package com.samsung.android.app.smartscan.framework

import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.profile.RestrictionsHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * This function is used to set the activities for a given profile.
 *
 * @param profileKey: This is a String parameter that is used to identify the profile for which the activities are to be set.
 * @param activities: This is a List<String> parameter that is used to specify the activities that are to be set for the profile.
 * @param isSuccess: This is a Ref.BooleanRef parameter that is used to indicate the success or failure of the operation.
 *
 * The function works as follows:
 *
 * It launches a new coroutine with the launch function.
 * It calls the getProfile function to get the profile with the specified profileKey. If the profile is null, the function returns.
 * It calls the getEntryInBundleRestriction function to get the applications restriction for the profile. The applications
 * restriction is expected to be present.
 * It calls the setAllSelectedStrings function to set the activities on the applications restriction.
 * It calls the updateProfile function to update the profile with the new applications restriction. The updateProfile function
 * returns an int value; a non-zero value marks the operation as failed.
 * The coroutine is cancelled once the operation completes or fails.
 * It calls the delay function to wait for up to 3 seconds for the profile update to complete.
 * It calls the join function to wait for the coroutine to complete.
 *
 */
internal suspend fun CoroutineScope.setActivitiesBlock(
    profileKey: String,
    activities: List<String>,
    isSuccess: Ref.BooleanRef,
) {
    val job =
        launch {
            val profile = ProfileManager.getProfile(profileKey)

            // With no profile for profileKey, the coroutine ends without touching isSuccess, so it
            // keeps the caller's initial value.
            if (profile == null) {
                return@launch
            }
            // Throws NullPointerException inside the child if the profile has no "applications"
            // entry.
            val applicationsRestriction =
                RestrictionsHelper.getEntryInBundleRestriction(
                    profile,
                    "applications",
                )!!

            applicationsRestriction.setAllSelectedStrings(activities.toTypedArray())

            val result =
                ProfileManager.updateProfile(
                    profile,
                    object :
                        ProfileManager.ProfileOperationCallback<Any> {
                        override fun onOperationCompleted(
                            result: ProfileManager.ProfileOperationCallback.RESULT,
                            payload: Any?,
                        ) {
                            // Cancelling here wakes the pending delay at once, so join returns as
                            // soon as the update reports, not after the full wait.
                            isSuccess.element =
                                (result == ProfileManager.ProfileOperationCallback.RESULT.SUCCESS)
                            this@launch.cancel()
                        }
                    },
                )
            // A non-zero return counts as failure; the cancel makes the following delay throw
            // immediately instead of waiting.
            if (result != 0) {
                isSuccess.element = false
                this@launch.cancel()
            }
            // Wait for the callback, which cancels this coroutine when the update is done
            delay(DELAY_FOR_UPDATE)
        }
    job.join()
}

/**
 * Upper bound in milliseconds on waiting for the callback; if none arrives in time, the delay ends
 * normally and isSuccess is left unchanged.
 */
private const val DELAY_FOR_UPDATE = 3000L
