/*
 * Keeps three lookups filled from the same triples: preference key to profile value, profile value
 * back to preference key, and preference key to event id. The constructor passes each triple
 * through put.
 */
package com.samsung.android.app.smartscan.ui.profile.view

import java.util.HashMap

class Mapper<U, P, E>(vararg triples: Triple<U, P, E>){

    private val mPrefToProfileMap: HashMap<U, P> = hashMapOf()
    private val mProfileToPrefMap: HashMap<P, U> = hashMapOf()
    private val mPrefToAnalyticsMap: HashMap<U, E> = hashMapOf()

    init {
        for (triple in triples) {
            put(triple.first, triple.second, triple.third)
        }
    }

    /**
     * A later put with a repeated key or profile value overwrites that entry, so the last triple
     * wins.
     */
    fun put(prefKey: U, profileCore: P, eventId: E) {
        mPrefToProfileMap[prefKey] = profileCore
        mProfileToPrefMap[profileCore] = prefKey
        mPrefToAnalyticsMap[prefKey] = eventId
    }

    fun coreOf(prefKey: U) = mPrefToProfileMap[prefKey]

    fun prefOf(profileCore: P) = mProfileToPrefMap[profileCore]

    fun eventIdOf(prefKey: U) = mPrefToAnalyticsMap[prefKey]
}
