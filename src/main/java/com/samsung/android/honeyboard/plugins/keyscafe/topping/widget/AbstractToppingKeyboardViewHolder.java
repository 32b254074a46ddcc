/*
 * Base for the container that PluginTopping.createKeyboardViewHolder returns. It is a
 * ConstraintLayout that declares no abstract methods, yet as an abstract class it still needs a
 * concrete subclass to be created.
 */
package com.samsung.android.honeyboard.plugins.keyscafe.topping.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.honeyboard.plugins.annotations.ProvidesInterface;

@ProvidesInterface(version = AbstractToppingKeyboardViewHolder.VERSION)
public abstract class AbstractToppingKeyboardViewHolder extends ConstraintLayout {
    public static final int VERSION = 1;
    public static final int API_VERSION = VERSION;

    /**
     * Each constructor only forwards to ConstraintLayout, so all layout behaviour comes from the
     * subclass.
     */
    public AbstractToppingKeyboardViewHolder(Context context) {
        super(context);
    }

    public AbstractToppingKeyboardViewHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractToppingKeyboardViewHolder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
