// Stand-in for the capture SDK (no registry serves it): answers the engine overlay's questions
// through the public overlay listener, with one public proxy per engine object.
package app.barcode.tracking.overlay;

import app.scan.bridge.NativeWrappers;

import com.belritra.datacapture.barcode.tracking.data.TrackedBarcode;
import com.belritra.datacapture.barcode.tracking.internal.module.data.NativeTrackedBarcode;
import com.belritra.datacapture.barcode.tracking.internal.module.ui.overlay.NativeBarcodeTrackingBasicOverlay;
import com.belritra.datacapture.barcode.tracking.internal.module.ui.overlay.NativeBarcodeTrackingBasicOverlayListener;
import com.belritra.datacapture.common.proxy.cache.ProxyCache;
import com.belritra.datacapture.common.proxy.cache.ProxyCacheKt;
import com.belritra.datacapture.core.internal.sdk.ui.style.NativeBrush;
import com.belritra.datacapture.core.ui.style.Brush;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

final class BasicOverlayListenerAdapter implements NativeBarcodeTrackingBasicOverlayListener {
    private final BarcodeTrackingBasicOverlayListener listener;
    private final BarcodeTrackingBasicOverlay overlay;
    private final ProxyCache proxyCache;

    BasicOverlayListenerAdapter(BarcodeTrackingBasicOverlayListener listener, BarcodeTrackingBasicOverlay overlay,
            ProxyCache proxyCache, int mask, DefaultConstructorMarker marker) {
        this.listener = listener;
        this.overlay = overlay;
        this.proxyCache = (mask & 4) != 0 ? ProxyCacheKt.globalProxyCache() : proxyCache;
    }

    @Override
    public NativeBrush brushForTrackedBarcode(NativeBarcodeTrackingBasicOverlay impl, NativeTrackedBarcode barcode) {
        Brush brush = listener.brushForTrackedBarcode(overlayOf(impl), trackedBarcodeOf(impl, barcode));
        return brush == null ? null : NativeWrappers.INSTANCE.toNativeBrush(brush);
    }

    @Override
    public void onTrackedBarcodeTapped(NativeBarcodeTrackingBasicOverlay impl, NativeTrackedBarcode barcode) {
        listener.onTrackedBarcodeTapped(overlayOf(impl), trackedBarcodeOf(impl, barcode));
    }

    private BarcodeTrackingBasicOverlay overlayOf(NativeBarcodeTrackingBasicOverlay impl) {
        return (BarcodeTrackingBasicOverlay) proxyCache.getOrPut(
                JvmClassMappingKt.getKotlinClass(NativeBarcodeTrackingBasicOverlay.class), null, impl,
                new OverlayGetter(overlay));
    }

    private TrackedBarcode trackedBarcodeOf(NativeBarcodeTrackingBasicOverlay impl, NativeTrackedBarcode barcode) {
        return (TrackedBarcode) proxyCache.getOrPut(JvmClassMappingKt.getKotlinClass(NativeTrackedBarcode.class),
                null, barcode, new TrackedBarcodeConverter(this, impl, barcode));
    }
}
