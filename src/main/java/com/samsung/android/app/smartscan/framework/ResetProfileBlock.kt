/*
 * Runs a ResetProfileJob in a child coroutine and suspends until it ends. The result is read from
 * the shared isSuccess flag.
 */
package com.samsung.android.app.smartscan.framework

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ResetProfileBlock(
    val isSuccess: Ref.BooleanRef
) {

    suspend fun execute(scope: CoroutineScope) {

        val job = scope.launch {
            ResetProfileJob(isSuccess).execute(this)
        }

        job.join()
    }
}
