// Stand-in for the capture SDK (no registry serves it; named as the code names it): the public
// side of an engine gesture listener.
package com.belritra.datacapture.core.internal.module.ui;

public final class b_2 {
    private final NativeGestureListener impl;

    public b_2(NativeGestureListener impl) {
        this.impl = impl;
    }
}
