// Stand-in for the capture SDK's engine (not rebuilt): what the engine context tells the public
// context.
package com.belritra.datacapture.core.internal.sdk.capture;

import com.belritra.datacapture.core.internal.sdk.common.NativeContextStatus;

public interface NativeDataCaptureContextListener {
    void onFrameSourceChanged(NativeDataCaptureContext context, Object frameSource);

    void onModeAdded(NativeDataCaptureContext context, Object mode);

    void onModeRemoved(NativeDataCaptureContext context, Object mode);

    void onObservationStarted(NativeDataCaptureContext context);

    void onStatusChanged(NativeDataCaptureContext context, NativeContextStatus status);
}
