/*
 * Adapts ProfileManager's profile storage, where each profile is a tree of RestrictionEntry
 * values, to the ProfileDataSource interface. Reads run directly. getProfiles turns profile names
 * into list rows, and getProfileDetail walks a profile's bundle by key path through
 * RestrictionsHelper, then resolves package names through PackageManager into app and
 * intent-output models. Each write passes a result callback to a ProfileManager operation. When
 * the call returns 0, the coroutine waits on a CompletableDeferred that the callback completes,
 * and the callback's boolean becomes the return value. That local isSuccess flag is the only state
 * the call and its callback share.
 */
package com.samsung.android.app.smartscan.framework

import android.content.Context
import android.content.RestrictionEntry
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.data.datasource.ProfileDataSource
import com.samsung.android.app.smartscan.domain.model.AppInfo
import com.samsung.android.app.smartscan.domain.model.IntentOutputItem
import com.samsung.android.app.smartscan.domain.model.Profile
import com.samsung.android.app.smartscan.domain.model.ProfileDetail
import com.samsung.android.app.smartscan.profile.RestrictionsHelper
import com.samsung.android.app.smartscan.ui.common.utils.RestrictionsUtilsForUi
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * mContext supplies the localized strings and the PackageManager used to resolve app labels and
 * icons.
 */
class ProfilePersistenceSource (val mContext: Context) : ProfileDataSource {

    companion object {
        /**
         * Milliseconds each single-profile write waits for its callback; removeProfiles does not
         * use this bound.
         */
        private const val TIMEOUT = 3000L
        internal val TAG = ProfilePersistenceSource::class.java.simpleName
        /**
         * Prepended to the last key of a path to reach the entry holding that setting's validation
         * code.
         */
        private const val PREFIX_VALIDATION_CODE = "validation_code_of_"
    }

    override fun getProfiles(): List<Profile> {
        val profileList = ArrayList<Profile>()
        ProfileManager.getAllProfileNames().forEach {
            val profileKey = it
            // Only the key "profile0" gets the localized default title; every other key is shown
            // as its own display name.
            val profileName = if (profileKey == "profile0") {
                mContext.getString(R.string.title_default_profile)
            } else {
                profileKey
            }
            // The last-modified date is formatted into the prefix_modified_date string, so each
            // row's date text is already localized.
            val date = RestrictionsUtilsForUi.getLastModifiedDate(profileKey)
            val dateUi = mContext.getString(R.string.prefix_modified_date, date)
            profileList.add(Profile(profileKey, profileName, dateUi))
        }

        // The default profile first (the home's first tip points at the first row), then by display
        // name, then by key, so profiles with the same name still have a stable order.
        profileList.sortWith (compareBy({ it.mProfileKey != "profile0" }, { it.mTitle }, { it.mProfileKey }))
        return profileList
    }

    /**
     * Returns null when ProfileManager has no bundle for key; otherwise each section is looked up
     * by its top-level key, and missing sections stay null.
     */
    override suspend fun getProfileDetail(key: String): ProfileDetail? {
        val restrictions =  ProfileManager.getProfile(key)

        restrictions?.let {
            val appsConfig = getAppsConfig(RestrictionsHelper.getEntryInBundleRestriction(it, "applications"))
            val scannerInfo = RestrictionsHelper.getEntryInBundleRestriction(it, "scanners")
            val keystrokeInfo = RestrictionsHelper.getEntryInBundleRestriction(it, "keystroke")
            val bdfInfo = RestrictionsHelper.getEntryInBundleRestriction(it, "bdf")
            val genericHardwareScannerInfo = RestrictionsHelper.getEntryInBundleRestriction(it, "generic_hardware_scanner")
            val cameraScannerSelection = RestrictionsHelper.getEntryInBundleRestriction(it, "camera_scanner_selection")

            val adf = RestrictionsHelper.getEntryInBundleRestriction(it,
                arrayOf(
                    "adf",
                    "rules"
                )
            )
            // Each ADF rule contributes the string of its "name" child; rules without a name map
            // to "" and are then dropped.
            val adfRules = adf?.restrictions?.map { RestrictionsHelper.getEntryInBundleRestriction(it, "name")?.selectedString ?: "" }?.filter { it.isNotEmpty() }
            // When there is no adf/rules entry, adfRules is null, and the detail gets an empty
            // list instead.
            val adfRuleNames = if (adf != null && adfRules != null) adfRules else emptyList()

            val intentsInfo = RestrictionsHelper.getEntryInBundleRestriction(it, arrayOf(
                "intent_output",
                "intents"
            ))

            val intentsConfig = getIntentsConfig(key, intentsInfo)

            // The profile must contain camera_scanner_selection, because the !! on it throws
            // NullPointerException when the entry is missing.
            return ProfileDetail(key,
                appsConfig,
                scannerInfo,
                genericHardwareScannerInfo,
                cameraScannerSelection!!.selectedString,
                keystrokeInfo,
                bdfInfo,
                adfRuleNames,
                intentsConfig)
        }
        return null
    }

