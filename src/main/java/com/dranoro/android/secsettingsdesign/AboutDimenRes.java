/*
 * Resource ids that AboutLayout reads as the minimum and maximum button width fractions.
 */
package com.dranoro.android.secsettingsdesign;

public final class AboutDimenRes {
    public static final int about_button_width_max = 2131296256;
    public static final int about_button_width_min = 2131296257;
}
