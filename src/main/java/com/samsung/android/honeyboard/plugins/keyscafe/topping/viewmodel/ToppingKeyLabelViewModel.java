/*
 * Supplies a label key's text, text colour, typeface and maximum text size, on top of the state
 * and visibility shared through ToppingViewModel.
 */
package com.samsung.android.honeyboard.plugins.keyscafe.topping.viewmodel;

import android.graphics.Typeface;

import com.samsung.android.honeyboard.plugins.annotations.ProvidesInterface;
import com.samsung.android.honeyboard.plugins.annotations.Since;

@ProvidesInterface(version = ToppingKeyLabelViewModel.VERSION)
public interface ToppingKeyLabelViewModel extends ToppingViewModel {
    int VERSION = 1;
    int API_VERSION = VERSION;

    /**
     * Because the return type is CharSequence, styled spans can be passed as well as plain
     * strings.
     */
    @Since(api = API_VERSION)
    CharSequence getText();

    @Since(api = API_VERSION)
    int getTextColor();

    @Since(api = API_VERSION)
    Typeface getFont();

    @Since(api = API_VERSION)
    int getMaxTextSize();
}
