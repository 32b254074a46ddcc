/*
 * Requests a reset of the default profile, then waits up to three seconds for the callback.
 */
package com.samsung.android.app.smartscan.framework

import com.samsung.android.app.smartscan.core.profile.ProfileManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

internal class ResetProfileJob(
    val isSuccess: Ref.BooleanRef
) {

    suspend fun execute(scope: CoroutineScope) {

        // Unlike delete and rename, this call reports a refusal by returning false rather than a
        // nonzero code.
        if(!ProfileManager.resetDefaultProfile(
                ResetProfileJobCallback(isSuccess, scope)
            )
        ) {
            isSuccess.element = false
            scope.cancel()
        }

        delay(3000)
    }
}
