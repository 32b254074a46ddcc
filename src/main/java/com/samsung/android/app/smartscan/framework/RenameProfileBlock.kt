/*
 * Runs a RenameProfileJob from oldKey to key in a child coroutine and suspends until that child
 * ends. The outcome is left in isSuccess.
 */
package com.samsung.android.app.smartscan.framework

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RenameProfileBlock(
    private val oldKey: String,
    private val key: String,
    val isSuccess: Ref.BooleanRef
) {

    suspend fun execute(scope: CoroutineScope) {

        val job = scope.launch {
            RenameProfileJob(oldKey, key, isSuccess).execute(this)
        }

        job.join()
    }
}
