package com.samsung.android.app.smartscan.ui.common

/** The admin UI: profiles can be edited. */
class AdminRole : RoleState {
    override fun canSwitchRole() = true
    override fun isAdminUI() = true
}

/** The worker UI; canSwitch is false when a managed configuration forces it. */
class WorkerRole(private val canSwitch: Boolean) : RoleState {
    override fun canSwitchRole() = canSwitch
    override fun isAdminUI() = false
}
