/*
 * Keeps all profiles and the global config in memory, guarded by this object's monitor, and after
 * each change writes the whole set as one JSON text. Readers get deep copies made by a JSON round
 * trip, so changes come back only through the update, create, rename, delete, reset and import
 * calls. Most of these save while holding the lock, then notify registered callbacks and the
 * caller outside it. The shipped default configuration provides the first configuration, new
 * profiles and templates. initialize must run first, because the lateinit context and storage are
 * used everywhere.
 */
package com.samsung.android.app.smartscan.core.profile

import android.content.Context
import android.content.RestrictionEntry
import android.os.Bundle
import android.util.Base64
import com.samsung.android.app.smartscan.core.utils.AnalyticsUtils
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.core.utils.SSState
import com.samsung.android.app.smartscan.framework.RemoveProfileBlock
import com.samsung.android.app.smartscan.framework.RenameProfileBlock
import com.samsung.android.app.smartscan.framework.ResetProfileBlock
import com.samsung.android.app.smartscan.framework.setActivitiesBlock
import com.samsung.android.app.smartscan.framework.updateIntentOutputConfigBlock
import com.samsung.android.app.smartscan.framework.updateIntentOutputPackages as updateIntentOutputPackagesBlock
import com.samsung.android.app.smartscan.framework.updateProfileEntry
import com.samsung.android.app.smartscan.profile.ProfileConstants
import com.samsung.android.app.smartscan.profile.RestrictionsHelper
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds the profiles and the global config as RestrictionEntry trees, keeps them in the
 * restrictions storage (one JSON text; the shipped default configuration is the template) and
 * hands the licence, free-scan and MDM queries to MDMManager.
 */
object ProfileManager {
    private const val TAG = "ProfileManager"
    /**
     * Names under the shipped configuration's "templates" object where the intent-output and
     * ADF-rule templates are stored.
     */
    private const val KEY_TEMPLATES = "templates"
    private const val KEY_INTENT_TEMPLATE = "intent"
    private const val KEY_ADF_RULE_TEMPLATE = "adf_rule"

    fun interface ProfileOperationCallback<in T> {
        enum class RESULT { SUCCESS, FAILURE }

        fun onOperationCompleted(result: RESULT, payload: T?)
    }

    abstract class AbstractProfileManagerCallback {
        open fun onProfilesRefreshed() {}
    }

    private lateinit var mContext: Context
    private lateinit var mStorage: IRestrictionsStorage
    /**
     * Insertion order is kept, so listings, exports and the controller's profile search follow the
     * stored order.
     */
    private val mProfiles = LinkedHashMap<String, RestrictionEntry>()
    /**
     * Null only until the first successful load.
     */
    private var mGlobalConfig: RestrictionEntry? = null
    /**
     * Replaced by the schema version of a loaded text when it has one, and written back with every
     * save.
     */
    private var mSchemaVersion = "1"
    /**
     * A copy-on-write list, so notifyRefreshed can iterate outside the lock while callbacks
     * register or unregister.
     */
    private val mCallbacks = CopyOnWriteArrayList<AbstractProfileManagerCallback>()

    /**
     * Loads the stored configuration, or the shipped default one on the first start.
     */
    @Synchronized
    fun initialize(context: Context, storage: IRestrictionsStorage) {
        mContext = context
        mStorage = storage
        val stored = storage.readConfiguration(context)
        // The default text is used when nothing is stored, or when the stored text lacks the
        // global config or the default profile. Its profiles are stamped with the current time and
        // saved, so the next start finds a stored configuration.
        if (stored == null || !load(stored)) {
            load(storage.readDefaultConfiguration(context))
            mProfiles.values.forEach { stampModifiedTime(it) }
            save()
        }
    }

    fun isEulaPPAccepted(): Boolean {
        // The state is kept as text, so only the exact string "true" counts as accepted.
        return SSState.getState(SSState.KEY_EULA_PP_ACCEPTED) == "true"
    }

