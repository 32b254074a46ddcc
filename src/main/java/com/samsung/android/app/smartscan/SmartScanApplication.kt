package com.samsung.android.app.smartscan

import android.app.Application
import android.content.Context
import com.samsung.android.app.smartscan.core.backgroundtask.BackgroundTaskScheduler
import com.samsung.android.app.smartscan.core.profile.RestrictionsStorage
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.core.utils.SSState

class SmartScanApplication : Application() {
    companion object {
        lateinit var applicationContext: Context
    }

    override fun onCreate() {
        super.onCreate()
        SmartScanApplication.applicationContext = this
        SSLog.init(this, SSLog.Logger.createInstance(this)!!, SSLog.ExceptionHandler())
        BackgroundTaskScheduler.initialize()
        SSState.initialize(this, RestrictionsStorage())
    }
}
