// Stand-in for the capture SDK (no registry serves it; named as the code names it): gives the
// engine the app's assets.
package com.belritra.datacapture.core.internal.sdk.capture;

import android.content.res.AssetManager;

public final class a_2 {
    private final AssetManager assets;

    public a_2(AssetManager assets) {
        this.assets = assets;
    }
}
