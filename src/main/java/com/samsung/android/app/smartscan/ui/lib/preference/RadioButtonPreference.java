/*
 * Builds a preference row that shows a radio button in place of a checkbox and sends taps on that
 * button to a listener instead of toggling on row clicks. The constructors set custom row and
 * widget layouts and pick a default style through getAttr. Flags and the listener are stored in
 * fields and applied in onBindViewHolder. Because of this, most changes appear only at the next
 * bind. Appendix visibility is the exception and also updates the currently bound view.
 */
package com.samsung.android.app.smartscan.ui.lib.preference;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;
import androidx.preference.CheckBoxPreference;

import com.samsung.android.app.smartscan.R;

public class RadioButtonPreference extends CheckBoxPreference {

    private OnClickListener mOnRadioClickListener = null;
    private View appendix;
    /**
     * -1 means no visibility was requested, so binding keeps the layout's own value.
     */
    private int appendixVisibility = -1;
    private boolean mIconVisibility = true;
    private boolean mCheckboxEnabled = true;

    public RadioButtonPreference(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
        setWidgetLayoutResource(R.layout.preference_widget_radiobutton);
        setLayoutResource(R.layout.preference_radio);
        setIconSpaceReserved(false);
    }

    /**
     * Returns attr when the theme resolves it to a resource and fallbackAttr otherwise; for
     * example, a theme without R.attr.preferenceStyle gives resourceId 0, so
     * android.R.attr.preferenceStyle becomes the default style.
     */
    public static int getAttr(Context context, int attr, int fallbackAttr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId == 0 ? fallbackAttr : attr;
    }

    public RadioButtonPreference(Context context, AttributeSet attrs) {
        this(context, attrs, getAttr(context, R.attr.preferenceStyle,
                android.R.attr.preferenceStyle));
    }

    public RadioButtonPreference(Context context) {
        this(context, null);
    }

    @Override
    public void onClick() {
        // Clicking the preference does not toggle its checked state.
    }

    /**
     * Receives the preference itself, so one listener can serve several rows in a group.
     */
    public interface OnClickListener {
        void onRadioButtonClicked(RadioButtonPreference preference);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder viewHolder) {
        super.onBindViewHolder(viewHolder);
        // The widget layout must give its android.R.id.checkbox view the RadioButton type, or this
        // cast fails.
        RadioButton checkbox = (RadioButton) viewHolder.findViewById(android.R.id.checkbox);
        if (checkbox != null) {
            checkbox.setEnabled(mCheckboxEnabled);
            if (mCheckboxEnabled && mOnRadioClickListener != null) {
                // Fires on every checked-state change of the button, in either direction.
                checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        mOnRadioClickListener.onRadioButtonClicked(RadioButtonPreference.this);
                    }
                });
                checkbox.setClickable(true);
            } else {
                // With the button disabled or no listener set, no listener is attached and the
                // background is removed.
                checkbox.setBackground(null);
            }
        }
        View summary = viewHolder.findViewById(R.id.summary_container);
        if (summary != null) {
            // The summary container is hidden when the summary is null or empty.
            summary.setVisibility(TextUtils.isEmpty(getSummary()) ? View.GONE : View.VISIBLE);
            // The appendix view is kept so setAppendixVisibility can update it directly, and the
            // stored value is applied again on each bind.
            appendix = viewHolder.findViewById(R.id.appendix);
            if (appendix != null && appendixVisibility != -1) {
                appendix.setVisibility(appendixVisibility);
            }
        }
        TextView title = (TextView) viewHolder.findViewById(android.R.id.title);
        if (title != null) {
            // Titles wrap onto at most three lines instead of being cut to one.
            title.setSingleLine(false);
            title.setMaxLines(3);
        }
    }

    /**
     * Updates the bound view at once, if there is one, and records the value for later binds.
     */
    public void setAppendixVisibility(int visibility) {
        if (appendix != null) appendix.setVisibility(visibility);
        appendixVisibility = visibility;
    }

    /**
     * Takes effect only when the row is bound again.
     */
    public void setEnableCheckbox(boolean enable) {
        mCheckboxEnabled = enable;
    }

    public void setIconVisibility(boolean visible) {
        mIconVisibility = visible;
    }

    public void setOnRadioClickListener(OnClickListener listener) {
        mOnRadioClickListener = listener;
    }
}
