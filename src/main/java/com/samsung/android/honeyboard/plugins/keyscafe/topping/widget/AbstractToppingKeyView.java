/*
 * Base class for a whole key: a ConstraintLayout that receives a ToppingKeyViewModel for its
 * background and a ToppingTouchInfo for touch position and action. Both setters are abstract, so a
 * concrete subclass from PluginTopping.createKeyView must handle each.
 */
package com.samsung.android.honeyboard.plugins.keyscafe.topping.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.honeyboard.plugins.annotations.ProvidesInterface;
import com.samsung.android.honeyboard.plugins.annotations.Since;
import com.samsung.android.honeyboard.plugins.keyscafe.topping.touch.ToppingTouchInfo;
import com.samsung.android.honeyboard.plugins.keyscafe.topping.viewmodel.ToppingKeyViewModel;

@ProvidesInterface(version = AbstractToppingKeyView.VERSION)
public abstract class AbstractToppingKeyView extends ConstraintLayout {
    public static final int VERSION = 1;
    public static final int API_VERSION = VERSION;

    /**
     * The three constructors pass straight to ConstraintLayout, covering creation in code,
     * inflation from XML attributes, and inflation with a default style.
     */
    public AbstractToppingKeyView(Context context) {
        super(context);
    }

    public AbstractToppingKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractToppingKeyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Here the view model carries only the background drawable plus the shared state and
     * visibility.
     */
    @Since(api = API_VERSION)
    public abstract void setViewModel(ToppingKeyViewModel viewModel);

    /**
     * Touch info arrives through its own setter rather than inside the view model, so position and
     * action can be passed without a new background drawable.
     */
    @Since(api = API_VERSION)
    public abstract void setTouchInfo(ToppingTouchInfo touchInfo);
}
