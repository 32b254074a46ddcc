// Stand-in for the capture SDK (no registry serves it; named as the code names it): reads the
// device's id (Settings.Secure.ANDROID_ID, "" when there is none).
package com.belritra.datacapture.core.internal.module.d;

import android.content.Context;
import android.provider.Settings;

public final class a_2 {
    private final Context context;

    public a_2(Context context) {
        this.context = context;
    }

    public String a() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
