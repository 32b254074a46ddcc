// Stand-in for the capture SDK (no registry serves it): the control that switches the camera's
// torch, shown as a FlashlightView.
package com.belritra.datacapture.core.ui.control;

import android.content.Context;

import com.belritra.datacapture.core.internal.module.ui.control.FlashlightView;

public final class TorchControl implements Control {
    private final FlashlightView view;

    public TorchControl(Context context) {
        view = new FlashlightView(context);
    }

    public FlashlightView getView() {
        return view;
    }
}
