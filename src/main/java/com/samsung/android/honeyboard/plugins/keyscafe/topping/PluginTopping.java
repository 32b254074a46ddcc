/*
 * Declares the plugin contract through which a Topping implementation supplies the keyboard's
 * drawing views. Five factory methods each return one of the abstract widget types, and the caller
 * then feeds data to those views through their setViewModel and setTouchInfo methods. The action
 * string and version constants identify the interface, and getApiVersion lets an implementation
 * report its own API level at run time.
 */
package com.samsung.android.honeyboard.plugins.keyscafe.topping;

import android.util.Printer;

import com.samsung.android.honeyboard.plugins.Plugin;
import com.samsung.android.honeyboard.plugins.annotations.Dependencies;
import com.samsung.android.honeyboard.plugins.annotations.DependsOn;
import com.samsung.android.honeyboard.plugins.annotations.ProvidesInterface;
import com.samsung.android.honeyboard.plugins.annotations.Since;
import com.samsung.android.honeyboard.plugins.keyscafe.topping.touch.ToppingTouchInfo;
import com.samsung.android.honeyboard.plugins.keyscafe.topping.viewmodel.ToppingKeyIconViewModel;
import com.samsung.android.honeyboard.plugins.keyscafe.topping.viewmodel.ToppingKeyLabelViewModel;
import com.samsung.android.honeyboard.plugins.keyscafe.topping.viewmodel.ToppingKeyViewModel;
import com.samsung.android.honeyboard.plugins.keyscafe.topping.viewmodel.ToppingViewModel;
import com.samsung.android.honeyboard.plugins.keyscafe.topping.widget.AbstractToppingKeyIconView;
import com.samsung.android.honeyboard.plugins.keyscafe.topping.widget.AbstractToppingKeyLabelView;
import com.samsung.android.honeyboard.plugins.keyscafe.topping.widget.AbstractToppingKeyView;
import com.samsung.android.honeyboard.plugins.keyscafe.topping.widget.AbstractToppingKeyboardViewHolder;
import com.samsung.android.honeyboard.plugins.keyscafe.topping.widget.AbstractToppingPreview;

/**
 * KeysCafe Topping plugin: creates the views used to draw the keyboard.
 */
@Dependencies (
        {
                // The list names every widget this interface returns and every view-model or touch
                // type those widgets take, including ToppingViewModel, which no widget names
                // directly but which all three key view models extend.
                @DependsOn(target = AbstractToppingKeyLabelView.class),
                @DependsOn(target = AbstractToppingKeyIconView.class),
                @DependsOn(target = AbstractToppingKeyView.class),
                @DependsOn(target = AbstractToppingKeyboardViewHolder.class),
                @DependsOn(target = AbstractToppingPreview.class),
                @DependsOn(target = ToppingKeyLabelViewModel.class),
                @DependsOn(target = ToppingKeyIconViewModel.class),
                @DependsOn(target = ToppingKeyViewModel.class),
                @DependsOn(target = ToppingViewModel.class),
                @DependsOn(target = ToppingTouchInfo.class),
        }
)
@ProvidesInterface(action = PluginTopping.ACTION, version = PluginTopping.VERSION)
public interface PluginTopping extends Plugin {
    // This action string is passed to ProvidesInterface together with VERSION on the interface
    // itself.
    String ACTION = "com.samsung.android.honeyboard.action.PLUGIN_KEYS_CAFE_TOPPING";
    int VERSION = 1;
    // Unlike the other interfaces here, where API_VERSION is defined as VERSION, this one is a
    // separate literal, though both equal 1.
    int API_VERSION = 1;

    // Each member carries Since(1), the same value as API_VERSION but written as a literal rather
    // than through the constant as the other files do.
    @Since(1)
    AbstractToppingKeyIconView createKeyIconView();
    @Since(1)
    AbstractToppingKeyLabelView createKeyLabelView();
    @Since(1)
    AbstractToppingKeyView createKeyView();
    @Since(1)
    AbstractToppingKeyboardViewHolder createKeyboardViewHolder();

    @Since(1)
    AbstractToppingPreview createPreview();

    // The implementation reports its API level here, which is separate from the compile-time
    // API_VERSION constant.
    @Since(1)
    int getApiVersion();

    // The body is empty by default, so implementations with nothing to print need not override it.
    @Since(1)
    default void dump(Printer writer) {}
}
