/*
 * Creates threads for the SDK that each run a given Callable once on their own Android looper
 * thread. create builds a SafeHandlerThread, whose constructor builds and starts a
 * CallableLooperThread, so the caller gets a thread that is already running. The callable runs on
 * that new thread as soon as its looper is prepared. quitSafely on the wrapper is forwarded to the
 * Android thread. An InterruptedException from that call is caught and passed to a().
 */
package app.scan.bridge;

import kotlin.jvm.internal.Intrinsics;

import com.belritra.internal.sdk.bar.Callable;
import com.belritra.internal.sdk.bar.HandlerThread;
import com.belritra.internal.sdk.bar.HandlerThreadCreator;

public final class HandlerThreadFactory extends HandlerThreadCreator {

    static final class CallableLooperThread extends android.os.HandlerThread {
        /**
         * Runs once per thread start, on the looper thread itself.
         */
        private final Callable callable;

        @Override // android.os.HandlerThread
        protected final void onLooperPrepared() {
            // Android calls this after Looper.prepare and before Looper.loop, so the callable can
            // build Handlers on this looper, but any messages it posts are handled only after it
            // returns.
            super.onLooperPrepared();
            this.callable.run();
        }

        public CallableLooperThread(String name, Callable function) {
            super(name);
            Intrinsics.checkParameterIsNotNull(name, "name");
            Intrinsics.checkParameterIsNotNull(function, "function");
            this.callable = function;
        }
    }

    static final class SafeHandlerThread extends com.belritra.internal.sdk.bar.HandlerThread {
        private final android.os.HandlerThread thread;

        @Override // com.belritra.internal.sdk.bar.HandlerThread
        public final void quitSafely() {
            try {
                // Never runs; lets the compiler accept the InterruptedException handler.
                if (false) {
                    throw (InterruptedException) null;
                }
                this.thread.quitSafely();
            } catch (InterruptedException e) {
                com.belritra.datacapture.core.internal.module.c.a_2.a(e);
            }
        }

        public SafeHandlerThread(String name, Callable function) {
            super();
            Intrinsics.checkParameterIsNotNull(name, "name");
            Intrinsics.checkParameterIsNotNull(function, "function");
            // The Android thread is owned solely by this wrapper; quitSafely reaches it only
            // through this field.
            this.thread = new CallableLooperThread(name, function);
            // Starting here means the callable runs without any further call; building a wrapper
            // always spawns a thread.
            this.thread.start();
        }
    }

    @Override
    public final HandlerThread create(String name, Callable function) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(function, "function");
        return new SafeHandlerThread(name, function);
    }
}
