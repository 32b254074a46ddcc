package com.samsung.android.app.smartscan

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.content.RestrictionEntry
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Bundle
import com.samsung.android.app.smartscan.core.controller.Platform
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Sets the device up as a user has it before a scan, and presses the scan triggers. */
object ScanTrigger {
    const val TARGET_APP = "com.example.orders"

    /** The maker's agent is installed, the agreements are accepted and the target app ("Orders") is in front. */
    fun device() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.samsung.android.bbc.bbcagent"
            versionName = "5.00.020"
        })
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = TARGET_APP
            applicationInfo = ApplicationInfo().apply { packageName = TARGET_APP; nonLocalizedLabel = "Orders" }
        })
        ProfileManager.setEulaPPAccepted(true)
        shadowOf(app.getSystemService(UsageStatsManager::class.java))
            .addEvent(TARGET_APP, System.currentTimeMillis(), UsageEvents.Event.ACTIVITY_RESUMED)
    }

    fun RestrictionEntry.child(key: String): RestrictionEntry = restrictions.first { it.key == key }

    /** Changes the default profile and stores it. */
    fun profile(edit: RestrictionEntry.() -> Unit) {
        val profile = ProfileManager.getProfile("profile0")!!.apply(edit)
        ProfileManager.updateProfile(profile) { _, _ -> }
    }

    /** Changes the camera scanner's settings of the default profile. */
    fun scanner(edit: RestrictionEntry.() -> Unit) = profile { child("scanners").child("Belritra").edit() }

    fun bundle(key: String, vararg entries: RestrictionEntry): RestrictionEntry =
        RestrictionEntry.createBundleEntry(key, arrayOf(*entries))

    /** The default profile sends its scans as a broadcast with this action. */
    fun broadcastOutput(action: String) = profile {
        child("intent_output").child("enable").selectedState = true
        child("intent_output").child("intents").restrictions = arrayOf(bundle("intent0",
            RestrictionEntry("intent_action", action), RestrictionEntry("intent_delivery", "broadcast intent")))
    }

    /** The texts of the codes that the broadcast with this action sent, if it was sent. */
    fun scanned(action: String): List<String>? = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents
        .firstOrNull { it.action == action }?.getParcelableArrayListExtra<Bundle>("com.samsung.smartscan.scanned_bundle_list")
        ?.map { it.getStringArrayList("com.samsung.smartscan.unprocessed_string_data")!!.single() }

    fun freeScansLeft() = Platform(RuntimeEnvironment.getApplication()).readRemainingFreeScansFromEfs()

    /** The hardware key, or the keyboard's button (data "ime-button"), launches the scan. */
    fun press(data: String? = null) =
        Robolectric.buildActivity(LaunchScanActivity::class.java, Intent().setData(data?.let { Uri.parse(it) })).setup().get()
}
