/*
 * Exposes one touch sample to a key view: its X and Y position and an integer action code.
 */
package com.samsung.android.honeyboard.plugins.keyscafe.topping.touch;

import com.samsung.android.honeyboard.plugins.annotations.ProvidesInterface;
import com.samsung.android.honeyboard.plugins.annotations.Since;

@ProvidesInterface(version = ToppingTouchInfo.VERSION)
public interface ToppingTouchInfo {
    int VERSION = 1;
    int API_VERSION = VERSION;

    /**
     * NO_ACTION and NO_TOUCH both equal -1, as an int and a float, for when no action or position
     * applies.
     */
    int NO_ACTION = -1;
    float NO_TOUCH = -1;

    @Since(api = API_VERSION)
    float getTouchPosX();

    @Since(api = API_VERSION)
    float getTouchPosY();

    @Since(api = API_VERSION)
    int getAction();
}
