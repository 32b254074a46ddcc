// Stand-in for the capture SDK's camera (the device is not rebuilt): one camera per position, a
// frame source that is switched on and off, runs with the settings applied to it, and whose torch
// (on the world-facing camera only) takes the state it is asked for and tells its torch listeners.
package com.belritra.datacapture.core.source;

import com.belritra.datacapture.core.common.a.a_2;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Camera implements FrameSource {
    private static final Map<CameraPosition, Camera> CAMERAS = new EnumMap<>(CameraPosition.class);
    private final CopyOnWriteArrayList<TorchListener> torchListeners = new CopyOnWriteArrayList<>();
    private final CameraPosition position;
    private CameraSettings settings = new CameraSettings();
    private FrameSourceState state = FrameSourceState.OFF;
    private TorchState torchState = TorchState.OFF;

    private Camera(CameraPosition position) {
        this.position = position;
    }

    public static synchronized Camera atPosition(CameraPosition position) {
        return CAMERAS.computeIfAbsent(position, Camera::new);
    }

    public static Camera getDefaultCamera() {
        return atPosition(CameraPosition.WORLD_FACING);
    }

    public CameraPosition getPosition() {
        return position;
    }

    public CameraSettings getSettings() {
        return settings;
    }

    public void applySettings(CameraSettings settings) {
        this.settings = new CameraSettings(settings);
    }

    public FrameSourceState getCurrentState() {
        return state;
    }

    /** The camera takes the state at once; whenDone (may be null) hears true. */
    public void switchToDesiredState(FrameSourceState state, a_2<Boolean> whenDone) {
        this.state = state;
        if (whenDone != null) {
            whenDone.a(true);
        }
    }

    public boolean isTorchAvailable() {
        return position == CameraPosition.WORLD_FACING;
    }

    public TorchState getTorchState() {
        return torchState;
    }

    public TorchState getDesiredTorchState() {
        return torchState;
    }

    public void setDesiredTorchState(TorchState state) {
        if (state == torchState || !isTorchAvailable()) {
            return;
        }
        torchState = state;
        for (TorchListener listener : torchListeners) {
            listener.onTorchStateChanged(state);
        }
    }

    public void addTorchListener(TorchListener listener) {
        torchListeners.addIfAbsent(listener);
    }

    public void removeTorchListener(TorchListener listener) {
        torchListeners.remove(listener);
    }
}
