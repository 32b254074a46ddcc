// Stand-in for the capture SDK (no registry serves it): passes CaptureContext's calls on to the
// engine context.
package app.capture.context;

import com.belritra.datacapture.common.proxy.cache.ProxyCache;
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture;
import com.belritra.datacapture.core.source.FrameSource;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DataCaptureContextProxyAdapter implements DataCaptureContextProxy {
    private final NativeDataCaptureContext impl;

    /** The cache argument is not used: the engine hands back the modes themselves. */
    public DataCaptureContextProxyAdapter(NativeDataCaptureContext impl, ProxyCache proxyCache, int mask,
            DefaultConstructorMarker marker) {
        this.impl = impl;
    }

    @Override
    public NativeDataCaptureContext impl() {
        return impl;
    }

    @Override
    public NativeWrappedFuture addModeAsyncWrapped(DataCaptureMode mode) {
        return impl.addModeAsyncWrapped(mode);
    }

    @Override
    public NativeWrappedFuture removeModeAsyncWrapped(DataCaptureMode mode) {
        return impl.removeModeAsyncWrapped(mode);
    }

    @Override
    public NativeWrappedFuture removeAllModesAsyncWrapped() {
        return impl.removeAllModesAsyncWrapped();
    }

    @Override
    public NativeWrappedFuture setFrameSourceAsyncWrapped(FrameSource frameSource) {
        return impl.setFrameSourceAsyncWrapped(frameSource);
    }

    @Override
    public void setDataCaptureContext(CaptureContext dataCaptureContext) {
        // The engine context needs no way back to the CaptureContext that wraps it.
    }
}