    fun setEulaPPAccepted(accepted: Boolean) {
        SSState.setState(SSState.KEY_EULA_PP_ACCEPTED, accepted.toString())
    }

    /**
     * This query and the licence, permission and refresh calls below pass straight to MDMManager;
     * no licence state is kept here.
     */
    fun isSwitchedToKnoxLicense(): Boolean = MDMManager.isSwitchedToKnoxLicense()

    fun isFreeScanActive(): Boolean = MDMManager.isFreeScanActive()

    fun isPermissionGrantedForScan(): Boolean = MDMManager.isPermissionGrantedForScan()

    fun isLicenseActivationPending(): Boolean =
        MDMManager.isLicenseActivationPendingForAppRestrictionsLicense()

    fun refreshMDMInfo() = MDMManager.refreshMDMInfo()

    fun activateLicense(callback: ProfileOperationCallback<Any>?): Boolean =
        MDMManager.activateAppRestrictionsLicenseIfRequired(callback)

    fun activateLicense(licenseKey: String, callback: ProfileOperationCallback<Any>?): Boolean =
        MDMManager.activateLicenseIfRequired(licenseKey, callback)

    /**
     * A configuration pushed by the MDM makes this a worker's device.
     */
    fun isInWorkerMode(): Boolean = MDMManager.isMDMEnforcedScanConfig()

    fun isInTestConfigurationMode(): Boolean =
        SSState.getState(SSState.KEY_TEST_CONFIGURATION_MODE) == "true"

    /**
     * Any package except this app's own counts as supported.
     */
    fun isSmartScanSupportedApp(packageName: String): Boolean = packageName != mContext.packageName

    fun registerCallback(callback: AbstractProfileManagerCallback) {
        // Registering the same callback twice leaves one entry.
        mCallbacks.addIfAbsent(callback)
    }

    fun unregisterCallback(callback: AbstractProfileManagerCallback) {
        mCallbacks.remove(callback)
    }

    /**
     * Returns a snapshot array, so callers can loop over it while profiles change.
     */
    @Synchronized
    fun getAllProfileNames(): Array<String> = mProfiles.keys.toTypedArray()

    /**
     * The default profile is the global profile constant; rename and delete refuse this name.
     */
    fun getDefaultProfileName(): String = ProfileConstants.GLOBAL_PROFILE_NAME

    /**
     * A copy: changes reach the stored profile only through updateProfile.
     */
    @Synchronized
    fun getProfile(name: String): RestrictionEntry? = mProfiles[name]?.let { copyOf(it) }

    /**
     * A copy, like getProfile; null before the first load.
     */
    @Synchronized
    fun getGlobalConfig(): RestrictionEntry? = mGlobalConfig?.let { copyOf(it) }

    /**
     * Scanner settings are nested under the scanners bundle by scanner name; null when either
     * level is missing.
     */
    fun getProfileScannerParams(profile: Bundle, scanner: String): Bundle? =
        profile.getBundle(ProfileConstants.KEY_SCANNERS)?.getBundle(scanner)

    /**
     * template builds a new entry on every call, so writing the package into it changes nothing
     * shared.
     */
    fun createIntentOutputTemplate(packageName: String): RestrictionEntry? =
        template(KEY_INTENT_TEMPLATE)?.also {
            RestrictionsHelper.updateEntryInBundleRestriction(
                it, ProfileConstants.KEY_INTENT_COMPONENT_INFORMATION, packageName
            )
        }

    fun createADFRuleTemplate(): RestrictionEntry? = template(KEY_ADF_RULE_TEMPLATE)

    /**
     * A deep copy made through the same JSON round trip that getProfile uses.
     */
    fun cloneRule(rule: RestrictionEntry): RestrictionEntry? = copyOf(rule)

    @Synchronized
    fun updateGlobalConfig(globalConfig: RestrictionEntry, callback: ProfileOperationCallback<Any>): Boolean {
        // A wrong key returns false without calling back. Unlike the profile updates, a success
        // does not notify the registered callbacks, and the caller's callback runs while the lock
        // is held.
        if (globalConfig.key != ProfileConstants.KEY_GLOBALCONFIG) {
            return false
        }
        mGlobalConfig = copyOf(globalConfig)
        save()
        callback.onOperationCompleted(ProfileOperationCallback.RESULT.SUCCESS, null)
        return true
    }

