package app.scan.bridge.util;

import c.H;
import c.f.b.m;

import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture;

public final class WrappedFutureExtensionsKt {
    public static final H andThenRunnable(NativeWrappedFuture nativeWrappedFuture, Runnable runnable) {
        m.d(nativeWrappedFuture, "$this$andThen");
        // A null runnable attaches nothing and returns null instead of H.a, so callers can tell
        // nothing was registered.
        if (runnable == null) {
            return null;
        }
        nativeWrappedFuture.then(new RunnableBoolCallable(runnable));
        return H.a;
    }

    public static final H andThenConsumer(NativeWrappedFuture nativeWrappedFuture, com.belritra.datacapture.core.common.a.a_2<? super Boolean> callback) {
        m.d(nativeWrappedFuture, "$this$andThen");
        // Same rule for a null callback.
        if (callback == null) {
            return null;
        }
        nativeWrappedFuture.then(new AsyncBoolCallable(callback));
        return H.a;
    }
}
