// Stand-in for the capture SDK (no registry serves it; named as the code names it): settings that
// carry their engine settings (CameraSettings).
package com.belritra.datacapture.core.source;

import com.belritra.datacapture.core.internal.module.source.NativeCameraSettings;

public abstract class h {
    public abstract NativeCameraSettings a();
}
