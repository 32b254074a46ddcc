/*
 * Contract for writing one log line to a file.
 */
package com.samsung.android.app.smartscan.core.utils

interface IFileLogger {
    fun logToFile(log: String)
}
