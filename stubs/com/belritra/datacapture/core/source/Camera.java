// Stand-in for the capture SDK's camera (the device is not rebuilt): a frame source whose torch
// takes the state it is asked for and tells its torch listeners.
package com.belritra.datacapture.core.source;

import java.util.concurrent.CopyOnWriteArrayList;

public final class Camera implements FrameSource {
    private final CopyOnWriteArrayList<TorchListener> torchListeners = new CopyOnWriteArrayList<>();
    private TorchState torchState = TorchState.OFF;

    public TorchState getTorchState() {
        return torchState;
    }

    public TorchState getDesiredTorchState() {
        return torchState;
    }

    public void setDesiredTorchState(TorchState state) {
        if (state == torchState) {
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
