/*
 * Records whether a rename succeeded, then cancels the job's own coroutine. This cuts short the
 * job's three-second delay, so the block's join returns.
 */
package com.samsung.android.app.smartscan.framework

import com.samsung.android.app.smartscan.core.profile.ProfileManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class RenameProfileJobCallback(
    private val isSuccess: Ref.BooleanRef,
    private val scope: CoroutineScope
) : ProfileManager.ProfileOperationCallback<Any> {

    override fun onOperationCompleted(
        result: ProfileManager.ProfileOperationCallback.RESULT,
        payload: Any?
    ) {
        // Any result other than SUCCESS counts as a failure.
        isSuccess.element = result == ProfileManager.ProfileOperationCallback.RESULT.SUCCESS
        scope.cancel()
    }
}