    /**
     * Always reads from the default profile, whichever profile is being edited, and returns null
     * when no matching entry exists.
     */
    override suspend fun getValidationCode(hierarchicalKeys: Array<out String>): String? {
        var validationCode: String? = null
        val restrictions = ProfileManager.getProfile(ProfileManager.getDefaultProfileName())
        restrictions?.let {
            // Concatenating onto an empty array makes a copy, so replacing the last key leaves the
            // caller's array untouched. hierarchicalKeys must be non-empty, since both size - 1
            // and last() fail on an empty array.
            val information = arrayOf<String>() + hierarchicalKeys
            // Example: the path ["keystroke", "x"] becomes ["keystroke", "validation_code_of_x"].
            information[hierarchicalKeys.size - 1] =
                PREFIX_VALIDATION_CODE + hierarchicalKeys.last()
            val selectedRestriction = RestrictionsHelper.getEntryInBundleRestriction(it, information)
            // Only an entry of TYPE_NULL is treated as carrying a code; an entry of any other type
            // yields null.
            if (selectedRestriction?.type == RestrictionEntry.TYPE_NULL) {
                validationCode = selectedRestriction.selectedString
            }
        }
        SSLog.d(TAG, "validateSetting. result=$validationCode")
        return validationCode
    }

    /**
     * Every single-profile write below follows this same pattern: start the request, wait for its
     * callback, and return the flag the callback set.
     */
    override suspend fun createProfile(profileKey: String): Boolean {
        var isSuccess = false

        coroutineScope {
            val currentJob = CompletableDeferred<Unit>()
            val ret = ProfileManager.createProfile(profileKey) { result ->
                isSuccess = result
                currentJob.complete(Unit)
            }
            // A nonzero return means the request was not accepted, so the method does not wait and
            // returns isSuccess as it stands.
            if (ret == 0) {
                // withTimeoutOrNull returns null after TIMEOUT instead of throwing, so a callback
                // that never arrives leaves the result false.
                withTimeoutOrNull(TIMEOUT) { currentJob.await() }
            }
        }
        SSLog.d(TAG, "createProfile. result=$isSuccess")
        return isSuccess
    }

    override suspend fun duplicateProfile(oldKey: String, key: String): Boolean {
        var isSuccess = false
        coroutineScope {
            val currentJob = CompletableDeferred<Unit>()
            val ret = ProfileManager.duplicateProfile(oldKey, key) { result ->
                isSuccess = result
                currentJob.complete(Unit)
            }
            if (ret == 0) {
                withTimeoutOrNull(TIMEOUT) { currentJob.await() }
            }
        }
        SSLog.d(TAG, "duplicateProfile. result=$isSuccess")
        return isSuccess
    }

    override suspend fun renameProfile(oldKey: String, key: String): Boolean {
        var isSuccess = false
        coroutineScope {
            val currentJob = CompletableDeferred<Unit>()
            val ret = ProfileManager.renameProfile(oldKey, key) { result ->
                isSuccess = result
                currentJob.complete(Unit)
            }
            if (ret == 0) {
                withTimeoutOrNull(TIMEOUT) { currentJob.await() }
            }
        }
        SSLog.d(TAG, "renameProfile. result=$isSuccess")
        return isSuccess
    }

    override suspend fun removeProfile(profileKey: String): Boolean {
        var isSuccess = false
        coroutineScope {
            val currentJob = CompletableDeferred<Unit>()
            val ret = ProfileManager.deleteProfile(profileKey) { result ->
                isSuccess = result
                currentJob.complete(Unit)
            }
            if (ret == 0) {
                withTimeoutOrNull(TIMEOUT) { currentJob.await() }
            }
        }
        SSLog.d(TAG, "removeProfile. result=$isSuccess")
        return isSuccess
    }

