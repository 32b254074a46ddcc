package com.samsung.android.app.smartscan.ui.common

/** The admin: edits profiles; may switch to the worker role. */
class AdminRole : RoleState {
    override fun canSwitchRole(): Boolean = true

    override fun isAdminUI(): Boolean = true
}
