/*
 * Keeps one process-wide binding to a profile manager service and forwards profile calls to it
 * over its binder interface. setup() only starts the bind. The interface is set when
 * onServiceConnected fires, so each forwarding method needs that callback to have run first or the
 * !! check throws. When the connection drops, the binding dies or the binder is null, the
 * reference is cleared and the client binds again. In the last two cases it unbinds before binding
 * again.
 */
package com.samsung.android.app.smartscan.profile

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.RestrictionEntry
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log

class ProfileManagementClient private constructor(private val mContext: Context) {
    /**
     * Null until onServiceConnected delivers a binder, and reset to null by each of the other
     * three callbacks.
     */
    private var profileManagerService: IProfileManager? = null
    private val mServiceConn: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            profileManagerService = IProfileManager.Stub.asInterface(binder)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            profileManagerService = null
            connect()
        }

        // A dead binding is not restored by the system, so it is unbound before binding anew.
        override fun onBindingDied(name: ComponentName?) {
            profileManagerService = null
            disconnect()
            connect()
        }

        override fun onNullBinding(name: ComponentName?) {
            profileManagerService = null
            Log.e(
                TAG,
                "onNullBinding " + name + ", cannot connect to profilemanager"
            )
            disconnect()
            connect()
        }
    }

    private fun connect(): Boolean {
        Log.d(
            TAG,
            "connecting to ProfileManager with package name {" + SMART_SCAN_APP + "} and action {" + PROFILE_MANAGER_ACTION + "}"
        )
        val intent = Intent()
        intent.action = PROFILE_MANAGER_ACTION
        intent.setPackage(SMART_SCAN_APP)
        // BIND_AUTO_CREATE starts the service if needed. The returned flag only says the bind was
        // accepted, not that the interface is ready yet.
        val bound = mContext.bindService(intent, mServiceConn, Context.BIND_AUTO_CREATE)
        Log.d(TAG, "Bind response $bound")
        return bound
    }

    private fun disconnect() {
        mContext.unbindService(mServiceConn)
    }

    /**
     * The service's int status is passed back unchanged, and this client gives its values no
     * meaning.
     */
    fun cloneProfile(oldName: String, newName: String): Int {
        return profileManagerService!!.cloneProfile(oldName, newName)
    }

    fun createProfile(name: String): Int {
        return profileManagerService!!.createProfile(name)
    }

    fun deleteProfile(profileName: String): Int {
        return profileManagerService!!.deleteProfile(profileName)
    }

    fun getAllProfileNames(): Array<String> {
        return profileManagerService!!.allProfileNames
    }

    fun getDefaultProfileName(): String {
        return profileManagerService!!.defaultProfileName
    }

    fun getGlobalConfig(): RestrictionEntry? {
        return profileManagerService!!.globalConfig
    }

    fun getProfile(name: String): RestrictionEntry? {
        return profileManagerService!!.getProfile(name)
    }

    fun renameProfile(oldName: String, newName: String): Int {
        return profileManagerService!!.renameProfile(oldName, newName)
    }

    fun setup() {
        connect()
    }

    fun updateGlobalConfig(globalConfig: RestrictionEntry): Boolean {
        return profileManagerService!!.updateGlobalConfig(globalConfig)
    }

    fun updateProfile(profile: RestrictionEntry): Int {
        return profileManagerService!!.updateProfile(profile)
    }

    companion object {
        private const val TAG = "ProfileManagementClient"
        private var mInstance: ProfileManagementClient? = null
        private const val SMART_SCAN_APP = "com.samsung.android.app.smartscan"
        private const val PROFILE_MANAGER_ACTION = "com.samsung.android.app.smartscan.BIND_PROFILE_MANAGER"

        /**
         * Synchronized so two threads calling for the first time create only one instance. Later
         * calls ignore ctx and keep using the first context.
         */
        @Synchronized
        fun getInstance(ctx: Context): ProfileManagementClient {
            if (mInstance == null) {
                mInstance = ProfileManagementClient(ctx)
            }
            return mInstance!!
        }
    }
}
