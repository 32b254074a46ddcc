/*
 * Requests deletion of one profile, then waits up to three seconds for its callback.
 */
package com.samsung.android.app.smartscan.framework

import com.samsung.android.app.smartscan.core.profile.ProfileManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

internal class RemoveProfileJob(
    private val profileKey: String,
    val isSuccess: Ref.BooleanRef
) {

    suspend fun execute(scope: CoroutineScope) {

        // A nonzero return means the request was refused, so the flag is set to false. Cancelling
        // this coroutine also makes the delay below end at once.
        if (ProfileManager.deleteProfile(profileKey, RemoveProfileJobCallback(this, scope)) != 0) {
            isSuccess.element = false
            scope.cancel()
        }

        delay(3000)
    }
}
