// Stand-in for the capture SDK's engine (not rebuilt): the result of an engine operation. The
// stand-in engine finishes each operation at once, so a continuation runs when it is attached.
package com.belritra.datacapture.core.internal.sdk.common.async;

public final class NativeWrappedFuture {
    private final boolean result;

    public NativeWrappedFuture(boolean result) {
        this.result = result;
    }

    public void then(NativeBoolCallable callable) {
        callable.run(result);
    }
}
