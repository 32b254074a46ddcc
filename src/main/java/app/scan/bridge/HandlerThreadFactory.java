package app.scan.bridge;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import com.belritra.internal.sdk.bar.Callable;
import com.belritra.internal.sdk.bar.HandlerThread;
import com.belritra.internal.sdk.bar.HandlerThreadCreator;

@Metadata(d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001:\u0002\t\nB\u0005\u00a2\u0006\u0002\u0010\u0002J\u0018\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0016\u00a8\u0006\u000b", d2 = {"Lcom/belritra/datacapture/core/internal/sdk/ThreadCreatorImpl;", "Lcom/belritra/internal/sdk/bar/HandlerThreadCreator;", "()V", "create", "Lcom/belritra/internal/sdk/bar/HandlerThread;", "name", "", "function", "Lcom/belritra/internal/sdk/bar/Callable;", "AndroidThread", "BarThread", "sdc-core-android_release"}, mv = {1, 1, 16})
public final class HandlerThreadFactory extends HandlerThreadCreator {

    static final class CallableLooperThread extends android.os.HandlerThread {
        private final Callable callable;

        @Override // android.os.HandlerThread
        protected final void onLooperPrepared() {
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
            this.thread = new CallableLooperThread(name, function);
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
