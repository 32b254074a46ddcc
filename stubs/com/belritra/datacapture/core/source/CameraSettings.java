// Stand-in for the capture SDK (no registry serves it): the settings a camera is run with (its zoom
// factor, 1 = no zoom).
package com.belritra.datacapture.core.source;

import com.belritra.datacapture.core.internal.module.source.NativeCameraSettings;

public final class CameraSettings extends h {
    private final NativeCameraSettings impl = new NativeCameraSettings();
    private float zoomFactor = 1f;

    public CameraSettings() {
    }

    public CameraSettings(CameraSettings other) {
        zoomFactor = other.zoomFactor;
    }

    public float getZoomFactor() {
        return zoomFactor;
    }

    public void setZoomFactor(float zoomFactor) {
        this.zoomFactor = zoomFactor;
    }

    @Override
    public NativeCameraSettings a() {
        return impl;
    }
}
