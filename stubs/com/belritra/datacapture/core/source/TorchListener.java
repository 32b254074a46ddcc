// Stand-in for the capture SDK (no registry serves it): told when a camera's torch changes state.
package com.belritra.datacapture.core.source;

public interface TorchListener {
    void onTorchStateChanged(TorchState state);
}
