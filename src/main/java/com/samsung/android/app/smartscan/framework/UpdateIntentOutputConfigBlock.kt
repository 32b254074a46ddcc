package com.samsung.android.app.smartscan.framework

import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.profile.RestrictionsHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * This function is used to update the intent output configuration for a given profile.
 *
 * @param profileKey: This is a String parameter that is used to identify the profile for which the intent output configuration is to be updated.
 * @param packageName: This is a String parameter that is used to identify the package for which the intent output configuration is to be updated.
 * @param key: This is a String parameter that is used to identify the key of the intent output configuration that is to be updated.
 * @param newValue: This is a String parameter that is used to identify the new value of the intent output configuration that is to be updated.
 * @param isSuccess: This is a Ref.BooleanRef parameter that is used to indicate the success or failure of the operation.
 *
 * The function works as follows:
 *
 * It launches a new coroutine with the launch function.
 * It calls the getProfile function to get the profile with the specified profileKey. If the profile is null, the function returns.
 * It calls the getEntryInBundleRestriction function to get the intent output restriction for the profile. The intent output
 * restriction is expected to be present.
 * It calls the getEntryInBundleRestriction function to get the intents restriction for the intent output restriction. The
 * intents restriction is expected to be present.
 * It iterates over the restrictions of the intents restriction and checks if the selectedString of the intent_component_information
 * restriction matches the packageName parameter. If a restriction with a matching selectedString is found, the
 * updateEntryInBundleRestriction function is called to update the key of the restriction with the new value.
 * It calls the updateProfile function to update the profile with the new intent output restriction. The updateProfile function
 * returns an int value; a non-zero value marks the operation as failed.
 * The coroutine is cancelled once the operation completes or fails.
 * It calls the delay function to wait for up to 3 seconds for the profile update to complete.
 * It calls the join function to wait for the coroutine to complete.
 *
 */
internal suspend fun CoroutineScope.updateIntentOutputConfigBlock(
    profileKey: String,
    packageName: String,
    key: String,
    newValue: String,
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
            // Together with the next lookup, this throws NullPointerException inside the child if
            // "intent_output" or its "intents" entry is missing.
            val intentOutputRestriction =
                RestrictionsHelper.getEntryInBundleRestriction(
                    profile,
                    "intent_output",
                )

            val intentsRestriction =
                RestrictionsHelper.getEntryInBundleRestriction(
                    intentOutputRestriction!!,
                    "intents",
                )!!
            // Only the first matching entry is changed. A null list or no match skips the change,
            // but the profile is still written back below.
            intentsRestriction.restrictions?.firstOrNull {
                // Entries without "intent_component_information" yield null here, which never
                // equals the non-null packageName.
                RestrictionsHelper.getEntryInBundleRestriction(
                    it,
                    "intent_component_information",
                )?.selectedString ==
                    packageName
            }?.let { restriction ->
                RestrictionsHelper.updateEntryInBundleRestriction(
                    restriction,
                    key,
                    newValue,
                )
            }
            // Runs even when no entry matched, so the result reports the write, not whether key
            // was updated.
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
