// Stand-in for the capture SDK (no registry serves it): turns the engine context's callbacks into
// DataCaptureContextListener calls on the public context.
package app.capture.context;

import com.belritra.datacapture.common.proxy.cache.ProxyCache;
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContextListener;
import com.belritra.datacapture.core.internal.sdk.common.NativeContextStatus;
import com.belritra.datacapture.core.common.ContextStatus;
import com.belritra.datacapture.core.source.FrameSource;

import kotlin.jvm.internal.DefaultConstructorMarker;

final class ContextListenerProxy implements NativeDataCaptureContextListener {
    private final DataCaptureContextListener listener;
    private final CaptureContext context;

    ContextListenerProxy(DataCaptureContextListener listener, CaptureContext context, ProxyCache proxyCache,
            int mask, DefaultConstructorMarker marker) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onFrameSourceChanged(NativeDataCaptureContext impl, Object frameSource) {
        listener.onFrameSourceChanged(context, (FrameSource) frameSource);
    }

    @Override
    public void onModeAdded(NativeDataCaptureContext impl, Object mode) {
        listener.onModeAdded(context, (DataCaptureMode) mode);
    }

    @Override
    public void onModeRemoved(NativeDataCaptureContext impl, Object mode) {
        listener.onModeRemoved(context, (DataCaptureMode) mode);
    }

    @Override
    public void onObservationStarted(NativeDataCaptureContext impl) {
        listener.onObservationStarted(context);
    }

    @Override
    public void onStatusChanged(NativeDataCaptureContext impl, NativeContextStatus status) {
        listener.onStatusChanged(context, new ContextStatus(status));
    }
}
