/*
 * Adds only a background drawable to the shared state and visibility; AbstractToppingKeyView takes
 * this model through its setViewModel.
 */
package com.samsung.android.honeyboard.plugins.keyscafe.topping.viewmodel;

import android.graphics.drawable.Drawable;

import com.samsung.android.honeyboard.plugins.annotations.ProvidesInterface;
import com.samsung.android.honeyboard.plugins.annotations.Since;

@ProvidesInterface(version = ToppingKeyViewModel.VERSION)
public interface ToppingKeyViewModel extends ToppingViewModel{
    int VERSION = 1;
    int API_VERSION = VERSION;

    @Since(api = API_VERSION)
    Drawable getBackgroundDrawable();
}
