package com.samsung.android.app.smartscan.ui.common.utils

import android.content.Context
import android.content.pm.PackageManager
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.profile.RestrictionsHelper
import com.samsung.android.app.smartscan.ui.common.Constants

/**
 * The activities of an app as a profile names them: "all", or activity class names taken from its
 * "pkg/cls" entries under "applications".
 */
object ActivityUtil {
    fun getActivitiesFromProfile(context: Context?, profileKey: String?, pkg: String): ArrayList<String> {
        val activities = ArrayList<String>()
        val profile = profileKey?.let { ProfileManager.getProfile(it) } ?: return activities
        val apps = RestrictionsHelper.getEntryInBundleRestriction(profile, "applications") ?: return activities
        for (app in apps.allSelectedStrings) {
            val tokens = app.split("/")
            if (tokens[0] != pkg) continue
            activities.add(if (tokens.size == 1) Constants.ALL_ACTIVITIES else tokens[1])
        }
        return activities
    }

    /** Every activity that the installed package declares. */
    fun getActivitiesFromDevice(context: Context, pkg: String?): ArrayList<String> {
        val activities = ArrayList<String>()
        if (pkg == null) return activities
        try {
            context.packageManager.getPackageInfo(pkg, PackageManager.GET_ACTIVITIES).activities
                ?.forEach { activities.add(it.name) }
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return activities
    }

    /** What the other profiles already took of the package: "all" or activity class names. */
    fun getSelectedActivitiesFromOthers(context: Context, pkg: String, profileKey: String): ArrayList<String> {
        val activities = ArrayList<String>()
        for (other in ProfileManager.getAllProfileNames()) {
            if (other != profileKey) {
                activities.addAll(getActivitiesFromProfile(context, other, pkg))
            }
        }
        return activities
    }
}
