/*
 * Keeps one process-wide Android Context in a static field behind a singleton. setAppContext must
 * be called before getAppContext, which returns the stored context or throws Kotlin's
 * uninitialized-property exception while the field is still null.
 */
package app.scan.bridge;

import android.annotation.SuppressLint;
import android.content.Context;

import app.scan.api.ScanApi;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("StaticFieldLeak")
public final class AppContextHolder implements ScanApi {
    public static Context applicationContext;
    public static final AppContextHolder INSTANCE = new AppContextHolder();

    private AppContextHolder() {
    }

    public final void setAppContext(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "<set-?>");
        applicationContext = context;
    }

    public final Context getAppContext() {
        Context context = applicationContext;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
        // Never reached, because the call above always throws; it only satisfies the compiler's
        // need for a return or throw.
        throw null;
    }
}
