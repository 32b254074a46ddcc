// Stand-in for the capture SDK (no registry serves it): the barcodes a tracking mode follows, by
// identifier, and those it began to follow in the last frame.
package com.belritra.datacapture.barcode.tracking.capture;

import com.belritra.datacapture.barcode.tracking.data.TrackedBarcode;

import java.util.List;
import java.util.Map;

public final class BarcodeTrackingSession {
    private final Map<Integer, TrackedBarcode> trackedBarcodes;
    private final List<TrackedBarcode> addedTrackedBarcodes;

    public BarcodeTrackingSession(Map<Integer, TrackedBarcode> trackedBarcodes,
            List<TrackedBarcode> addedTrackedBarcodes) {
        this.trackedBarcodes = trackedBarcodes;
        this.addedTrackedBarcodes = addedTrackedBarcodes;
    }

    public Map<Integer, TrackedBarcode> getTrackedBarcodes() {
        return trackedBarcodes;
    }

    public List<TrackedBarcode> getAddedTrackedBarcodes() {
        return addedTrackedBarcodes;
    }
}
