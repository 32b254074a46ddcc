/*
 * Adapts a callback so that a native boolean completion passes the boxed result to its a();
 * andThenConsumer builds it.
 */
package app.scan.bridge.util;

import com.belritra.datacapture.core.internal.sdk.common.async.NativeBoolCallable;

public final class AsyncBoolCallable extends NativeBoolCallable {
    private com.belritra.datacapture.core.common.a.a_2<? super Boolean> callback;

    @Override
    public final void run(boolean result) {
        this.callback.a(Boolean.valueOf(result));
    }

    AsyncBoolCallable(com.belritra.datacapture.core.common.a.a_2<? super Boolean> callback) {
        this.callback = callback;
    }
}
