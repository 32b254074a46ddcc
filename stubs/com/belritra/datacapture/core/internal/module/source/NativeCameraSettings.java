// Stand-in for the capture SDK's engine (not rebuilt): camera settings as the engine holds them.
package com.belritra.datacapture.core.internal.module.source;

public final class NativeCameraSettings {
}
