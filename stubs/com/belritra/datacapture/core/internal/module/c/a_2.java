// Stand-in for the capture SDK (no registry serves it; named as the code names it): where the
// SDK reports an error that it catches: the log.
package com.belritra.datacapture.core.internal.module.c;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    public static void a(Throwable error) {
        Log.e("DataCapture", "caught error", error);
    }
}
