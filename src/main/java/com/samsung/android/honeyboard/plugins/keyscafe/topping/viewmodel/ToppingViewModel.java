/*
 * Base of the three key view models, giving each its state and visibility as ints whose values
 * this interface does not itself define.
 */
package com.samsung.android.honeyboard.plugins.keyscafe.topping.viewmodel;

import com.samsung.android.honeyboard.plugins.annotations.ProvidesInterface;
import com.samsung.android.honeyboard.plugins.annotations.Since;

@ProvidesInterface(version = ToppingViewModel.VERSION)
public interface ToppingViewModel {
    int VERSION = 1;
    int API_VERSION = VERSION;

    @Since(api = API_VERSION)
    int getState();

    @Since(api = API_VERSION)
    int getVisible();
}
