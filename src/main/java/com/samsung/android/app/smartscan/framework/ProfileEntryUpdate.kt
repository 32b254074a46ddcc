/*
 * Writes newValue into one entry of a stored profile and then saves the profile. The entry is
 * found by following a path of nested keys. The entry's RestrictionEntry type decides how newValue
 * is converted. Saving uses the same pattern as the intent-output update: a joined child
 * coroutine, a callback that sets isSuccess and cancels it, and a 3-second delay that bounds the
 * wait.
 */
package com.samsung.android.app.smartscan.framework

import android.content.RestrictionEntry
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.profile.RestrictionsHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.updateProfileEntry(
    profileKey: String,
    hierarchicalKeys: Array<String>,
    newValue: Any?,
    isSuccess: Ref.BooleanRef,
) {
    launch {
        ProfileManager.getProfile(profileKey)?.let { profile ->
            val entry = RestrictionsHelper.getEntryInBundleRestriction(profile, hierarchicalKeys)

            // A missing entry or an unlisted type matches no branch, yet the profile is still
            // saved unchanged and can report success.
            when (entry?.type) {
                RestrictionEntry.TYPE_BOOLEAN -> {
                    entry.selectedState = newValue as Boolean
                }

                RestrictionEntry.TYPE_INTEGER -> {
                    try {
                        // Accepts any value whose text parses as an Int, so both 7 and "7" give 7.
                        // A value of "7.5" or null throws and reaches the catch.
                        entry.intValue = newValue.toString().toInt()
                    } catch (e: NumberFormatException) {
                        SSLog.d(
                            ProfilePersistenceSource.TAG,
                            "updateProfile. invalid number=$newValue",
                        )
                        isSuccess.element = false
                        // Returns before updateProfile, so nothing is saved for an invalid number.
                        return@launch
                    }
                }

                RestrictionEntry.TYPE_CHOICE, RestrictionEntry.TYPE_STRING -> {
                    entry.selectedString = newValue as String
                }

                RestrictionEntry.TYPE_MULTI_SELECT -> {
                    // Only a HashSet is applied; any other value leaves the selection as it was,
                    // and the profile is still saved.
                    if (newValue is HashSet<*>) {
                        @Suppress("UNCHECKED_CAST")
                        entry.allSelectedStrings = (newValue as HashSet<String>).toTypedArray()
                    }
                }

                RestrictionEntry.TYPE_BUNDLE -> {
                    // Only the nested restrictions of newValue are copied, not its key or type.
                    entry.restrictions = (newValue as RestrictionEntry).restrictions
                }

                RestrictionEntry.TYPE_BUNDLE_ARRAY -> {
                    entry.restrictions = (newValue as RestrictionEntry).restrictions
                }
            }

            val job =
                ProfileManager.updateProfile(
                    profile,
                    object : ProfileManager.ProfileOperationCallback<Any> {
                        override fun onOperationCompleted(
                            result: ProfileManager.ProfileOperationCallback.RESULT,
                            payload: Any?,
                        ) {
                            isSuccess.element = (result === ProfileManager.ProfileOperationCallback.RESULT.SUCCESS)
                            cancel()
                        }
                    },
                )

            if (job != 0) {
                isSuccess.element = false
                cancel()
            }
            // Wait for the callback to cancel this job, or give up after 3 seconds.
            delay(3000)
        }
    }.join()
}
