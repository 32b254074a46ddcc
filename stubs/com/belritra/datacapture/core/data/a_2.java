// Stand-in for the capture SDK (no registry serves it; named as the code names it): a frame with
// its engine frame.
package com.belritra.datacapture.core.data;

import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData;

public interface a_2 extends FrameData {
    NativeFrameData a();
}
