// Stand-in for the capture SDK's engine (not rebuilt): one camera frame as the engine holds it.
package com.belritra.datacapture.core.internal.sdk.data;

public class NativeFrameData {
}