    /**
     * Deletes the keys one at a time, in list order. An empty list returns false without calling
     * ProfileManager.
     */
    override suspend fun removeProfiles(keys: List<String>): Boolean {
        var isSuccess = false
        // Each per-key deferred is created as a child of this one; nothing in this method
        // completes or awaits it.
        val parent = CompletableDeferred<Unit>()
        for (profileKey in keys) {
            val currentJob = CompletableDeferred<Unit>(parent)
            val ret = ProfileManager.deleteProfile(profileKey) { result ->
                isSuccess = result
                currentJob.complete(Unit)
            }
            // A key whose delete is refused is skipped without waiting, and the loop moves on to
            // the next key.
            if (ret != 0) {
                continue
            }
            // There is no timeout here, so the loop suspends until this key's callback fires
            // before it starts the next delete.
            currentJob.await()
        }

        SSLog.d(TAG, "removeProfiles. result=$isSuccess")
        return isSuccess
    }

    /**
     * Calls ProfileManager.resetProfile without a key, using the same callback-and-timeout wait as
     * the other writes.
     */
    override suspend fun resetProfile(): Boolean {
        var isSuccess = false
        coroutineScope {
            val currentJob = CompletableDeferred<Unit>()
            val ret = ProfileManager.resetProfile { result ->
                isSuccess = result
                currentJob.complete(Unit)
            }
            if (ret == 0) {
                withTimeoutOrNull(TIMEOUT) { currentJob.await() }
            }
        }
        SSLog.d(TAG, "resetProfile. result=$isSuccess")
        return isSuccess
    }

    override suspend fun updateProfile(
        profileKey: String,
        hierarchicalKeys: Array<String>,
        newValue: Any
    ): Boolean {
        var isSuccess = false
        coroutineScope {
            val currentJob = CompletableDeferred<Unit>()
            // hierarchicalKeys is the path to the entry to change, in the same form
            // RestrictionsHelper uses for lookups.
            val ret = ProfileManager.updateProfile(profileKey, hierarchicalKeys, newValue) { result ->
                isSuccess = result
                currentJob.complete(Unit)
            }
            if (ret == 0) {
                withTimeoutOrNull(TIMEOUT) { currentJob.await() }
            }
        }
        SSLog.d(TAG, "updateProfile. result=$isSuccess")
        return isSuccess
    }

    /**
     * Returns an empty list when the profile is missing. A present profile must have an
     * "applications" entry, because the !! on it throws otherwise.
     */
    override suspend fun getActivities(profileKey: String): List<String> {
        val activities = ArrayList<String>()
        val profile = ProfileManager.getProfile(profileKey)
        profile?.let {
            val restriction = RestrictionsHelper.getEntryInBundleRestriction(it, "applications")
            // allSelectedStrings holds the raw entries, so package-only names and "*" are returned
            // as stored.
            activities.addAll(restriction!!.allSelectedStrings)
        }
        SSLog.d(TAG, "getActivities. result size=${activities.size}")
        return activities
    }

    override suspend fun setActivities(profileKey: String, activities: List<String>): Boolean {
        var isSuccess = false
        coroutineScope {
            val currentJob = CompletableDeferred<Unit>()
            val ret = ProfileManager.setActivities(profileKey, activities) { result ->
                isSuccess = result
                currentJob.complete(Unit)
            }
            if (ret == 0) {
                withTimeoutOrNull(TIMEOUT) { currentJob.await() }
            }
        }
        SSLog.d(TAG, "update activities. activity count=${activities.size} result=$isSuccess")
        return isSuccess
    }

    override suspend fun updateIntentOutputPackages(
        profileKey: String,
        newPackages: Array<String>
    ): Boolean {
        var isSuccess = false
        coroutineScope {
            val currentJob = CompletableDeferred<Unit>()
            val ret = ProfileManager.updateIntentOutputPackages(profileKey, newPackages) { result ->
                isSuccess = result
                currentJob.complete(Unit)
            }
            if (ret == 0) {
                withTimeoutOrNull(TIMEOUT) { currentJob.await() }
            }
        }
        SSLog.d(TAG, "update intent output packages. package count=${newPackages.size} result=$isSuccess")
        return isSuccess
    }

    override suspend fun updateIntentOutputConfig(
        profileKey: String,
        packageName: String,
        key: String,
        newValue: String
    ): Boolean {
        var isSuccess = false
        coroutineScope {
            val currentJob = CompletableDeferred<Unit>()
            val ret = ProfileManager.updateIntentOutputConfig(profileKey, packageName, key, newValue) { result ->
                isSuccess = result
                currentJob.complete(Unit)
            }
            if (ret == 0) {
                withTimeoutOrNull(TIMEOUT) { currentJob.await() }
            }
        }
        SSLog.d(TAG, "updateIntentOutput . packageName=$packageName")
        return isSuccess
    }