    /**
     * Replaces the stored profile with the same key. 0 when done, otherwise an OP_ERROR code.
     */
    fun updateProfile(profile: RestrictionEntry, callback: ProfileOperationCallback<Any>): Int {
        synchronized(this) {
            // An unknown key returns the error without calling back. The stored entry is a copy
            // stamped with the current time, so later changes to the caller's entry do not reach
            // it.
            if (!mProfiles.containsKey(profile.key)) {
                return ProfileConstants.OP_ERROR_PROFILE_WITH_NAME_NOT_FOUND
            }
            mProfiles[profile.key] = stampModifiedTime(copyOf(profile))
            save()
        }
        notifyRefreshed()
        callback.onOperationCompleted(ProfileOperationCallback.RESULT.SUCCESS, null)
        return ProfileConstants.OP_SUCCESS
    }

    /**
     * This and the other Boolean-callback edits run a framework block through runBlock.
     */
    fun updateProfile(
        profileKey: String,
        hierarchicalKeys: Array<String>,
        newValue: Any,
        callback: (Boolean) -> Unit
    ): Int = runBlock(callback) { updateProfileEntry(profileKey, hierarchicalKeys, newValue, it) }

    fun setActivities(profileKey: String, activities: List<String>, callback: (Boolean) -> Unit): Int =
        runBlock(callback) { setActivitiesBlock(profileKey, activities, it) }

    fun updateIntentOutputPackages(
        profileKey: String,
        newPackages: Array<String>,
        callback: (Boolean) -> Unit
    ): Int = runBlock(callback) { updateIntentOutputPackagesBlock(profileKey, newPackages, it) }

    fun updateIntentOutputConfig(
        profileKey: String,
        packageName: String,
        key: String,
        newValue: String,
        callback: (Boolean) -> Unit
    ): Int = runBlock(callback) {
        updateIntentOutputConfigBlock(profileKey, packageName, key, newValue, it)
    }

    fun createProfile(profileKey: String, callback: (Boolean) -> Unit): Int {
        // New profiles copy the default profile from the shipped configuration, not the edited
        // one, with their applications emptied. The callback runs only on success.
        val result = addProfile(profileKey) { template(ProfileConstants.GLOBAL_PROFILE_NAME, it) }
        if (result == ProfileConstants.OP_SUCCESS) callback(true)
        return result
    }

    fun duplicateProfile(oldKey: String, newKey: String, callback: (Boolean) -> Unit): Int {
        // Copies the current stored oldKey profile, applications included. The monitor is
        // reentrant, so getProfile can run inside addProfile's lock. A missing oldKey makes create
        // return null, which is reported as OP_ERROR_PROFILE_WITH_NAME_NOT_FOUND.
        val result = addProfile(newKey) { key ->
            getProfile(oldKey)?.let { RestrictionEntry.createBundleEntry(key, it.restrictions) }
        }
        if (result == ProfileConstants.OP_SUCCESS) callback(true)
        return result
    }

    fun renameProfile(oldKey: String, newKey: String, callback: (Boolean) -> Unit): Int =
        runBlock(callback) { RenameProfileBlock(oldKey, newKey, it).execute(this) }

