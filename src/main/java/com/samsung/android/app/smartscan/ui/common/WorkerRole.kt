package com.samsung.android.app.smartscan.ui.common

/** The worker: sees profiles read-only; may switch role unless the device management forces it. */
class WorkerRole(private val mCanSwitchRole: Boolean) : RoleState {
    override fun canSwitchRole(): Boolean = mCanSwitchRole

    override fun isAdminUI(): Boolean = false
}
