/*
 * Sets up the process-wide singletons once, when the application is created, and publishes the
 * application context and one shared view model factory through the companion object. Logging
 * starts first so that every later initializer can log. SSState and ProfileManager get the same
 * storage object, MDMManager gets the Platform that keeps the free-scan count, and the controller
 * starts after the plugin manager.
 */
package com.samsung.android.app.smartscan

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.samsung.android.app.smartscan.core.backgroundtask.BackgroundTaskScheduler
import com.samsung.android.app.smartscan.core.controller.Platform
import com.samsung.android.app.smartscan.core.controller.SmartScanController
import com.samsung.android.app.smartscan.core.plugin.PluginManager
import com.samsung.android.app.smartscan.core.profile.MDMManager
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.core.profile.RestrictionsStorage
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.core.utils.SSState
import com.samsung.android.app.smartscan.framework.Interactors
import com.samsung.android.app.smartscan.framework.ViewModelFactory

open class SmartScanApplication : Application() {
    companion object {
        /**
         * Set at the start of onCreate; it is lateinit, so reading it before then throws.
         */
        lateinit var applicationContext: Context
        /** Makes every view model of the screens, with this Application and the app's Interactors. */
        lateinit var viewModelFactory: ViewModelProvider.Factory
    }

    override fun onCreate() {
        super.onCreate()
        SmartScanApplication.applicationContext = this
        // The !! makes startup fail at once if no logger instance can be created.
        SSLog.init(this, SSLog.Logger.createInstance(this)!!, SSLog.ExceptionHandler())
        BackgroundTaskScheduler.initialize()
        // One RestrictionsStorage object is shared by SSState and ProfileManager, so both read and
        // write through the same instance.
        val storage = RestrictionsStorage()
        SSState.initialize(this, storage)
        ProfileManager.initialize(this, storage)
        MDMManager.initialize(this, Platform(this))
        // A managed configuration set while the app was not running is applied now.
        MDMManager.applyMDMConfigChangeIfAny()
        PluginManager.initialize(this)
        // Comes after PluginManager.initialize because triggerScan refuses to start a scan until
        // PluginManager reports that it is initialized.
        SmartScanController.initialize(this)
        // Built last, after every manager it may reach through Interactors has been initialized.
        viewModelFactory = ViewModelFactory(this, Interactors(this))
    }
}
