/*
 * Base for background jobs run by BackgroundTaskScheduler. A subclass supplies call() and can
 * report its outcome through success or failure, which forward to the optional callback and do
 * nothing when it is null.
 */
package com.samsung.android.app.smartscan.core.backgroundtask

import java.util.concurrent.Callable

abstract class AbstractTask<I, O> constructor(
    val taskName: String,
    val input: I,
    private val callback: Callback<O>?
) : Callable<O> {

    companion object {
        private const val TAG = "AbstractTask"
    }

    interface Callback<O> {
        fun onSuccess(response: O?)
        fun onFailure(response: O?)
    }

    fun success(response: O?) {
        callback?.onSuccess(response)
    }

    fun failure(response: O?) {
        callback?.onFailure(response)
    }
}
