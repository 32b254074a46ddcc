package com.dranoro.android.secsettingsdesign;

/**
 * Resource ids of the min and max button width fractions read by updateButtonWidths.
 */
public final class AboutDimenRes {
    public static final int about_button_width_max = R.fraction.about_button_width_max;
    public static final int about_button_width_min = R.fraction.about_button_width_min;
}