    fun renameProfile(oldKey: String, newKey: String, callback: ProfileOperationCallback<Any>): Int {
        synchronized(this) {
            // The default profile cannot be renamed. The checks return before any change and
            // without calling back.
            if (oldKey == getDefaultProfileName()) {
                return ProfileConstants.OP_ERROR_UNKNOWN
            }
            if (!mProfiles.containsKey(oldKey)) {
                return ProfileConstants.OP_ERROR_PROFILE_WITH_NAME_NOT_FOUND
            }
            val error = checkNewName(newKey)
            if (error != ProfileConstants.OP_SUCCESS) {
                return error
            }
            // The map is rebuilt so the renamed profile keeps its place: A, B, C with B renamed to
            // X becomes A, X, C.
            val renamed = LinkedHashMap<String, RestrictionEntry>()
            mProfiles.forEach { (key, profile) ->
                if (key == oldKey) {
                    val copy = RestrictionEntry.createBundleEntry(newKey, profile.restrictions)
                    // The name is also written inside the bundle, so the stored key and the
                    // profile's own name agree.
                    RestrictionsHelper.setNameOfBundle(copy, newKey)
                    renamed[newKey] = stampModifiedTime(copy)
                } else {
                    renamed[key] = profile
                }
            }
            mProfiles.clear()
            mProfiles.putAll(renamed)
            save()
        }
        notifyRefreshed()
        callback.onOperationCompleted(ProfileOperationCallback.RESULT.SUCCESS, null)
        return ProfileConstants.OP_SUCCESS
    }

    fun deleteProfile(profileKey: String, callback: (Boolean) -> Unit): Int =
        runBlock(callback) { RemoveProfileBlock(profileKey, it).execute(this) }

    /**
     * The default profile cannot be deleted.
     */
    fun deleteProfile(profileKey: String, callback: ProfileOperationCallback<Any>): Int {
        synchronized(this) {
            if (profileKey == getDefaultProfileName()) {
                return ProfileConstants.OP_ERROR_UNKNOWN
            }
            // remove returns null for an unknown key, which ends the call with that error before
            // anything is saved.
            mProfiles.remove(profileKey) ?: return ProfileConstants.OP_ERROR_PROFILE_WITH_NAME_NOT_FOUND
            save()
        }
        notifyRefreshed()
        callback.onOperationCompleted(ProfileOperationCallback.RESULT.SUCCESS, null)
        return ProfileConstants.OP_SUCCESS
    }

    fun resetProfile(callback: (Boolean) -> Unit): Int =
        runBlock(callback) { ResetProfileBlock(it).execute(this) }

    /**
     * Puts the default profile back to the shipped template.
     */
    fun resetDefaultProfile(callback: ProfileOperationCallback<Any>): Boolean {
        val name = getDefaultProfileName()
        // Passing the same name as key keeps the template's applications. The template is read and
        // parsed before the lock is taken.
        val profile = template(name, name) ?: return false
        synchronized(this) {
            mProfiles[name] = stampModifiedTime(profile)
            save()
        }
        notifyRefreshed()
        callback.onOperationCompleted(ProfileOperationCallback.RESULT.SUCCESS, null)
        return true
    }

    /**
     * The whole configuration (global config and all profiles) as one compressed text that
     * importProfile takes back.
     */
    fun exportProfile(callback: ProfileOperationCallback<String>): Boolean {
        val bytes = ByteArrayOutputStream()
        // The JSON is built under the lock, then compressed, and Base64 NO_WRAP makes the result a
        // single line.
        GZIPOutputStream(bytes).use { it.write(synchronized(this) { toJson() }.toString().toByteArray()) }
        callback.onOperationCompleted(
            ProfileOperationCallback.RESULT.SUCCESS,
            Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
        )
        return true
    }

    /**
     * Replaces the whole configuration with an exported one. A damaged text changes nothing and
     * ends in FAILURE with OP_ERROR_INVALID_FILE.
     */
    fun importProfile(config: String, callback: ProfileOperationCallback<Any>?): Boolean {
        val imported = try {
            // Trimming and Base64 DEFAULT let a pasted text with surrounding whitespace or line
            // breaks decode. Invalid Base64, data that is not gzip, and broken JSON all throw and
            // end in false.
            val json = GZIPInputStream(Base64.decode(config.trim(), Base64.DEFAULT).inputStream())
                .use { String(it.readBytes()) }
            // Saves only when load accepted the text; load changes no field until every check has
            // passed.
            synchronized(this) { load(json).also { if (it) save() } }
        } catch (e: Exception) {
            SSLog.e(TAG, "importProfile failed: " + e.message)
            false
        }
        if (!imported) {
            callback?.onOperationCompleted(
                ProfileOperationCallback.RESULT.FAILURE, ProfileConstants.OP_ERROR_INVALID_FILE
            )
            return false
        }
        notifyRefreshed()
        callback?.onOperationCompleted(ProfileOperationCallback.RESULT.SUCCESS, null)
        return true
    }

