// Stand-in for the capture SDK's engine (not rebuilt): told of each frame the engine context
// processes.
package com.belritra.datacapture.core.internal.sdk.capture;

import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData;

public interface NativeDataCaptureContextFrameListener {
    void onFrameStarted(NativeDataCaptureContext context, NativeFrameData frameData);

    void onFrameFinished(NativeDataCaptureContext context, NativeFrameData frameData);
}
