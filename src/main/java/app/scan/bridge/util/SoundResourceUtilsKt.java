/*
 * Single helper that calls b() on the given resource, which must be non-null.
 */
package app.scan.bridge.util;

import kotlin.jvm.internal.Intrinsics;

public final class SoundResourceUtilsKt {
    public static final void loadSoundResource(com.belritra.datacapture.core.common.b.a_2 resource) {
        Intrinsics.checkParameterIsNotNull(resource, "$this$loadSoundResource");
        resource.b();
    }
}
