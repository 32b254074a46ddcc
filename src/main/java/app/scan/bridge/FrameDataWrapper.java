/*
 * Wraps a NativeFrameData and returns it from a() to satisfy a_2. Equality and hash code are
 * delegated to that frame, so this wrapper equals any a_2 whose a() returns an equal frame.
 */
package app.scan.bridge;

import kotlin.jvm.internal.Intrinsics;

import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData;

public final class FrameDataWrapper implements com.belritra.datacapture.core.data.a_2 {
    private NativeFrameData frameData;
    private final NativeFrameData currentFrame;

    @Override
    public final NativeFrameData a() {
        return currentFrame;
    }

    FrameDataWrapper(NativeFrameData nativeFrameData) {
        this.frameData = nativeFrameData;
        this.currentFrame = nativeFrameData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof com.belritra.datacapture.core.data.a_2)) {
            return false;
        }
        // Intrinsics.areEqual treats two null frames as equal and otherwise calls equals on the
        // first frame.
        return Intrinsics.areEqual(a(), ((com.belritra.datacapture.core.data.a_2) obj).a());
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on the frame directly, so the frame must be non-null here; equal frames
        // give equal hashes, which keeps this consistent with equals.
        return a().hashCode();
    }
}
