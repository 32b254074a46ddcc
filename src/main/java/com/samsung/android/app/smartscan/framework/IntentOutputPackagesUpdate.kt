/*
 * Replaces the packages listed under a profile's intent_output bundle with newPackages. Entries
 * for packages still wanted are kept, template entries are added for new packages, and entries for
 * all other packages are dropped. The enable flag is set by whether any package is requested. The
 * work runs in a child coroutine that the caller joins. ProfileManager.updateProfile saves the
 * profile, and its callback writes the outcome into isSuccess and cancels the child so that join
 * returns.
 */
package com.samsung.android.app.smartscan.framework

import android.content.RestrictionEntry
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.profile.RestrictionsHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.updateIntentOutputPackages(
    profileKey: String,
    newPackages: Array<String>,
    isSuccess: Ref.BooleanRef,
) {
    launch {
        // If no profile matches profileKey, nothing changes and isSuccess keeps the caller's
        // value.
        ProfileManager.getProfile(profileKey)?.let { profile ->
            val bundle =
                RestrictionsHelper.getEntryInBundleRestriction(
                    profile,
                    "intent_output",
                )
            val enableEntry =
                RestrictionsHelper.getEntryInBundleRestriction(
                    bundle!!,
                    "enable",
                )

            val intentsListEntry =
                RestrictionsHelper.getEntryInBundleRestriction(
                    bundle,
                    "intents",
                )

            // An empty newPackages turns the feature off, and the split below then removes every
            // existing entry that names a package.
            enableEntry?.selectedState = newPackages.isNotEmpty()

            val packagesToAdd = mutableSetOf<String>()
            packagesToAdd.addAll(newPackages)

            val packagesToRemove = mutableSetOf<String>()

            // Splits packages. With existing {a, b} and new {b, c}, packagesToAdd ends as {c} and
            // packagesToRemove as {a}.
            intentsListEntry!!.restrictions?.forEach { entry ->
                RestrictionsHelper
                    .getEntryInBundleRestriction(
                        entry,
                        "intent_component_information",
                    )?.selectedString
                    ?.let { packageName ->
                        if (packagesToAdd.contains(packageName)) {
                            packagesToAdd.remove(packageName)
                        } else {
                            packagesToRemove.add(packageName)
                        }
                    }
            }

            // Starts from the existing entries so that kept packages retain their current
            // settings, then appends new entries before removal runs.
            val updatedList = mutableListOf<RestrictionEntry>()
            intentsListEntry.restrictions?.let { updatedList.addAll(it) }

            packagesToAdd.forEach { selectedPackage ->
                val entry = ProfileManager.createIntentOutputTemplate(selectedPackage)
                // A package whose template cannot be created is skipped, so the saved list can
                // have fewer entries than requested.
                if (entry != null) {
                    RestrictionsHelper.updateEntryInBundleRestriction(
                        entry,
                        "intent_component_information",
                        selectedPackage,
                    )
                    updatedList.add(entry)
                }
            }

            // An entry without component information yields a null name, which packagesToRemove
            // never contains, so that entry stays.
            updatedList.removeIf { entry ->
                packagesToRemove.contains(
                    RestrictionsHelper
                        .getEntryInBundleRestriction(
                            entry,
                            "intent_component_information",
                        )?.selectedString,
                )
            }

            intentsListEntry.restrictions = updatedList.toTypedArray()

            val job =
                ProfileManager.updateProfile(
                    profile,
                    object : ProfileManager.ProfileOperationCallback<Any> {
                        override fun onOperationCompleted(
                            result: ProfileManager.ProfileOperationCallback.RESULT,
                            payload: Any?,
                        ) {
                            isSuccess.element = (result === ProfileManager.ProfileOperationCallback.RESULT.SUCCESS)
                            // Cancels the launched coroutine rather than the callback object,
                            // which ends the delay below so that join returns.
                            cancel()
                        }
                    },
                )

            // A nonzero result from updateProfile counts as failure, and cancelling here skips the
            // wait.
            if (job != 0) {
                isSuccess.element = false
                cancel()
            }

            // Wait for the callback to cancel this job, or give up after 3 seconds.
            delay(3000)
        }
    }.join()
}
