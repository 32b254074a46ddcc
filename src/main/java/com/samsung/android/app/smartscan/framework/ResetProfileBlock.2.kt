package com.samsung.android.app.smartscan.framework

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * This function is used to reset a profile by executing a reset profile job.
 *
 * @param isSuccess: This is a Ref.BooleanRef parameter that is used to indicate the success or failure of the profile reset operation.
 *
 * The function works as follows:
 *
 * It launches a new coroutine with the launch function, which will execute the resetProfileJob function.
 * The resetProfileJob function is called with the isSuccess parameter.
 * The job.join() function is called to wait for the job to complete. This means that the function will continue execution after the resetProfileJob function has finished.
 *
 */
internal suspend fun CoroutineScope.resetProfileBlock(isSuccess: Ref.BooleanRef) {
    // The block runs as a child of the receiver scope and sets isSuccess only through
    // resetProfileJob.
    val job =
        launch {
            resetProfileJob(isSuccess)
        }
    // Suspends until that child completes or is cancelled, so isSuccess holds its final value once
    // this returns.
    job.join()
}
