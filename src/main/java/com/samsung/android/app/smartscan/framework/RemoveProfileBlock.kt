/*
 * Runs a RemoveProfileJob in a child coroutine and suspends until that child ends. The outcome is
 * then read from the shared isSuccess flag.
 */
package com.samsung.android.app.smartscan.framework

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RemoveProfileBlock(
    val mProfileKey: String,
    val isSuccess: Ref.BooleanRef
) {

    suspend fun execute(scope: CoroutineScope) {

        val job = scope.launch {
            RemoveProfileJob(mProfileKey, isSuccess).execute(this)
        }

        job.join()
    }
}
