/*
 * Passes the result of a profile-deletion callback back to a suspended coroutine. The coroutine
 * resumes with true on SUCCESS and with false for any other result.
 */
package com.samsung.android.app.smartscan.framework

import com.samsung.android.app.smartscan.core.profile.ProfileManager
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

internal class RemoveProfilesCallback(
    private val continuation: CancellableContinuation<Boolean>,
    private val deleted: Ref.BooleanRef
) : ProfileManager.ProfileOperationCallback<Any> {

    override fun onOperationCompleted(
        result: ProfileManager.ProfileOperationCallback.RESULT,
        payload: Any?
    ) {
        if (result == ProfileManager.ProfileOperationCallback.RESULT.SUCCESS) {
            continuation.resume(true)
            // deleted is only set here and never cleared, so after a failure it keeps its earlier
            // value.
            deleted.element = true
        } else {
            continuation.resume(false)
        }
    }
}
