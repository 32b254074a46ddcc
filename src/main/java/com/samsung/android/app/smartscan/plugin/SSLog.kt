package com.samsung.android.app.smartscan.plugin

import android.util.Log

/**
 * The plugin side's log: lines go to logcat and, once a host has bound the plugin, to the host's
 * log through the installed logger. Levels are the host SSLog.Mode ordinals.
 */
object SSLog {
    private const val DEBUG = 2
    private const val ERROR = 4

    interface ILogger {
        fun log(level: Int, tag: String, payload: String)
    }

    private var logger: ILogger? = null

    fun setLogger(logger: ILogger?) {
        this.logger = logger
    }

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
        logger?.log(DEBUG, tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
        logger?.log(ERROR, tag, msg)
    }
}
