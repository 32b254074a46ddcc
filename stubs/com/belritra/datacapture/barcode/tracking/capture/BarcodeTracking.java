// Stand-in for the capture SDK (no registry serves it): the mode that tracks several barcodes at
// once. Made for a data capture context, it joins that context; it tells its listeners when they
// start and stop observing it, and, while enabled, the codes in view after each frame (a code keeps
// its identifier while it stays in view); its engine side shows them in the mode's overlays.
package com.belritra.datacapture.barcode.tracking.capture;

import app.capture.context.CaptureContext;
import app.capture.context.DataCaptureMode;

import com.belritra.datacapture.barcode.tracking.internal.module.capture.NativeBarcodeTracking;
import com.belritra.datacapture.barcode.tracking.internal.module.data.NativeTrackedBarcode;
import com.belritra.datacapture.core.source.CameraSettings;

import com.belritra.datacapture.barcode.data.Barcode;
import com.belritra.datacapture.barcode.data.Symbology;
import com.belritra.datacapture.barcode.internal.BarcodeReader;
import com.belritra.datacapture.barcode.tracking.data.TrackedBarcode;
import com.belritra.datacapture.core.data.ImageFrame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BarcodeTracking implements DataCaptureMode {
    private final NativeBarcodeTracking impl = new NativeBarcodeTracking();
    private final CopyOnWriteArrayList<BarcodeTrackingListener> listeners = new CopyOnWriteArrayList<>();
    private final BarcodeTrackingSettings settings;
    private CaptureContext context;
    private volatile boolean enabled = true;
    private Map<String, TrackedBarcode> inView = new HashMap<>();
    private int nextIdentifier;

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

    /** Reads a frame from the camera and tells the listeners which codes are in view. */
    public synchronized void process(ImageFrame frame) {
        if (!enabled || listeners.isEmpty()) {
            return;
        }
        Set<Symbology> symbologies = BarcodeReader.enabledSymbologies(settings::getSymbologySettings);
        Map<String, TrackedBarcode> now = new HashMap<>();
        Map<Integer, TrackedBarcode> tracked = new LinkedHashMap<>();
        List<TrackedBarcode> added = new ArrayList<>();
        List<NativeTrackedBarcode> shown = new ArrayList<>();
        for (Barcode barcode : BarcodeReader.read(frame, symbologies, true)) {
            String key = barcode.getSymbology() + ":" + barcode.getData();
            TrackedBarcode trackedBarcode = inView.get(key);
            if (trackedBarcode == null) {
                trackedBarcode = new TrackedBarcode(nextIdentifier++, barcode);
                added.add(trackedBarcode);
            }
            now.put(key, trackedBarcode);
            tracked.put(trackedBarcode.getIdentifier(), trackedBarcode);
            shown.add(new NativeTrackedBarcode(trackedBarcode.getIdentifier(), barcode));
        }
        inView = now;
        impl.onSessionUpdated(shown, frame.getWidth(), frame.getHeight());
        BarcodeTrackingSession session = new BarcodeTrackingSession(tracked, added);
        for (BarcodeTrackingListener listener : listeners) {
            listener.onSessionUpdated(this, session, frame);
        }
    }
}
