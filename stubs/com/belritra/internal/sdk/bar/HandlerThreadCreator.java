// Stand-in for the capture SDK's engine (not rebuilt): how the engine asks the platform for a
// thread that runs its work.
package com.belritra.internal.sdk.bar;

public abstract class HandlerThreadCreator {
    public abstract HandlerThread create(String name, Callable function);
}
