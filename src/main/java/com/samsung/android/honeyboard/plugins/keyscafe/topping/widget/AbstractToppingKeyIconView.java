/*
 * Base class for a plugin-drawn key icon: an ImageView that a subclass fills from a
 * ToppingKeyIconViewModel in setViewModel. PluginTopping.createKeyIconView returns an instance of
 * a concrete subclass.
 */
package com.samsung.android.honeyboard.plugins.keyscafe.topping.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.samsung.android.honeyboard.plugins.annotations.ProvidesInterface;
import com.samsung.android.honeyboard.plugins.annotations.Since;
import com.samsung.android.honeyboard.plugins.keyscafe.topping.viewmodel.ToppingKeyIconViewModel;

@ProvidesInterface(version = AbstractToppingKeyIconView.VERSION)
public abstract class AbstractToppingKeyIconView extends ImageView {
    public static final int VERSION = 1;
    public static final int API_VERSION = VERSION;

    /**
     * The three constructors pass straight to ImageView, covering creation in code, inflation from
     * XML attributes, and inflation with a default style.
     */
    public AbstractToppingKeyIconView(Context context) {
        super(context);
    }

    public AbstractToppingKeyIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractToppingKeyIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * This is the only abstract member, so the subclass decides how the source, tint colour and
     * content description reach the ImageView.
     */
    @Since(api = API_VERSION)
    public abstract void setViewModel(ToppingKeyIconViewModel viewModel);
}
