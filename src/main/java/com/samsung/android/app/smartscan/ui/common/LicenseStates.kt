package com.samsung.android.app.smartscan.ui.common

/** Free scans left, no Knox licence: everything can be used. */
object FreeLicenseState : LicenseState() {
    override fun disableTipsAndMenus() = false
    override fun canEditTrigger() = true
    override fun canEditProfile() = true
}

/** Free scans used up and no Knox licence. */
object FreeExpiredState : LicenseState() {
    override fun disableTipsAndMenus() = true
    override fun canEditTrigger() = false
    override fun canEditProfile() = false
}

/** A valid Knox licence. */
object KnoxLicenseState : LicenseState() {
    override fun disableTipsAndMenus() = false
    override fun canEditTrigger() = true
    override fun canEditProfile() = true
}

/** A Knox licence that no longer grants scanning. */
object KnoxLicenseExpiredState : LicenseState() {
    override fun disableTipsAndMenus() = true
    override fun canEditTrigger() = false
    override fun canEditProfile() = false
}

/** The device lacks the platform agent that the app needs. */
object NotSupportPlatformState : LicenseState() {
    override fun disableTipsAndMenus() = true
    override fun canEditTrigger() = false
    override fun canEditProfile() = false
}
