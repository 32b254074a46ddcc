// Stand-in for the capture SDK (no registry serves it): the public side of the engine's tracking
// overlay: its engine overlay and its brush.
package app.barcode.tracking.overlay;

import app.scan.bridge.NativeWrappers;

import com.belritra.datacapture.barcode.tracking.internal.module.ui.overlay.NativeBarcodeTrackingBasicOverlay;
import com.belritra.datacapture.common.proxy.cache.ProxyCache;
import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay;
import com.belritra.datacapture.core.ui.style.Brush;

import kotlin.jvm.internal.DefaultConstructorMarker;

final class DataCaptureOverlayImpl {
    private final NativeBarcodeTrackingBasicOverlay impl;

    DataCaptureOverlayImpl(NativeBarcodeTrackingBasicOverlay impl, ProxyCache proxyCache, int mask,
            DefaultConstructorMarker marker) {
        this.impl = impl;
    }

    NativeDataCaptureOverlay getImpl() {
        return impl;
    }

    Brush getBrush() {
        return NativeWrappers.INSTANCE.fromNativeBrush(impl.getBrush());
    }

    void setBrush(Brush brush) {
        impl.setBrush(NativeWrappers.INSTANCE.toNativeBrush(brush));
    }
}
