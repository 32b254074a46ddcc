// Stand-in for the capture SDK (no registry serves it): the settings a camera is run with.
package com.belritra.datacapture.core.source;

import com.belritra.datacapture.core.internal.module.source.NativeCameraSettings;

public final class CameraSettings extends h {
    private final NativeCameraSettings impl = new NativeCameraSettings();

    @Override
    public NativeCameraSettings a() {
        return impl;
    }
}
