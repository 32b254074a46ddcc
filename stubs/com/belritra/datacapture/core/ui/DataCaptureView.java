// Stand-in for the capture SDK (no registry serves it): the view that shows what a data capture
// context sees, with the overlays added to it.
package com.belritra.datacapture.core.ui;

import android.content.Context;
import android.widget.FrameLayout;

import app.capture.context.CaptureContext;

import com.belritra.datacapture.core.ui.overlay.DataCaptureOverlay;

import java.util.ArrayList;
import java.util.List;

public final class DataCaptureView extends FrameLayout {
    private final CaptureContext dataCaptureContext;
    private final List<DataCaptureOverlay> overlays = new ArrayList<>();

    private DataCaptureView(Context context, CaptureContext dataCaptureContext) {
        super(context);
        this.dataCaptureContext = dataCaptureContext;
    }

    public static DataCaptureView newInstance(Context context, CaptureContext dataCaptureContext) {
        return new DataCaptureView(context, dataCaptureContext);
    }

    public CaptureContext getDataCaptureContext() {
        return dataCaptureContext;
    }

    public void addOverlay(DataCaptureOverlay overlay) {
        if (!overlays.contains(overlay)) {
            overlays.add(overlay);
        }
    }
}
