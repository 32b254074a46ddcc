// Stand-in for the capture SDK's engine (not rebuilt): the tracking overlay of the engine, with its
// brush and the listener it asks about each tracked barcode.
package com.belritra.datacapture.barcode.tracking.internal.module.ui.overlay;

import com.belritra.datacapture.barcode.tracking.internal.module.capture.NativeBarcodeTracking;
import com.belritra.datacapture.core.internal.sdk.common.graphics.NativeColor;
import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay;
import com.belritra.datacapture.core.internal.sdk.ui.style.NativeBrush;

public final class NativeBarcodeTrackingBasicOverlay extends NativeDataCaptureOverlay {
    private final NativeBarcodeTracking mode;
    private NativeBarcodeTrackingBasicOverlayListener listener;
    private NativeBrush brush = defaultBrush();

    private NativeBarcodeTrackingBasicOverlay(NativeBarcodeTracking mode) {
        this.mode = mode;
    }

    /** Translucent white fill with a white outline. */
    public static NativeBrush defaultBrush() {
        return new NativeBrush(new NativeColor(1f, 1f, 1f, 0.3f), new NativeColor(1f, 1f, 1f, 1f), 1f);
    }

    public static NativeBarcodeTrackingBasicOverlay create(NativeBarcodeTracking mode) {
        return new NativeBarcodeTrackingBasicOverlay(mode);
    }

    public void setListener(NativeBarcodeTrackingBasicOverlayListener listener) {
        this.listener = listener;
    }

    public NativeBrush getBrush() {
        return brush;
    }

    public void setBrush(NativeBrush brush) {
        this.brush = brush;
    }
}
