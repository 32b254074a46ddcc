// Stand-in for the capture SDK (no registry serves it): the mode that tracks several barcodes at
// once; the data capture context it runs in sets its context.
package com.belritra.datacapture.barcode.tracking.capture;

import app.capture.context.CaptureContext;
import app.capture.context.DataCaptureMode;

import com.belritra.datacapture.barcode.tracking.internal.module.capture.NativeBarcodeTracking;

public final class BarcodeTracking implements DataCaptureMode {
    private final NativeBarcodeTracking impl = new NativeBarcodeTracking();
    private CaptureContext context;

    public NativeBarcodeTracking getImpl() {
        return impl;
    }

    public CaptureContext getContext() {
        return context;
    }

    @Override
    public void setContext(CaptureContext context) {
        this.context = context;
    }
}
