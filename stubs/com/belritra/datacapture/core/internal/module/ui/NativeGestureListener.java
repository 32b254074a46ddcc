// Stand-in for the capture SDK's engine (not rebuilt): the engine's gesture listener.
package com.belritra.datacapture.core.internal.module.ui;

public interface NativeGestureListener {
}
