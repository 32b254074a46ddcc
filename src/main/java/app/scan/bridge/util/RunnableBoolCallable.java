/*
 * Adapts a Runnable to a native boolean completion; andThenRunnable builds it.
 */
package app.scan.bridge.util;

import com.belritra.datacapture.core.internal.sdk.common.async.NativeBoolCallable;

public final class RunnableBoolCallable extends NativeBoolCallable {
    private Runnable runnable;

    @Override
    public final void run(boolean result) {
        // The boolean result is ignored; callers that need it use AsyncBoolCallable instead.
        this.runnable.run();
    }

    RunnableBoolCallable(Runnable runnable) {
        this.runnable = runnable;
    }
}