    /**
     * Writes the app's log file to path, gzip-compressed.
     */
    fun exportLog(path: String, callback: ProfileOperationCallback<Any>?): Boolean {
        val log = File(mContext.filesDir, "smartscan_log.txt")
        val copied = try {
            // Both streams are closed by use. Any read or write error reports FAILURE and returns
            // false.
            log.inputStream().use { input -> GZIPOutputStream(File(path).outputStream()).use { input.copyTo(it) } }
            true
        } catch (e: Exception) {
            SSLog.e(TAG, "exportLog failed: " + e.message)
            false
        }
        callback?.onOperationCompleted(
            if (copied) ProfileOperationCallback.RESULT.SUCCESS else ProfileOperationCallback.RESULT.FAILURE,
            null
        )
        return copied
    }

    /**
     * Counts distinct packages with "*" left out, and counts entries naming an activity. Example:
     * ["com.a", "com.a/.Main", "*"] gives one activity and the package set {com.a}.
     */
    fun logConfigurationAnalyticsEvent(changeSource: Int) {
        val event = AnalyticsUtils.ConfigurationAnalyticsEvent()
        val packages = linkedSetOf<String>()
        synchronized(this) {
            event.configurationVersion = mSchemaVersion
            event.profileCount = mProfiles.size
            mProfiles.values.forEach { profile ->
                RestrictionsHelper.getEntryInBundleRestriction(profile, ProfileConstants.KEY_APPLICATIONS)
                    ?.allSelectedStrings?.filter { it != "*" }?.forEach {
                        if (it.contains('/')) event.activityCount++
                        packages.add(it.substringBefore('/'))
                    }
            }
            event.triggers = mGlobalConfig?.let {
                RestrictionsHelper.getEntryInBundleRestriction(it, ProfileConstants.KEY_TRIGGERS)?.allSelectedStrings
            }
        }
        event.appCount = packages.size
        event.packageNames = packages
        event.changeSource = changeSource
        // The EMM config is set only for an MDM-enforced configuration; otherwise the event keeps
        // its default.
        if (MDMManager.isMDMEnforcedScanConfig()) {
            event.config = AnalyticsUtils.ConfigurationAnalyticsEvent.CONFIG.EMM
        }
        AnalyticsUtils.logKnoxAnalyticsEvent(event)
    }

    /**
     * Runs one of the framework's edit blocks to its end and hands its result to callback. The
     * blocks' ProfileManager calls answer at once, so this does not wait. 0: the request is
     * accepted.
     */
    private fun runBlock(
        callback: (Boolean) -> Unit,
        block: suspend CoroutineScope.(Ref.BooleanRef) -> Unit
    ): Int {
        val isSuccess = Ref.BooleanRef()
        // runBlocking holds the calling thread until the block ends, and the block records its
        // outcome in isSuccess. A failed edit reaches the caller only as false in the callback.
        runBlocking { block(isSuccess) }
        callback(isSuccess.element)
        return ProfileConstants.OP_SUCCESS
    }

    private fun addProfile(profileKey: String, create: (String) -> RestrictionEntry?): Int {
        synchronized(this) {
            // The name is checked before create runs, so an invalid or taken name never reads the
            // template or the source profile.
            val error = checkNewName(profileKey)
            if (error != ProfileConstants.OP_SUCCESS) {
                return error
            }
            val profile = create(profileKey) ?: return ProfileConstants.OP_ERROR_PROFILE_WITH_NAME_NOT_FOUND
            // The name inside the bundle is set to the new key before the profile is stored.
            RestrictionsHelper.setNameOfBundle(profile, profileKey)
            mProfiles[profileKey] = stampModifiedTime(profile)
            save()
        }
        notifyRefreshed()
        return ProfileConstants.OP_SUCCESS
    }

