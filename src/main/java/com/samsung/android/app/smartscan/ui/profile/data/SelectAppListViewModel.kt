/*
 * Tracks, per package, which activities are selected for a profile's app list; a set holding "all"
 * stands for the whole package. loadAssociatedApps reads the profile's "applications" restriction
 * entry, drops "*", and passes "pkg" or "pkg/cls" strings to convertApplicationsFromOwn.
 * getAllCompFromOwn turns the map back into that same string form. addComponent, setActivities and
 * clearActivities edit the map, and a cleared (null) entry is skipped on output.
 * showInstalledAppList publishes installed packages that have a launch intent and are supported by
 * ProfileManager through the observablePackages LiveData.
 */
package com.samsung.android.app.smartscan.ui.profile.data

import android.app.Application
import android.content.ComponentName
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.framework.Interactors
import com.samsung.android.app.smartscan.profile.RestrictionsHelper
import com.samsung.android.app.smartscan.ui.common.utils.ActivityUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectAppListViewModel constructor(application: Application, private val mInteractors: Interactors) :
    AndroidViewModel(application) {
    private val mContext = application.applicationContext
    private val observablePackages = MutableLiveData<Array<String>>()
    /**
     * The key is the package name. A null value means cleared, and {"all"} means every activity.
     * Otherwise the set holds activity class names in insertion order.
     */
    private val mAllCompFromOwn = HashMap<String, MutableSet<String>?>()

    val mObservablePackages
        get() = observablePackages

    fun addComponent(packageName: String, activityName: String) {
        // An empty LinkedHashSet replaces a missing or null entry, which is why the !! below
        // cannot fail.
        if (!mAllCompFromOwn.containsKey(packageName) || mAllCompFromOwn[packageName] == null) {
            mAllCompFromOwn[packageName] = LinkedHashSet()
        }
        val checkComp = mAllCompFromOwn[packageName]

        // A package already marked "all" ignores single activities: {"all"} stays {"all"} after
        // addComponent(pkg, "Main").
        if (!checkComp!!.contains("all")) {
            checkComp.add(activityName)
        }
    }

    fun clearActivities(packageName: String) {
        // The key is kept with a null value, so getAllCompFromOwn skips it and the count reads as
        // 0.
        mAllCompFromOwn[packageName] = null
    }

    fun convertApplicationsFromOwn(apps: List<String>) {
        for (app in apps) {
            // "com.a" yields one token and replaces the entry with {"all"}. "com.a/.Main" yields
            // pkg "com.a" and cls ".Main". Any third token is ignored.
            val tokens = app.split("/")
            val pkg = tokens[0]
            if (tokens.size == 1) {
                mAllCompFromOwn[pkg] = mutableSetOf("all")
            } else {
                val cls = tokens[1]
                addComponent(pkg, cls)
            }
        }
    }

    fun getActivities(packageName: String): Array<String>? {
        // Returns null when the package has no entry or was cleared.
        return mAllCompFromOwn[packageName]?.toTypedArray()
    }

    /**
     * This is the reverse of convertApplicationsFromOwn: a bare package name for "all", otherwise
     * "pkg/cls" for each activity.
     */
    fun getAllCompFromOwn(): ArrayList<String> {
        val allCompFromOwn = ArrayList<String>()

        for (packageName in mAllCompFromOwn.keys) {
            val components = mAllCompFromOwn[packageName]
            if (components == null) {
                continue
            } else if (components.contains("all")) {
                allCompFromOwn.add(packageName)
            } else {
                for (activityName in components) {
                    val comp = ComponentName(packageName, activityName)
                    // This produces the "pkg/cls" form that convertApplicationsFromOwn parses.
                    allCompFromOwn.add(comp.flattenToString())
                }
            }
        }
        return allCompFromOwn
    }

    fun getAvailableActivities(
        ctx: Context,
        pkg: String,
        pName: String
    ): ArrayList<String> {
        val array = ArrayList<String>()

        //creating new activities list based on what user selected for target activity
        val othersSelectedActivities =
            ActivityUtil.getSelectedActivitiesFromOthers(ctx, pkg, pName)

        // If the returned list contains "all", nothing is offered and the result is empty.
        if (othersSelectedActivities.contains("all"))
            return array
        // An empty list means the whole package is still free, so only "all" is offered.
        if (othersSelectedActivities.size == 0) {
            array.add("all")
            return array
        }

        // Otherwise the result is the device's activities minus those in the returned list.
        val allActivities = ActivityUtil.getActivitiesFromDevice(ctx, pkg)
        allActivities.removeAll(othersSelectedActivities)

        return allActivities
    }

    fun getSelectedActivityCount(packageName: String): Int {
        val activities = mAllCompFromOwn[packageName]
        // A package marked {"all"} counts as 1, not as its real number of activities.
        return activities?.size ?: 0
    }

    fun hasSelectedActivity(): Boolean {
        // Null and empty sets are ignored, so cleared packages do not count.
        return mAllCompFromOwn.values.any { it?.isNotEmpty() == true }
    }

    fun isAllActivities(packageName: String): Boolean {
        val activities = mAllCompFromOwn[packageName]
        return activities?.contains("all") ?: false
    }

    fun loadAssociatedApps(profileKey: String) {
        viewModelScope.launch(Dispatchers.Main) {
            var apps = mutableListOf<String>()
            val profileRestrictionEntry =
                ProfileManager.getProfile(profileKey) ?: return@launch
            val appBundle = RestrictionsHelper.getEntryInBundleRestriction(
                profileRestrictionEntry,
                "applications"
            )!!

            for (app in appBundle.allSelectedStrings) {
                // "*" entries never reach the map.
                if (app == "*") continue
                apps.add(app)
                val packageName = app.split("/")[0]
            }

            // Merges into the existing map without clearing it first. Only bare package names
            // replace an existing set.
            convertApplicationsFromOwn(apps)
        }
    }

    fun setActivities(packageName: String, activityNames: Array<String>) {
        // Replaces the set with a fresh copy in array order, and duplicate names collapse.
        mAllCompFromOwn[packageName] = null
        val set = LinkedHashSet<String>()
        set.addAll(activityNames)
        mAllCompFromOwn[packageName] = set
    }

    fun showInstalledAppList() {
        viewModelScope.launch(Dispatchers.Main) {
            val pm = mContext.packageManager

            val allApps = mInteractors.getInstalledApplications()
            // Only packages that have a launch intent and pass the ProfileManager check are kept.
            val intentApps = allApps.filter {
                pm.getLaunchIntentForPackage(it) != null && ProfileManager.isSmartScanSupportedApp(it)
            }

            val appsToDisplay: Array<String> = intentApps.toTypedArray()
            observablePackages.value = appsToDisplay
        }
    }
}
