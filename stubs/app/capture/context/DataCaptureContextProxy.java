// Stand-in for the capture SDK (no registry serves it): what CaptureContext hands on to the engine
// through its DataCaptureContextProxyAdapter.
package app.capture.context;

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture;
import com.belritra.datacapture.core.source.FrameSource;

public interface DataCaptureContextProxy {
    NativeDataCaptureContext impl();

    NativeWrappedFuture addModeAsyncWrapped(DataCaptureMode mode);

    NativeWrappedFuture removeModeAsyncWrapped(DataCaptureMode mode);

    NativeWrappedFuture removeAllModesAsyncWrapped();

    NativeWrappedFuture setFrameSourceAsyncWrapped(FrameSource frameSource);

    void setDataCaptureContext(CaptureContext dataCaptureContext);
}
