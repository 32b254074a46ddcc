// Stand-in for the capture SDK (no registry serves it): an image button that is on or off; a tap
// flips it and tells the toggle listener. The state shows as the view's selected state.
package com.belritra.datacapture.core.internal.module.ui.control;

import android.content.Context;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ToggleImageView extends ImageView {
    private Function1<? super Boolean, Unit> onToggleListener;

    public ToggleImageView(Context context) {
        super(context);
        setOnClickListener(v -> {
            setToggled(!isSelected());
            if (onToggleListener != null) {
                onToggleListener.invoke(isSelected());
            }
        });
    }

    public final void setToggled(boolean toggled) {
        setSelected(toggled);
    }

    public final void setOnToggleListener(Function1<? super Boolean, Unit> listener) {
        onToggleListener = listener;
    }
}
