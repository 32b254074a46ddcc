/*
 * Supplies an icon key's drawable, tint colour and accessibility description, on top of the state
 * and visibility shared through ToppingViewModel.
 */
package com.samsung.android.honeyboard.plugins.keyscafe.topping.viewmodel;

import android.graphics.drawable.Drawable;

import com.samsung.android.honeyboard.plugins.annotations.ProvidesInterface;
import com.samsung.android.honeyboard.plugins.annotations.Since;

@ProvidesInterface(version = ToppingKeyIconViewModel.VERSION)
public interface ToppingKeyIconViewModel extends ToppingViewModel {
    int VERSION = 1;
    int API_VERSION = VERSION;

    @Since(api = API_VERSION)
    Drawable getSource();

    @Since(api = API_VERSION)
    int getTintColor();

    /**
     * AbstractToppingKeyIconView.setViewModel receives this model.
     */
    @Since(api = API_VERSION)
    String getContentDescription();
}
