/*
 * Base for the preview that PluginTopping.createPreview returns. It is a TextView that, unlike the
 * key label, declares no setViewModel, so whatever it shows must come through TextView's own API
 * or subclass code.
 */
package com.samsung.android.honeyboard.plugins.keyscafe.topping.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.samsung.android.honeyboard.plugins.annotations.ProvidesInterface;

@ProvidesInterface(version = AbstractToppingPreview.VERSION)
public abstract class AbstractToppingPreview extends TextView {
    public static final int VERSION = 1;
    public static final int API_VERSION = VERSION;

    /**
     * The three constructors mirror the other widgets and pass straight to TextView.
     */
    public AbstractToppingPreview(Context context) {
        super(context);
    }

    public AbstractToppingPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractToppingPreview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