    private fun checkNewName(profileKey: String): Int = when {
        // Example: "" or a name longer than MAX_PROFILE_NAME_LEN is refused before any duplicate
        // check.
        profileKey.isEmpty() || profileKey.length > ProfileConstants.MAX_PROFILE_NAME_LEN ->
            ProfileConstants.OP_ERROR_PROFILE_NAME_EMPTY_OR_TOO_LONG
        mProfiles.containsKey(profileKey) -> ProfileConstants.OP_ERROR_PROFILE_WITH_NAME_EXISTS
        else -> ProfileConstants.OP_SUCCESS
    }

    /**
     * A new copy of a template of the default configuration: a profile template is renamed to
     * key and keeps the default profile's settings, but no applications.
     */
    private fun template(name: String, key: String? = null): RestrictionEntry? {
        // The shipped configuration is read and parsed again on every call, so each result is a
        // new tree.
        val config = JSONObject(mStorage.readDefaultConfiguration(mContext))
        if (key == null) {
            // Without a key the lookup is in the templates object; a missing template gives null.
            return config.optJSONObject(KEY_TEMPLATES)?.optJSONObject(name)?.let { fromJson(it) }
        }
        val profiles = config.getJSONArray(ProfileConstants.KEY_PROFILES)
        for (i in 0 until profiles.length()) {
            val profile = fromJson(profiles.getJSONObject(i))
            if (profile.key == name) {
                val entry = RestrictionEntry.createBundleEntry(key, profile.restrictions)
                // A profile made under another name loses its applications. Example:
                // createProfile("Warehouse") gives a copy of the default profile with an empty
                // applications list.
                if (key != name) {
                    RestrictionsHelper.updateEntryInBundleRestriction(
                        entry, ProfileConstants.KEY_APPLICATIONS, arrayOf<String>()
                    )
                }
                return entry
            }
        }
        // Null when the shipped configuration has no profile with that name.
        return null
    }

    private fun stampModifiedTime(profile: RestrictionEntry): RestrictionEntry {
        // The time is stored as a text of epoch milliseconds.
        RestrictionsHelper.updateEntryInBundleRestriction(
            profile, ProfileConstants.KEY_LAST_MODIFIED_TIME, System.currentTimeMillis().toString()
        )
        return profile
    }

    private fun notifyRefreshed() {
        // Callbacks run on the caller's thread after the lock has been released.
        mCallbacks.forEach { it.onProfilesRefreshed() }
    }

    private fun save() {
        // Writes the whole configuration on every change; every caller holds the lock.
        mStorage.writeConfiguration(mContext, toJson().toString())
    }

    /**
     * Takes a configuration text; false (and nothing changed) when it has no global config or no
     * default profile.
     */
    private fun load(text: String): Boolean {
        val json = JSONObject(text)
        // getJSONObject and getJSONArray throw when the global config or the profiles array is
        // missing, and the throw leaves all fields unchanged.
        val globalConfig = fromJson(json.getJSONObject(ProfileConstants.KEY_GLOBALCONFIG))
        val profiles = json.getJSONArray(ProfileConstants.KEY_PROFILES)
        val loaded = LinkedHashMap<String, RestrictionEntry>()
        for (i in 0 until profiles.length()) {
            val profile = fromJson(profiles.getJSONObject(i))
            // A profile key that appears twice keeps its last entry, placed at the first one's
            // position.
            loaded[profile.key] = profile
        }
        if (globalConfig.key != ProfileConstants.KEY_GLOBALCONFIG ||
            !loaded.containsKey(getDefaultProfileName())
        ) {
            return false
        }
        // A text without a schema version keeps the current version.
        mSchemaVersion = json.optString(ProfileConstants.KEY_SCHEMA_VERSION, mSchemaVersion)
        mGlobalConfig = globalConfig
        mProfiles.clear()
        mProfiles.putAll(loaded)
        return true
    }

