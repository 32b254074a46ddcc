// Stand-in for the capture SDK (no registry serves it): the overlay of a single-capture mode, with
// its viewfinder and the brush it marks a read code with (translucent white by default).
package com.belritra.datacapture.barcode.ui.overlay;

import android.graphics.Color;

import com.belritra.datacapture.barcode.capture.BarcodeCapture;
import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay;
import com.belritra.datacapture.core.ui.DataCaptureView;
import com.belritra.datacapture.core.ui.overlay.DataCaptureOverlay;
import com.belritra.datacapture.core.ui.style.Brush;
import com.belritra.datacapture.core.ui.viewfinder.Viewfinder;

public final class BarcodeCaptureOverlay implements DataCaptureOverlay {
    private final NativeDataCaptureOverlay impl = new NativeDataCaptureOverlay();
    private final BarcodeCapture mode;
    private Brush brush = defaultBrush();
    private Viewfinder viewfinder;

    private BarcodeCaptureOverlay(BarcodeCapture mode) {
        this.mode = mode;
    }

    public static BarcodeCaptureOverlay newInstance(BarcodeCapture mode, DataCaptureView view) {
        BarcodeCaptureOverlay overlay = new BarcodeCaptureOverlay(mode);
        if (view != null) {
            view.addOverlay(overlay);
        }
        return overlay;
    }

    public static Brush defaultBrush() {
        return new Brush(Color.argb(77, 255, 255, 255), Color.WHITE, 1f);
    }

    public Brush getBrush() {
        return brush;
    }

    public void setBrush(Brush brush) {
        this.brush = brush;
    }

    public Viewfinder getViewfinder() {
        return viewfinder;
    }

    public void setViewfinder(Viewfinder viewfinder) {
        this.viewfinder = viewfinder;
    }

    @Override
    public NativeDataCaptureOverlay _dataCaptureOverlayImpl() {
        return impl;
    }
}
