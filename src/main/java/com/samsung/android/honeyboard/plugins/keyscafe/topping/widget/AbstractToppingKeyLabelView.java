/*
 * Base class for a plugin-drawn key label: a TextView that a subclass fills from a
 * ToppingKeyLabelViewModel in setViewModel. PluginTopping.createKeyLabelView returns an instance
 * of a concrete subclass.
 */
package com.samsung.android.honeyboard.plugins.keyscafe.topping.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.samsung.android.honeyboard.plugins.annotations.ProvidesInterface;
import com.samsung.android.honeyboard.plugins.annotations.Since;
import com.samsung.android.honeyboard.plugins.keyscafe.topping.viewmodel.ToppingKeyLabelViewModel;

@ProvidesInterface(version = AbstractToppingKeyLabelView.VERSION)
public abstract class AbstractToppingKeyLabelView extends TextView {
    public static final int VERSION = 1;
    public static final int API_VERSION = VERSION;

    /**
     * The three constructors pass straight to TextView, covering creation in code, inflation from
     * XML attributes, and inflation with a default style.
     */
    public AbstractToppingKeyLabelView(Context context) {
        super(context);
    }

    public AbstractToppingKeyLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractToppingKeyLabelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The subclass maps the text, colour, typeface and maximum size onto this TextView itself.
     */
    @Since(api = API_VERSION)
    public abstract void setViewModel(ToppingKeyLabelViewModel viewModel);
}
