/*
 * Two list helpers: toArrayList copies any non-null collection into a new ArrayList, and orEmpty
 * replaces null with an empty list.
 */
package app.scan.bridge.util;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

public final class CollectionUtilsKt {
    public static final <T> ArrayList<T> toArrayList(Collection<? extends T> collection) {
        Intrinsics.checkParameterIsNotNull(collection, "$this$toArrayList");
        return new ArrayList<>(collection);
    }

    public static final <T> ArrayList<T> orEmpty(ArrayList<T> arrayList) {
        // A new empty list is made on each null call, so callers can add to it without sharing
        // state.
        return arrayList != null ? arrayList : new ArrayList<>();
    }
}