    /**
     * Groups the selected activity strings by package. Example: ["p/.A", "p/.B", "q"] gives p a
     * count of 2 and q a count of Integer.MAX_VALUE. appsInfo must be non-null, since the !!
     * throws otherwise.
     */
    private fun getAppsConfig(appsInfo: RestrictionEntry?): List<AppInfo> {
        val appsConfigMap = HashMap<String, AppInfo>()
        val pkgMgr: PackageManager = mContext.packageManager
        val activities: Array<String> = appsInfo?.allSelectedStrings!!
        activities.forEach {
            // The wildcard entry names no package, so it is left out of the list.
            if (it == "*") return@forEach
            val packageName = it.split("/")[0]
            // A bare package name stands for all of its activities
            val count = if (it.contains('/')) 1 else Integer.MAX_VALUE
            // The existing count is incremented unless it is already MAX_VALUE; the larger of that
            // and the new entry's count is kept, so a bare package name makes MAX_VALUE stick.
            if (appsConfigMap.containsKey(packageName)) {
                (appsConfigMap[packageName]!!).count = maxOf(appsConfigMap[packageName]!!.count.let { c -> if (c == Integer.MAX_VALUE) c else c + 1 }, count)
            } else {
                try {
                    // Flags 0 request no extra metadata; only the label and icon are read from the
                    // result.
                    val appInfo = pkgMgr.getApplicationInfo(packageName, 0)
                    val name = appInfo.loadLabel(pkgMgr).toString()
                    val icon = appInfo.loadIcon(pkgMgr)
                    appsConfigMap[packageName] = AppInfo(name, packageName, count, icon)
                } catch(e: PackageManager.NameNotFoundException) {
                    SSLog.d(TAG, "package is not exist. $packageName")
                    // A package that is not installed still appears, named by its package name,
                    // with no icon and the extra flag set to false.
                    appsConfigMap[packageName] = AppInfo(packageName, packageName, count, null, false)
                }
            }

        }

        val appsConfig = appsConfigMap.values.toMutableList()
        // Sorted by display label, so installed apps and missing packages are interleaved
        // alphabetically.
        appsConfig.sortWith(compareBy { it.appName })
        return appsConfig
    }

    /**
     * Builds one item per child of intentsInfo, and each item's index is its position among those
     * children. A null intentsInfo gives an empty list.
     */
    private fun getIntentsConfig(profileKey: String, intentsInfo: RestrictionEntry?): List<IntentOutputItem> {
        val intentsConfig = ArrayList<IntentOutputItem>()
        intentsInfo?.let {
            val pkgMgr: PackageManager = mContext.packageManager
            for (i in intentsInfo.restrictions.indices) {
                val intentItem = intentsInfo.restrictions[i]
                val intentAction = RestrictionsHelper.getEntryInBundleRestriction(intentItem, "intent_action")?.selectedString
                val intentCategory = RestrictionsHelper.getEntryInBundleRestriction(intentItem, "intent_category")?.selectedString
                val targetComponent = RestrictionsHelper.getEntryInBundleRestriction(intentItem, "intent_component_information")?.selectedString
                val deliveryMethod = RestrictionsHelper.getEntryInBundleRestriction(intentItem, "intent_delivery")?.selectedString

                var targetAppName: String? = null
                var targetAppIcon: Drawable? = null
                targetComponent?.let {
                    try {
                        // targetComponent is passed as a package name; when the lookup fails, the
                        // raw string becomes the name and the icon stays null.
                        val appInfo = pkgMgr.getApplicationInfo(targetComponent, 0)
                        targetAppName = appInfo.loadLabel(pkgMgr).toString()
                        try {
                            // If the label loads but the icon does not, the item keeps the label
                            // and has no icon.
                            targetAppIcon = appInfo.loadIcon(pkgMgr)
                        } catch(e: PackageManager.NameNotFoundException) {
                            SSLog.d(TAG, "package is not exist. $targetComponent")
                        }
                    } catch(e: PackageManager.NameNotFoundException) {
                        targetAppName = targetComponent
                        SSLog.d(TAG, "package is not exist. $targetComponent")
                    }

                }

                val intent = IntentOutputItem(profileKey,
                    i,
                    intentAction,
                    intentCategory,
                    deliveryMethod,
                    targetComponent,
                    false,
                    targetAppName,
                    targetAppIcon)
                intentsConfig.add(intent)
            }
        }

        return intentsConfig
    }
}
