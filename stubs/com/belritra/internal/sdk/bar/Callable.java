// Stand-in for the capture SDK's engine (not rebuilt): work that the engine runs on a thread.
package com.belritra.internal.sdk.bar;

public abstract class Callable {
    public abstract void run();
}
