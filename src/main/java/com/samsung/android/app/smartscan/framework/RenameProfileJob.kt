/*
 * Asks ProfileManager to rename a profile, then keeps its coroutine open for up to three seconds
 * while RenameProfileJobCallback reports back.
 */
package com.samsung.android.app.smartscan.framework

import com.samsung.android.app.smartscan.core.profile.ProfileManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

internal class RenameProfileJob(
    val oldKey: String, val key: String,
    val isSuccess: Ref.BooleanRef
) {

    suspend fun execute(scope: CoroutineScope) {

        // A nonzero return means the rename did not start. Cancelling here ends the delay at once.
        if(ProfileManager.renameProfile(
                oldKey,
                key,
                RenameProfileJobCallback(isSuccess, scope)
            ) != 0
        ) {
            isSuccess.element = false
            scope.cancel()
        }

        delay(3000)
    }
}
