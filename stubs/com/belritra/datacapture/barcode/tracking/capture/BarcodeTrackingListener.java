// Stand-in for the capture SDK (no registry serves it): told what a tracking mode follows.
package com.belritra.datacapture.barcode.tracking.capture;

import com.belritra.datacapture.core.data.FrameData;

public interface BarcodeTrackingListener {
    void onSessionUpdated(BarcodeTracking mode, BarcodeTrackingSession session, FrameData data);

    void onObservationStarted(BarcodeTracking barcodeTracking);

    void onObservationStopped(BarcodeTracking barcodeTracking);
}
