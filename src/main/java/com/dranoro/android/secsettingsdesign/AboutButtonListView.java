/*
 * A ListView that is neither focusable, clickable nor enabled as a list, so only the buttons in
 * its rows take input, and that sizes itself to show every row at once. Dividers are removed and
 * their height reused as the gap between rows.
 */
package com.dranoro.android.secsettingsdesign;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class AboutButtonListView extends ListView {
    public AboutButtonListView(Context context) {
        this(context, null);
    }

    public AboutButtonListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AboutButtonListView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public AboutButtonListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setFocusable(false);
        setFocusableInTouchMode(false);
        setClickable(false);
        setEnabled(false);
        setDivider(null);
        setDividerHeight(context.getResources().getDimensionPixelOffset(DimensionResources.std_about_button_list_inner_padding));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with the largest height so every item is shown without scrolling inside the list
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(View.MEASURED_SIZE_MASK, Integer.MIN_VALUE));
        // Copying the measured height into the layout params makes the parent lay the list out at
        // its full content height.
        getLayoutParams().height = getMeasuredHeight();
    }
}
