// Stand-in for the capture SDK's engine (not rebuilt): a thread that the engine made and can stop.
package com.belritra.internal.sdk.bar;

public abstract class HandlerThread {
    public abstract void quitSafely();
}
