/*
 * Singleton that converts between public SDK types and their native counterparts. Brushes convert
 * both ways through ColorConverterKt, and since each 0..255 channel becomes c/255 and is rounded
 * back, an ARGB color survives a round trip unchanged. Context status, frame data and gesture
 * listeners are wrapped in new objects, while camera settings are taken from the argument's a().
 */
package app.scan.bridge;

import app.scan.bridge.util.ColorConverterKt;
import com.belritra.datacapture.core.ui.style.Brush;

import kotlin.jvm.internal.Intrinsics;

import com.belritra.datacapture.core.internal.module.source.NativeCameraSettings;
import com.belritra.datacapture.core.internal.module.ui.NativeGestureListener;
import com.belritra.datacapture.core.common.ContextStatus;
import com.belritra.datacapture.core.internal.sdk.common.NativeContextStatus;
import com.belritra.datacapture.core.internal.sdk.common.graphics.NativeColor;
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData;
import com.belritra.datacapture.core.internal.sdk.ui.style.NativeBrush;

public final class NativeWrappers {
    public static final NativeWrappers INSTANCE = new NativeWrappers();

    private NativeWrappers() {
    }

    public final NativeBrush toNativeBrush(Brush brush) {
        Intrinsics.checkParameterIsNotNull(brush, "source");
        // Stroke width is passed through unchanged; only the two colors are converted to float
        // channels.
        return new NativeBrush(ColorConverterKt.toNativeColor(brush.getFillColor()), ColorConverterKt.toNativeColor(brush.getStrokeColor()), brush.getStrokeWidth());
    }

    public final Brush fromNativeBrush(NativeBrush nativeBrush) {
        Intrinsics.checkParameterIsNotNull(nativeBrush, "source");
        NativeColor fillColor = nativeBrush.getFillColor();
        Intrinsics.checkExpressionValueIsNotNull(fillColor, "source.fillColor");
        // Native channels outside 0..1 are clamped during conversion, so the resulting Brush
        // always holds valid 8-bit channels.
        int colorInt = ColorConverterKt.toColorInt(fillColor);
        NativeColor strokeColor = nativeBrush.getStrokeColor();
        Intrinsics.checkExpressionValueIsNotNull(strokeColor, "source.strokeColor");
        return new Brush(colorInt, ColorConverterKt.toColorInt(strokeColor), nativeBrush.getStrokeWidth());
    }

    public final NativeCameraSettings toCameraSettings(com.belritra.datacapture.core.source.h cameraSettings) {
        Intrinsics.checkParameterIsNotNull(cameraSettings, "source");
        // Delegates entirely to the argument's a(); no conversion happens here.
        return cameraSettings.a();
    }

    public final ContextStatus toContextStatus(NativeContextStatus nativeContextStatus) {
        Intrinsics.checkParameterIsNotNull(nativeContextStatus, "source");
        // A new ContextStatus is built on each call, so two calls with the same native status give
        // distinct objects.
        return new ContextStatus(nativeContextStatus);
    }

    public final com.belritra.datacapture.core.data.a_2 toFrameData(NativeFrameData nativeFrameData) {
        Intrinsics.checkParameterIsNotNull(nativeFrameData, "source");
        // The wrapper compares equal to another by its frame, so repeated calls with the same
        // frame give equal but distinct objects.
        return new FrameDataWrapper(nativeFrameData);
    }

    public final com.belritra.datacapture.core.internal.module.ui.b_2 toGestureListener(NativeGestureListener nativeGestureListener) {
        Intrinsics.checkParameterIsNotNull(nativeGestureListener, "source");
        return new com.belritra.datacapture.core.internal.module.ui.b_2(nativeGestureListener);
    }
}
