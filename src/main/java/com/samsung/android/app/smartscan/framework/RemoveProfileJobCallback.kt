/*
 * Ends a profile-removal wait: when the ProfileManager operation reports back, it stores whether
 * the result was SUCCESS in the job's isSuccess holder and then cancels the whole scope.
 */
package com.samsung.android.app.smartscan.framework

import com.samsung.android.app.smartscan.core.profile.ProfileManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class RemoveProfileJobCallback(
    private val job: RemoveProfileJob,
    private val scope: CoroutineScope
) : ProfileManager.ProfileOperationCallback<Any> {

    override fun onOperationCompleted(
        result: ProfileManager.ProfileOperationCallback.RESULT,
        payload: Any?
    ) {
        job.isSuccess.element = result == ProfileManager.ProfileOperationCallback.RESULT.SUCCESS
        scope.cancel()
    }
}