    /**
     * A null global config leaves that key out of the text, and load then rejects it.
     */
    private fun toJson(): JSONObject = JSONObject()
        .put(ProfileConstants.KEY_SCHEMA_VERSION, mSchemaVersion)
        .put(ProfileConstants.KEY_GLOBALCONFIG, mGlobalConfig?.let { toJson(it) })
        .put(ProfileConstants.KEY_PROFILES, JSONArray(mProfiles.values.map { toJson(it) }))

    /**
     * Maps JSON type names to RestrictionEntry types. toJson looks the name up in reverse and
     * throws for a type that is not listed.
     */
    private val TYPES = mapOf(
        "hidden" to RestrictionEntry.TYPE_NULL,
        "bool" to RestrictionEntry.TYPE_BOOLEAN,
        "choice" to RestrictionEntry.TYPE_CHOICE,
        "multi-select" to RestrictionEntry.TYPE_MULTI_SELECT,
        "integer" to RestrictionEntry.TYPE_INTEGER,
        "string" to RestrictionEntry.TYPE_STRING,
        "bundle" to RestrictionEntry.TYPE_BUNDLE,
        "bundle_array" to RestrictionEntry.TYPE_BUNDLE_ARRAY
    )

    /**
     * A deep copy: nested restriction arrays are rebuilt too, so the copy shares no entries with
     * the original.
     */
    private fun copyOf(entry: RestrictionEntry): RestrictionEntry = fromJson(toJson(entry))

    private fun toJson(entry: RestrictionEntry): JSONObject {
        val json = JSONObject()
            .put("key", entry.key)
            .put("type", TYPES.entries.first { it.value == entry.type }.key)
            .putOpt("title", entry.title)
            .putOpt("description", entry.description)
            .putOpt("entries", entry.choiceEntries?.let { JSONArray(it) })
            .putOpt("values", entry.choiceValues?.let { JSONArray(it) })
        when (entry.type) {
            // Bundle types store their children, and multi-select stores its array. Every other
            // type, bool and integer included, is written from its selectedString.
            RestrictionEntry.TYPE_BUNDLE, RestrictionEntry.TYPE_BUNDLE_ARRAY ->
                json.put("restrictions", JSONArray((entry.restrictions ?: emptyArray()).map { toJson(it) }))
            RestrictionEntry.TYPE_MULTI_SELECT -> json.putOpt("value", entry.allSelectedStrings?.let { JSONArray(it) })
            else -> json.putOpt("value", entry.selectedString)
        }
        return json
    }

    private fun fromJson(json: JSONObject): RestrictionEntry {
        // An unknown type name throws IllegalArgumentException carrying that name.
        val type = TYPES[json.getString("type")] ?: throw IllegalArgumentException(json.getString("type"))
        val entry = RestrictionEntry(type, json.getString("key"))
        // optString with a null fallback gives null when the field is absent, so the title stays
        // unset.
        json.optString("title", null)?.let { entry.title = it }
        json.optString("description", null)?.let { entry.description = it }
        json.optJSONArray("entries")?.let { entry.choiceEntries = strings(it) }
        json.optJSONArray("values")?.let { entry.choiceValues = strings(it) }
        when (type) {
            RestrictionEntry.TYPE_BUNDLE, RestrictionEntry.TYPE_BUNDLE_ARRAY -> {
                // A bundle without a restrictions array gets no children rather than null.
                val children = json.optJSONArray("restrictions") ?: JSONArray()
                entry.restrictions = Array(children.length()) { fromJson(children.getJSONObject(it)) }
            }
            RestrictionEntry.TYPE_MULTI_SELECT ->
                entry.allSelectedStrings = json.optJSONArray("value")?.let { strings(it) } ?: arrayOf()
            else -> if (json.has("value")) entry.selectedString = json.getString("value")
        }
        return entry
    }

    /**
     * getString turns non-string elements into their text form.
     */
    private fun strings(array: JSONArray): Array<String> = Array(array.length()) { array.getString(it) }
}
