/*
 * Stores whether the default-profile reset succeeded, then cancels the reset job's coroutine. Its
 * three-second wait ends and the block's join returns.
 */
package com.samsung.android.app.smartscan.framework

import com.samsung.android.app.smartscan.core.profile.ProfileManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class ResetProfileJobCallback(
    val isSuccess: Ref.BooleanRef, private val scope: CoroutineScope
) : ProfileManager.ProfileOperationCallback<Any> {

    override fun onOperationCompleted(
        result: ProfileManager.ProfileOperationCallback.RESULT,
        payload: Any?
    ) {
        // Any result other than SUCCESS is a failure.
        isSuccess.element = result == ProfileManager.ProfileOperationCallback.RESULT.SUCCESS
        scope.cancel()
    }
}
