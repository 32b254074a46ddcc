// Stand-in for the capture SDK's engine context (the native engine is not rebuilt): keeps the
// context's modes and frame source and tells its listeners of each change at once; the frames of
// a camera frame source go to the modes. It verifies no licence key, so it reports the context
// status as not valid to each listener, as a stand-in for a licence check must.
package com.belritra.datacapture.core.internal.sdk.capture;

import com.belritra.datacapture.barcode.capture.BarcodeCapture;
import com.belritra.datacapture.barcode.tracking.capture.BarcodeTracking;
import com.belritra.datacapture.core.data.ImageFrame;
import com.belritra.datacapture.core.internal.sdk.common.NativeContextStatus;
import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture;
import com.belritra.datacapture.core.source.Camera;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class NativeDataCaptureContext {
    private static final int LISTENER_PRIORITY_USER = 100;
    private static final NativeContextStatus LICENCE_NOT_CHECKED =
            new NativeContextStatus(1025, "The licence key is not checked by this stand-in.", false);
    private final List<NativeDataCaptureContextListener> listeners = new CopyOnWriteArrayList<>();
    private final List<NativeDataCaptureContextFrameListener> frameListeners = new CopyOnWriteArrayList<>();
    private final Set<Object> modes = new java.util.concurrent.CopyOnWriteArraySet<>();
    private Object frameSource;

    public static NativeDataCaptureContext createWithDeviceName(String licenseKey, String filesDirectory,
            String osVersion, String frameworkName, String deviceModel, String appId, String deviceId,
            String deviceName, String externalId, ArrayList<String> appIdentifiers, a_2 resourceLoader) {
        // Every argument is ignored here, the licence key included; each call returns a new
        // context with no modes and no frame source.
        return new NativeDataCaptureContext();
    }

    public static int getListenerPriorityUser() {
        return LISTENER_PRIORITY_USER;
    }

    /**
     * This stub ignores the priority, so listeners are told of changes in the order they were
     * added.
     */
    public void addListenerAsync(NativeDataCaptureContextListener listener, int priority) {
        listeners.add(listener);
        listener.onObservationStarted(this);
        listener.onStatusChanged(this, LICENCE_NOT_CHECKED);
    }

    /**
     * This stub keeps frame listeners but never calls them; onFrame hands each frame straight to
     * the modes.
     */
    public void addFrameListenerAsync(NativeDataCaptureContextFrameListener listener) {
        frameListeners.add(listener);
    }

    public NativeWrappedFuture addModeAsyncWrapped(Object mode) {
        if (modes.add(mode)) {
            for (NativeDataCaptureContextListener listener : listeners) {
                listener.onModeAdded(this, mode);
            }
        }
        return new NativeWrappedFuture(true);
    }

    public NativeWrappedFuture removeModeAsyncWrapped(Object mode) {
        boolean removed = modes.remove(mode);
        if (removed) {
            for (NativeDataCaptureContextListener listener : listeners) {
                listener.onModeRemoved(this, mode);
            }
        }
        return new NativeWrappedFuture(removed);
    }

    public NativeWrappedFuture removeAllModesAsyncWrapped() {
        for (Object mode : new ArrayList<>(modes)) {
            removeModeAsyncWrapped(mode);
        }
        return new NativeWrappedFuture(true);
    }

    public NativeWrappedFuture setFrameSourceAsyncWrapped(Object source) {
        if (source != frameSource) {
            if (frameSource instanceof Camera) {
                ((Camera) frameSource).setFrameHandler(null);
            }
            frameSource = source;
            if (source instanceof Camera) {
                ((Camera) source).setFrameHandler(this::onFrame);
            }
            for (NativeDataCaptureContextListener listener : listeners) {
                listener.onFrameSourceChanged(this, source);
            }
        }
        return new NativeWrappedFuture(true);
    }

    private void onFrame(ImageFrame frame) {
        for (Object mode : modes.toArray()) {
            if (mode instanceof BarcodeCapture) {
                ((BarcodeCapture) mode).process(frame);
            } else if (mode instanceof BarcodeTracking) {
                ((BarcodeTracking) mode).process(frame);
            }
        }
    }
}
