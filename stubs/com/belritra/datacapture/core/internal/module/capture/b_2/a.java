// Stand-in for the capture SDK (no registry serves it; named as the code names it): the app
// identifiers that the engine context is created with (the app's package name).
package com.belritra.datacapture.core.internal.module.capture.b_2;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public final class a {
    private a() {
    }

    public static List<String> a(Context context) {
        return Collections.singletonList(context.getPackageName());
    }
}
