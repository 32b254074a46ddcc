/*
 * Re-exports AboutLayout's styleable array and its attribute indices from the generated R as
 * public constants, so code outside that class can read AboutLayout's styled attributes.
 */
package com.dranoro.android.secsettingsdesign;

/** AboutLayout's styleable attributes, from the generated R. */
public final class StyleableRes {
    /**
     * Pass this array when obtaining styled attributes; each index constant below picks its value
     * out of the result.
     */
    public static final int[] stdAboutLayout = R.styleable.stdAboutLayout;
    public static final int stdAboutLayout_stdAboutAppNameTextColor = R.styleable.stdAboutLayout_stdAboutAppNameTextColor;
    public static final int stdAboutLayout_stdAboutAppVersionTextColor = R.styleable.stdAboutLayout_stdAboutAppVersionTextColor;
    public static final int stdAboutLayout_stdAboutAppUpdateButtonTextColor = R.styleable.stdAboutLayout_stdAboutAppUpdateButtonTextColor;
    public static final int stdAboutLayout_stdAboutAppUpdateButtonBackgroundColor = R.styleable.stdAboutLayout_stdAboutAppUpdateButtonBackgroundColor;
}
