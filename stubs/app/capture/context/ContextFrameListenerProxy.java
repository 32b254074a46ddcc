// Stand-in for the capture SDK (no registry serves it): turns the engine context's frame callbacks
// into DataCaptureContextFrameListener calls on the public context.
package app.capture.context;

import app.scan.bridge.NativeWrappers;

import com.belritra.datacapture.common.proxy.cache.ProxyCache;
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContextFrameListener;
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData;

import kotlin.jvm.internal.DefaultConstructorMarker;

final class ContextFrameListenerProxy implements NativeDataCaptureContextFrameListener {
    private final DataCaptureContextFrameListener listener;
    private final CaptureContext context;

    ContextFrameListenerProxy(DataCaptureContextFrameListener listener, CaptureContext context,
            ProxyCache proxyCache, int mask, DefaultConstructorMarker marker) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onFrameStarted(NativeDataCaptureContext impl, NativeFrameData frameData) {
        listener.onFrameStarted(context, NativeWrappers.INSTANCE.toFrameData(frameData));
    }

    @Override
    public void onFrameFinished(NativeDataCaptureContext impl, NativeFrameData frameData) {
        listener.onFrameFinished(context, NativeWrappers.INSTANCE.toFrameData(frameData));
    }
}
