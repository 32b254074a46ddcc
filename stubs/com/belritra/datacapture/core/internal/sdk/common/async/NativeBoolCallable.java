// Stand-in for the capture SDK's engine (not rebuilt): a continuation that receives the boolean
// result of an engine operation.
package com.belritra.datacapture.core.internal.sdk.common.async;

public abstract class NativeBoolCallable {
    public abstract void run(boolean result);
}
