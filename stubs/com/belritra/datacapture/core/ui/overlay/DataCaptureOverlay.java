// Stand-in for the capture SDK (no registry serves it): something drawn over the camera preview
// of a DataCaptureView, backed by an engine overlay.
package com.belritra.datacapture.core.ui.overlay;

import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay;

public interface DataCaptureOverlay {
    NativeDataCaptureOverlay _dataCaptureOverlayImpl();
}
