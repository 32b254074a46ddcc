package com.samsung.android.app.smartscan.core.backgroundtask

/**
 * A task for BackgroundTaskScheduler whose work is runTask.
 */
abstract class IBackgroundTask<O>(
    name: String,
    input: Any?,
    callback: Callback<O>?
) : AbstractTask<Any?, O>(name, input, callback) {

    abstract fun runTask(): O

    override fun call(): O = runTask()
}
