// Stand-in for the capture SDK's engine (not rebuilt): the tracking overlay of the engine: as its
// mode's session updates it asks its listener for the brush of each newly tracked barcode and keeps
// it while the code stays tracked, paints each code's box in its brush, and tells its listener of a
// tap on a code's box.
package com.belritra.datacapture.barcode.tracking.internal.module.ui.overlay;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.belritra.datacapture.barcode.tracking.internal.module.capture.NativeBarcodeTracking;
import com.belritra.datacapture.barcode.tracking.internal.module.data.NativeTrackedBarcode;
import com.belritra.datacapture.core.internal.sdk.common.graphics.NativeColor;
import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay;
import com.belritra.datacapture.core.internal.sdk.ui.style.NativeBrush;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NativeBarcodeTrackingBasicOverlay extends NativeDataCaptureOverlay {
    private final NativeBarcodeTracking mode;
    private NativeBarcodeTrackingBasicOverlayListener listener;
    private NativeBrush brush = defaultBrush();
    /** The codes tracked in the last frame, each with its brush (null: not painted). */
    private volatile Map<NativeTrackedBarcode, NativeBrush> tracked = new LinkedHashMap<>();
    private volatile float frameWidth = 1;
    private volatile float frameHeight = 1;

    private NativeBarcodeTrackingBasicOverlay(NativeBarcodeTracking mode) {
        this.mode = mode;
    }

    /** Translucent white fill with a white outline. */
    public static NativeBrush defaultBrush() {
        return new NativeBrush(new NativeColor(1f, 1f, 1f, 0.3f), new NativeColor(1f, 1f, 1f, 1f), 1f);
    }

    public static NativeBarcodeTrackingBasicOverlay create(NativeBarcodeTracking mode) {
        NativeBarcodeTrackingBasicOverlay overlay = new NativeBarcodeTrackingBasicOverlay(mode);
        mode.addOverlay(overlay);
        return overlay;
    }

    public void setListener(NativeBarcodeTrackingBasicOverlayListener listener) {
        this.listener = listener;
    }

    public NativeBrush getBrush() {
        return brush;
    }

    public void setBrush(NativeBrush brush) {
        this.brush = brush;
    }

    /** The mode's session updated: these codes are tracked in a frame of this size. */
    public void onSessionUpdated(List<NativeTrackedBarcode> barcodes, int width, int height) {
        Map<Integer, NativeBrush> kept = new HashMap<>();
        tracked.forEach((barcode, barcodeBrush) -> kept.put(barcode.getIdentifier(), barcodeBrush));
        Map<NativeTrackedBarcode, NativeBrush> now = new LinkedHashMap<>();
        for (NativeTrackedBarcode barcode : barcodes) {
            NativeBarcodeTrackingBasicOverlayListener current = listener;
            now.put(barcode, kept.containsKey(barcode.getIdentifier()) ? kept.get(barcode.getIdentifier())
                    : current == null ? brush : current.brushForTrackedBarcode(this, barcode));
        }
        frameWidth = width;
        frameHeight = height;
        tracked = now;
        changed();
    }

    @Override
    public void draw(Canvas canvas, int width, int height) {
        Paint paint = new Paint();
        for (Map.Entry<NativeTrackedBarcode, NativeBrush> entry : tracked.entrySet()) {
            NativeBrush barcodeBrush = entry.getValue();
            if (barcodeBrush == null) {
                continue;
            }
            RectF box = entry.getKey().getBarcode().getLocation();
            RectF shown = new RectF(box.left * width / frameWidth, box.top * height / frameHeight,
                    box.right * width / frameWidth, box.bottom * height / frameHeight);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colorOf(barcodeBrush.getFillColor()));
            canvas.drawRect(shown, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(barcodeBrush.getStrokeWidth());
            paint.setColor(colorOf(barcodeBrush.getStrokeColor()));
            canvas.drawRect(shown, paint);
        }
    }

    @Override
    public void onTap(float x, float y, int width, int height) {
        NativeBarcodeTrackingBasicOverlayListener current = listener;
        for (NativeTrackedBarcode barcode : tracked.keySet()) {
            if (current != null && barcode.getBarcode().getLocation().contains(x * frameWidth / width, y * frameHeight / height)) {
                current.onTrackedBarcodeTapped(this, barcode);
            }
        }
    }

    private static int colorOf(NativeColor color) {
        return Color.argb(color.getA(), color.getR(), color.getG(), color.getB());
    }
}
