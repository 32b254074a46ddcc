// Stand-in for the capture SDK (no registry serves it): the view that shows what a data capture
// context sees, with the overlays and the controls (the torch switch) added to it: it paints the
// overlays and hands them the taps on it.
package com.belritra.datacapture.core.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.capture.context.CaptureContext;

import com.belritra.datacapture.core.ui.overlay.DataCaptureOverlay;

import com.belritra.datacapture.core.internal.module.ui.control.ControlLayout;
import com.belritra.datacapture.core.ui.control.Control;

import java.util.ArrayList;
import java.util.List;

public final class DataCaptureView extends FrameLayout {
    private final CaptureContext dataCaptureContext;
    private final List<DataCaptureOverlay> overlays = new ArrayList<>();
    private ControlLayout controls;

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

    /** Shows the control in the top-left corner; a torch control switches the context's camera. */
    public void addControl(Control control) {
        if (controls == null) {
            controls = new ControlLayout(getContext());
            addView(controls, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        controls.onFrameSourceChanged(dataCaptureContext == null ? null : dataCaptureContext.getFrameSource());
        controls.addControl(control);
    }

    public void addOverlay(DataCaptureOverlay overlay) {
        if (!overlays.contains(overlay)) {
            overlays.add(overlay);
            overlay._dataCaptureOverlayImpl().setOnChanged(this::postInvalidate);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (DataCaptureOverlay overlay : overlays) {
            overlay._dataCaptureOverlayImpl().draw(canvas, getWidth(), getHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            for (DataCaptureOverlay overlay : overlays) {
                overlay._dataCaptureOverlayImpl().onTap(event.getX(), event.getY(), getWidth(), getHeight());
            }
        }
        return true;
    }
}
