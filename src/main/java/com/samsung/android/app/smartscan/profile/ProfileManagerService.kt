/*
 * Exposes ProfileManager to other apps through a bound AIDL stub. onBind hands out one binder, and
 * each stub method forwards its arguments straight to ProfileManager. The Int, Boolean, name array
 * or RestrictionEntry that ProfileManager returns goes back to the caller unchanged.
 */
package com.samsung.android.app.smartscan.profile

import android.app.Service
import android.content.Intent
import android.content.RestrictionEntry
import android.os.IBinder
import com.samsung.android.app.smartscan.core.profile.ProfileManager

/**
 * The bound service behind ProfileManagementClient: each call of another app goes to
 * ProfileManager, with ProfileConstants' OP_* codes as results.
 */
class ProfileManagerService : Service() {
    /**
     * A callback that ignores both of its arguments, passed where ProfileManager asks for a
     * ProfileOperationCallback; binder callers learn the outcome only from the returned value.
     */
    private val noResult = ProfileManager.ProfileOperationCallback<Any> { _, _ -> }

    private val binder = object : IProfileManager.Stub() {
        // Clone and create pass an empty trailing lambda instead of noResult, so here too the
        // result reaches the caller only through the returned Int.
        override fun cloneProfile(oldName: String, newName: String): Int =
            ProfileManager.duplicateProfile(oldName, newName) {}

        override fun createProfile(name: String): Int = ProfileManager.createProfile(name) {}

        override fun deleteProfile(name: String): Int = ProfileManager.deleteProfile(name, noResult)

        override fun getAllProfileNames(): Array<String> = ProfileManager.getAllProfileNames()

        override fun getDefaultProfileName(): String = ProfileManager.getDefaultProfileName()

        override fun getGlobalConfig(): RestrictionEntry? = ProfileManager.getGlobalConfig()

        override fun getProfile(name: String): RestrictionEntry? = ProfileManager.getProfile(name)

        override fun renameProfile(oldName: String, newName: String): Int =
            ProfileManager.renameProfile(oldName, newName, noResult)

        override fun updateGlobalConfig(globalConfig: RestrictionEntry): Boolean =
            ProfileManager.updateGlobalConfig(globalConfig, noResult)

        override fun updateProfile(profile: RestrictionEntry): Int =
            ProfileManager.updateProfile(profile, noResult)
    }

    /**
     * Every client that binds gets the same binder object, which is created once with the service.
     */
    override fun onBind(intent: Intent?): IBinder = binder
}
