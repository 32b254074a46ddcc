/*
 * Holds one process-wide role built by initialize. initialize must run before INSTANCE is read, or
 * the lateinit field throws, and isInitialized lets callers check this first.
 */
package com.samsung.android.app.smartscan.ui.common

import android.content.Context
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.ui.common.utils.SharedPreferencesUtil

/**
 * Two activation role
 * Admin & Worker
 *
 */

interface RoleState {
    companion object {
        private lateinit var mState: RoleState
        val INSTANCE: RoleState
            get() = mState

        fun isInitialized() : Boolean{
            return ::mState.isInitialized
        }

        fun initialize(context: Context) {
            // Worker mode in the profile manager yields WorkerRole(false). Otherwise a stored
            // ADMIN role yields AdminRole, and any other stored role yields WorkerRole(true).
            mState = if(!ProfileManager.isInWorkerMode()){
                if(SharedPreferencesUtil.Role.ADMIN == SharedPreferencesUtil.getRole(context)) {
                    AdminRole()
                } else {
                   WorkerRole(true)
                }
            } else {
                WorkerRole(false)
            }
        }
    }

    fun canSwitchRole(): Boolean

    fun isAdminUI(): Boolean

}
