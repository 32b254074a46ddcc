/*
 * Declares one int constant, about_menu, copied into each compiled reader.
 */
package com.dranoro.android.secsettingsdesign;

public final class MenuResources {
    public static final int about_menu = 2131623936;
};
