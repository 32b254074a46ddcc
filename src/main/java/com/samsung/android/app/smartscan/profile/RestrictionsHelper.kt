package com.samsung.android.app.smartscan.profile

import android.content.RestrictionEntry
import android.util.Log

/**
 * Helpers for reading and writing child entries of bundle-type RestrictionEntry objects, matched
 * by key.
 */
object RestrictionsHelper {
    private const val TAG = "RestrictionsHelper"

    /**
     * Returns RestrictionEntry of a bundle which contans array of restrictions
     * with given title name of bundle entry
     */
    fun getEntryInBundleArrayRestriction(
        bundles: List<RestrictionEntry?>,
        bundleName: String
    ): RestrictionEntry? {
        for (bundle in bundles) {
            // Every list element must be non-null, because a null element throws here.
            val name = getEntryInBundleRestriction(bundle!!, "name")
            // A bundle with no "name" child, or a null selected string, never matches. The first
            // match wins.
            if (name?.selectedString.equals(bundleName)) {
                return bundle
            }
        }
        return null
    }

    /**
     * Returns RestrictionEntry in bundle against the given keyname
     */
    fun getEntryInBundleRestriction(
        bundle: RestrictionEntry,
        keyname: String
    ): RestrictionEntry? {
        val restrictions = bundle.restrictions
        for (entry in restrictions) {
            // Only the first entry with this key is returned.
            if (entry.key == keyname) return entry
        }
        return null
    }

    /**
     * updates a RestrictionEntry in bundle against the given keyname whose value is of integer type.
     */
    fun updateEntryInBundleRestriction(
        bundle: RestrictionEntry,
        keyname: String,
        newValue: Int
    ) {
        val entryRestriction =
            getEntryInBundleRestriction(bundle, keyname)
        val entryRestrictionType = entryRestriction?.type
        // A missing key and a type mismatch both end in the log line, and nothing is written.
        if ((entryRestrictionType != null) and (entryRestrictionType == RestrictionEntry.TYPE_INTEGER)) {
            entryRestriction?.intValue = newValue
        } else {
            Log.d(
                TAG, "RestrictionEntry for " + keyname + " is not of type integer"
            )
        }
    }

    /**
     * updates a RestrictionEntry in bundle against the given keyname
     * whose value is of boolean type.
     */
    fun updateEntryInBundleRestriction(
        bundle: RestrictionEntry,
        keyname: String,
        newValue: Boolean
    ) {
        val entryRestriction =
            getEntryInBundleRestriction(bundle, keyname)
        val entryRestrictionType = entryRestriction?.type
        if ((entryRestrictionType != null) and
            (entryRestrictionType == RestrictionEntry.TYPE_BOOLEAN))
        {
            entryRestriction?.setSelectedState(newValue)
        } else {
            Log.d(
                TAG, "RestrictionEntry for " + keyname + " is not of type boolean"
            )
        }
    }

    /**
     * Creates a bundle RestrictionEntry from the given restrictions
     * and sets its "name" entry to the given name
     */
    fun addBundleToBundleArray(name: String, newProfileRestrs: Array<RestrictionEntry?>):
            RestrictionEntry {
        val bundleEntry = RestrictionEntry.createBundleEntry(name,  newProfileRestrs)
        // The bundle's key is already the name. This also stores it in the "name" child so
        // getNameOfBundle can read it. The literal picks the String? overload, and the bundle is
        // left unchanged if no string-like "name" child exists.
        updateEntryInBundleRestriction(bundleEntry, "name", name)
        return bundleEntry
    }

    /**
     * Returns RestrictionEntry in bundle against the given keyHierarchy
     */
    fun getEntryInBundleRestriction(
        bundle: RestrictionEntry,
        keyHierarchy: Array<String>
    ): RestrictionEntry? {
        // Descends one level per key, so ["a", "b"] returns child "b" of bundle entry "a". Returns
        // null when the last key is never reached.
        var searchInEntries = bundle
        for ((level, key) in keyHierarchy.withIndex()) {
            val restrictions = searchInEntries.restrictions
            var found = false
            for (entry in restrictions) {
                if (entry.key == key) {
                    if (level == keyHierarchy.lastIndex)
                        return entry
                    searchInEntries = entry
                    found = true
                    break
                }

            }
            if (!found) return null
        }
        return null
    }

    /**
     * returns name of a given bundle RestrictionEntry
     */
    fun getNameOfBundle(bundle: RestrictionEntry): String? {
        return getEntryInBundleRestriction(bundle, "name")?.selectedString
    }

    /**
     * updates RestrictionEntry of bundle against the given keyname
     */
    fun setEntryInBundleRestriction(
        bundle: RestrictionEntry,
        keyname: String,
        entry: RestrictionEntry?) {
        // A null entry leaves the bundle unchanged.
        if (entry != null) {
            val restrictions = bundle.restrictions
            var index = 0
            for (restrictionEntry in restrictions) {
                if (restrictionEntry.key == keyname) {
                    // Replaces every entry whose key matches, writing into the array returned by
                    // bundle.restrictions.
                    restrictions[index] = entry
                }
                index++
            }
        }
    }

    /**
     * sets name of bundle entry
     */
    fun setNameOfBundle(bundle: RestrictionEntry, name: String) {
        updateEntryInBundleRestriction(bundle, "name", name)
    }

    /**
     * returns restrictionEntry of bundle against the given keyname
     * from a list of bundles
     */
    fun getEntryInBundleRestriction(
        bundles: List<RestrictionEntry?>,
        keyname: String
    ): RestrictionEntry? {
        for (entry in bundles) {
            // Null list elements are skipped rather than throwing.
            if (entry != null) {
                if (entry.key == keyname) return entry
            }
        }
        return null
    }

    /**
     * updates RestrictionEntry of type string in bundle
     * against the given keyname
     */
    fun updateEntryInBundleRestriction(
        bundle: RestrictionEntry,
        keyname: String,
        newValue: String?
    ) {
        val entryRestriction =
            getEntryInBundleRestriction(bundle, keyname)
        val entryRestrictionType = entryRestriction?.type
        // String, choice and null-type entries all take a selected string. Any other type only
        // logs.
        if ((entryRestrictionType != null) and
            (entryRestrictionType == RestrictionEntry.TYPE_STRING) or
            (entryRestrictionType == RestrictionEntry.TYPE_CHOICE) or
            (entryRestrictionType == RestrictionEntry.TYPE_NULL)
        ) {
            entryRestriction?.setSelectedString(newValue)
        } else {
            Log.d(
                TAG,
                "RestrictionEntry for " + keyname + " is not of type string or choice"
            )
        }
    }

    /**
     * updates RestrictionEntry of type multiselect in bundle
     * against the given keyname
     */
    fun updateEntryInBundleRestriction(
        bundle: RestrictionEntry,
        keyname: String,
        newValue: Array<String>
    ) {
        val entryRestriction =
            getEntryInBundleRestriction(bundle, keyname)
        val entryRestrictionType = entryRestriction?.type
        if ((entryRestrictionType != null) and (entryRestrictionType == RestrictionEntry.TYPE_MULTI_SELECT)) {
            // Replaces the whole selection with newValue.
            entryRestriction?.setAllSelectedStrings(newValue)
        } else {
            Log.d(
                TAG,
                "RestrictionEntry for " + keyname + " is not of type multi-select"
            )
        }
    }
}
