/*
 * Reads restriction entries of stored profiles through ProfileManager and RestrictionsHelper and
 * turns them into values for screens: associated app names and a formatted modification date.
 */
package com.samsung.android.app.smartscan.ui.common.utils

import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.profile.RestrictionsHelper
import java.text.SimpleDateFormat

// Helper supporting functions to be used in UI

object RestrictionsUtilsForUi {

    const val TAG = "RestrictionsUiUtils"

    fun getAllAssociatedApps(): List<String> {
        val list = ArrayList<String>()
        for (profileName in ProfileManager.getAllProfileNames()) {
            val profile = ProfileManager.getProfile(profileName)
            if (profile != null) {
                // The !! throws if a profile has no applications entry.
                val applications = RestrictionsHelper.getEntryInBundleRestriction(profile, "applications")!!
                val selectedStrings = applications.allSelectedStrings
                for (selectedString in selectedStrings) {
                    // The "*" wildcard is skipped; names repeated across profiles are added each
                    // time.
                    if (selectedString != "*") {
                        list.add(selectedString)
                    }
                }
            }
        }
        return list
    }

    fun getLastModifiedDate(profileName: String): String {
        var date = ""
        val profile = ProfileManager.getProfile(profileName)
        if (profile != null) {
            val entryInBundleRestriction =
                RestrictionsHelper.getEntryInBundleRestriction(profile, "last_modified_time")!!
            val selectedString = entryInBundleRestriction.selectedString
            // The stored value is epoch milliseconds; non-numeric text throws
            // NumberFormatException.
            val modifiedDate = selectedString.toLong()
            // Uses the default locale and time zone; an unknown profile leaves the result empty.
            date = SimpleDateFormat("MMM dd, yyyy").format(modifiedDate)
        }
        SSLog.d(TAG, "Date = ", date)
        return date
    }
}
