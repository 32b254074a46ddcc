package app.barcode.tracking.overlay;

import app.core.ui.overlay.DataCaptureOverlay;

/**
 * Adds no members; the overlay can be handled through DataCaptureOverlay alone.
 */
public interface BarcodeTrackingBasicOverlayProxy extends DataCaptureOverlay {}
