// Stand-in for the capture SDK (no registry serves it): the mode that reads one barcode at a time.
// Made for a data capture context, it joins that context; it tells its listeners when they start
// and stop observing it.
package com.belritra.datacapture.barcode.capture;

import app.capture.context.CaptureContext;
import app.capture.context.DataCaptureMode;

import com.belritra.datacapture.core.source.CameraSettings;

import java.util.concurrent.CopyOnWriteArrayList;

public final class BarcodeCapture implements DataCaptureMode {
    private final CopyOnWriteArrayList<BarcodeCaptureListener> listeners = new CopyOnWriteArrayList<>();
    private final BarcodeCaptureSettings settings;
    private CaptureContext context;
    private boolean enabled = true;

    private BarcodeCapture(BarcodeCaptureSettings settings) {
        this.settings = settings;
    }

    public static BarcodeCapture forDataCaptureContext(CaptureContext context, BarcodeCaptureSettings settings) {
        BarcodeCapture mode = new BarcodeCapture(settings);
        if (context != null) {
            context.addMode(mode);
        }
        return mode;
    }

    public static CameraSettings createRecommendedCameraSettings() {
        return new CameraSettings();
    }

    public BarcodeCaptureSettings getSettings() {
        return settings;
    }

    public CaptureContext getContext() {
        return context;
    }

    @Override
    public void setContext(CaptureContext context) {
        this.context = context;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void addListener(BarcodeCaptureListener listener) {
        if (listeners.addIfAbsent(listener)) {
            listener.onObservationStarted(this);
        }
    }

    public void removeListener(BarcodeCaptureListener listener) {
        if (listeners.remove(listener)) {
            listener.onObservationStopped(this);
        }
    }
}
