package com.dranoro.android.secsettingsdesign;

/**
 * Single constant, taken from the generated R.
 */
public final class MenuResources {
    public static final int about_menu = R.menu.about_menu;
};
