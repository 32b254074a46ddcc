package com.samsung.android.app.smartscan.ui.common

/** The platform lacks the agent the app needs: everything is hidden and nothing can be edited. */
object NotSupportPlatformState : LicenseState() {
    override fun disableTipsAndMenus() = true
    override fun canEditTrigger() = false
    override fun canEditProfile() = false
}

/** Free scans are left. */
object FreeLicenseState : LicenseState() {
    override fun disableTipsAndMenus() = false
    override fun canEditTrigger() = true
    override fun canEditProfile() = true
}

/** Free scans are used up and there is no licence: the settings stay visible, but read-only. */
object FreeExpiredState : LicenseState() {
    override fun disableTipsAndMenus() = false
    override fun canEditTrigger() = false
    override fun canEditProfile() = false
}

/** A licence with the scan permission. */
object KnoxLicenseState : LicenseState() {
    override fun disableTipsAndMenus() = false
    override fun canEditTrigger() = true
    override fun canEditProfile() = true
}

/** A licence without the scan permission, or one still waiting for activation. */
object KnoxLicenseExpiredState : LicenseState() {
    override fun disableTipsAndMenus() = false
    override fun canEditTrigger() = false
    override fun canEditProfile() = false
}
