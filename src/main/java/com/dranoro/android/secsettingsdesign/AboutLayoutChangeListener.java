package com.dranoro.android.secsettingsdesign;

import android.view.View;

/**
 * Keeps the about body at least as tall as the scroll view that holds it, so the body's spacers
 * can push the buttons to the bottom of the screen.
 */
class AboutLayoutChangeListener implements View.OnLayoutChangeListener {
    private final AboutActivity mActivity;

    AboutLayoutChangeListener(AboutActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        AboutLayout layout = mActivity.mAboutLayout;
        // Acts only when the height changed, so setting the minimum cannot loop.
        if (layout == null || bottom - top == oldBottom - oldTop) {
            return;
        }
        layout.setMinimumHeight(bottom - top - v.getPaddingTop() - v.getPaddingBottom());
    }
}
