package com.samsung.android.app.smartscan

import android.app.Service
import android.content.ContentProvider
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.FileProvider
import java.nio.file.Files
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The app as the tests run it (robolectric.properties): before the app starts, its content
 * providers are started, and each of its services is created and its binder handed to whoever
 * binds it, as Android does and Robolectric does not.
 */
class TestSmartScanApplication : SmartScanApplication() {
    // Each test's app runs on a new device, with an empty EFS partition of its own.
    init {
        System.setProperty("efs.dir", Files.createTempDirectory("efs").toString())
    }

    override fun onCreate() {
        val info = packageManager.getPackageInfo(packageName, PackageManager.GET_SERVICES or PackageManager.GET_PROVIDERS)
        // FileProvider keeps its roots for the process; each test's app is a fresh process.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let {
            (it.get(null) as MutableMap<*, *>).clear()
        }
        for (provider in info.providers.orEmpty()) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
        }
        val services = info.services.orEmpty()
        for (service in services) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(service.name) as Class<Service>
            val component = ComponentName(packageName, service.name)
            val binder = Robolectric.buildService(type, Intent().setComponent(component)).create().get()
                .onBind(Intent().setComponent(component)) ?: continue
            shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(Intent().setComponent(component), component, binder)
        }
        super.onCreate()
    }
}
