/*
 * Holds one shared pool of five scheduler threads that runs AbstractTask instances either at once
 * or after a delay. initialize must run before schedule or submit, because executorService is
 * lateinit and reading it earlier throws. Each call logs the task name and returns the executor's
 * Future.
 */
package com.samsung.android.app.smartscan.core.backgroundtask

import com.samsung.android.app.smartscan.core.utils.SSLog
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

object BackgroundTaskScheduler {
    private const val TAG = "BackgroundTaskScheduler"
    private lateinit var executorService: ScheduledExecutorService

    fun initialize() {
        SSLog.d(TAG, "initialize")
        executorService = Executors.newScheduledThreadPool(5)
    }

    fun schedule(
        task: AbstractTask<*, *>,
        delay: Long
    ): Future<*> {
        SSLog.d(TAG, "schedule ${task.taskName}")
        // The delay is in milliseconds, so passing 1500 runs the task about 1.5 seconds later.
        return executorService.schedule(task, delay, TimeUnit.MILLISECONDS)
    }

    fun submit(task: AbstractTask<*, *>): Future<*> {
        SSLog.d(TAG, "submit ${task.taskName}")
        return executorService.submit(task)
    }
}
