package com.samsung.android.app.smartscan.ui.common.utils

object KoUtil {

    /**
     * Safely tries to cast `this` pair to type [Pair<A, B>].
     *
     * @return `this` cast to type [Pair<A, B>] if the cast is
     * successful. `null` otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified A, reified B> Pair<*, *>.asPairOf(): Pair<A, B>? {
        // Reified types make these runtime checks. A null component passes only when its type
        // argument is nullable.
        if (first !is A || second !is B) return null
        return this as Pair<A, B>
    }

    /**
     * Safely tries to cast `this` triple to type [Triple<A, B, C>].
     *
     * @return `this` cast to type [Triple<A, B, C>] if the cast is
     * successful. `null` otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified A, reified B, reified C> Triple<*, *, *>.asTripleOf(): Triple<A, B, C>? {
        // All three components were checked, so the unchecked cast holds.
        if (first !is A || second !is B || third !is C) return null
        return this as Triple<A, B, C>
    }
}
