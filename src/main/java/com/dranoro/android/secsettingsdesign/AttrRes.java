package com.dranoro.android.secsettingsdesign;

/** The theme attribute that names AboutLayout's default style, from the generated R. */
public final class AttrRes {
    public static final int stdAboutLayoutStyle = R.attr.stdAboutLayoutStyle;
}
