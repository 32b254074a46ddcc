// Stand-in for the capture SDK (no registry serves it): the mode that reads one barcode at a time.
// Made for a data capture context, it joins that context; it tells its listeners when they start
// and stop observing it, and, while enabled, what it reads in each frame (a code it reported is
// held back for the settings' duplicate filter: always when negative).
package com.belritra.datacapture.barcode.capture;

import app.capture.context.CaptureContext;
import app.capture.context.DataCaptureMode;

import com.belritra.datacapture.barcode.data.Barcode;
import com.belritra.datacapture.barcode.data.Symbology;
import com.belritra.datacapture.barcode.internal.BarcodeReader;
import com.belritra.datacapture.core.data.ImageFrame;
import com.belritra.datacapture.core.source.CameraSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BarcodeCapture implements DataCaptureMode {
    private final CopyOnWriteArrayList<BarcodeCaptureListener> listeners = new CopyOnWriteArrayList<>();
    private final BarcodeCaptureSettings settings;
    private CaptureContext context;
    private volatile boolean enabled = true;
    private final Map<String, Long> reported = new HashMap<>();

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

    /** Reads a frame from the camera: new codes go to onBarcodeScanned, every frame to onSessionUpdated. */
    public synchronized void process(ImageFrame frame) {
        if (!enabled || listeners.isEmpty()) {
            return;
        }
        Set<Symbology> symbologies = BarcodeReader.enabledSymbologies(settings::getSymbologySettings);
        float filter = settings.getCodeDuplicateFilter().asSeconds();
        long now = System.currentTimeMillis();
        List<Barcode> recognized = new ArrayList<>();
        for (Barcode barcode : BarcodeReader.read(frame, symbologies, false)) {
            String key = barcode.getSymbology() + ":" + barcode.getData();
            Long last = reported.get(key);
            if (last == null || (filter >= 0 && now - last > filter * 1000)) {
                recognized.add(barcode);
                reported.put(key, now);
            }
        }
        BarcodeCaptureSession session = new BarcodeCaptureSession(recognized);
        for (BarcodeCaptureListener listener : listeners) {
            if (!recognized.isEmpty()) {
                listener.onBarcodeScanned(this, session, frame);
            }
            listener.onSessionUpdated(this, session, frame);
        }
    }
}
