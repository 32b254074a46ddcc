/*
 * Attaches completion handlers to a NativeWrappedFuture. Each method wraps its handler in a
 * boolean-callable adapter and passes that adapter to then(). The runnable form drops the result,
 * while the consumer form forwards it.
 */
package app.scan.bridge.util;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture;

public final class WrappedFutureExtensionsKt {
    public static final Unit andThenRunnable(NativeWrappedFuture nativeWrappedFuture, Runnable runnable) {
        Intrinsics.checkParameterIsNotNull(nativeWrappedFuture, "$this$andThen");
        // A null runnable attaches nothing and returns null instead of Unit.INSTANCE, so callers
        // can tell nothing was registered.
        if (runnable == null) {
            return null;
        }
        // The adapter discards the future's boolean, so the runnable cannot tell how the future
        // completed.
        nativeWrappedFuture.then(new RunnableBoolCallable(runnable));
        return Unit.INSTANCE;
    }

    public static final Unit andThenConsumer(NativeWrappedFuture nativeWrappedFuture, com.belritra.datacapture.core.common.a.a_2<? super Boolean> callback) {
        Intrinsics.checkParameterIsNotNull(nativeWrappedFuture, "$this$andThen");
        // The same rule as above applies: a null callback registers nothing and gives null, while
        // the future itself must still be non-null.
        if (callback == null) {
            return null;
        }
        nativeWrappedFuture.then(new AsyncBoolCallable(callback));
        return Unit.INSTANCE;
    }
}
