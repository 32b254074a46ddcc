// Stand-in for the capture SDK (no registry serves it): the mode that tracks several barcodes at
// once. Made for a data capture context, it joins that context; it tells its listeners when they
// start and stop observing it.
package com.belritra.datacapture.barcode.tracking.capture;

import app.capture.context.CaptureContext;
import app.capture.context.DataCaptureMode;

import com.belritra.datacapture.barcode.tracking.internal.module.capture.NativeBarcodeTracking;
import com.belritra.datacapture.core.source.CameraSettings;

import java.util.concurrent.CopyOnWriteArrayList;

public final class BarcodeTracking implements DataCaptureMode {
    private final NativeBarcodeTracking impl = new NativeBarcodeTracking();
    private final CopyOnWriteArrayList<BarcodeTrackingListener> listeners = new CopyOnWriteArrayList<>();
    private final BarcodeTrackingSettings settings;
    private CaptureContext context;
    private boolean enabled = true;

    private BarcodeTracking(BarcodeTrackingSettings settings) {
        this.settings = settings;
    }

    public static BarcodeTracking forDataCaptureContext(CaptureContext context, BarcodeTrackingSettings settings) {
        BarcodeTracking mode = new BarcodeTracking(settings);
        if (context != null) {
            context.addMode(mode);
        }
        return mode;
    }

    public static CameraSettings createRecommendedCameraSettings() {
        return new CameraSettings();
    }

    public NativeBarcodeTracking getImpl() {
        return impl;
    }

    public BarcodeTrackingSettings getSettings() {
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

    public void addListener(BarcodeTrackingListener listener) {
        if (listeners.addIfAbsent(listener)) {
            listener.onObservationStarted(this);
        }
    }

    public void removeListener(BarcodeTrackingListener listener) {
        if (listeners.remove(listener)) {
            listener.onObservationStopped(this);
        }
    }
}
