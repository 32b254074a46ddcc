/*
 * Builds an about screen view: the constructor inflates a layout as its only direct child, reads
 * colours from style attributes, finds the inner views, attaches two button lists and then
 * arranges everything for the current screen. Buttons sit in two lists, app update (type 1) and
 * web link (type 2), each held by a ButtonAdapter that shares the ArrayList stored in this view.
 * Adding or removing a button and each configuration change rerun updateLayoutForScreen, which
 * picks one or two panes from the screen size in dp and then gives every button one common width.
 * Name, version and notice text are kept in fields and pushed to their views by updateAppInfoText.
 */
package com.dranoro.android.secsettingsdesign;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import java.util.ArrayList;

public class AboutLayout extends LinearLayout {
    /**
     * Zero means no resource id has been set; any non-zero id wins over appName.
     */
    private int appNameResId = 0;
    private CharSequence appName;
    private int appNameTextColor;
    private Space appInfoBottomSpace;
    private Space appInfoTopSpace;
    private LinearLayout appInfoLayout;
    private TextView appNameView;
    private CharSequence appVersionNotice;
    private TextView appVersionNoticeView;
    private CharSequence appVersionText;
    private int appVersionTextColor;
    private TextView appVersionView;
    private ButtonAdapter appUpdateAdapter;
    /**
     * The same list object the app update adapter holds, so a change through either is seen by
     * both.
     */
    private ArrayList<AboutButton> appUpdateButtons;
    private ListView appUpdateButtonList;
    private LinearLayout bodyLayout;
    private Space contentBottomSpace;
    private FrameLayout contentLayout;
    private ViewGroup contentParent;
    private Space contentTopSpace;
    private Context context;
    private ViewStub footerStub;
    private LinearLayout leftPane;
    private ProgressBar versionCheckingProgressBar;
    private ListView webLinkButtonList;
    /**
     * Shared with webLinkAdapter in the same way; its size decides whether the right pane gets any
     * width.
     */
    private ArrayList<AboutButton> webLinkButtons;
    private ButtonAdapter webLinkAdapter;
    private LinearLayout rightPane;
    private View rootView;
    /**
     * Used only for type 1 buttons, together with updateButtonTextColor.
     */
    private int updateButtonBackgroundColor;
    private int updateButtonTextColor;

    /**
     * Adapter over a shared list of AboutButton; a buttonWidth of -1 or 0 lets each button wrap
     * its text, while a positive value fixes every button to that many pixels.
     */
    public class ButtonAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<AboutButton> buttons;
        private int buttonWidth = -1;
        private LayoutInflater inflater;

        public ButtonAdapter(Context context, ArrayList<AboutButton> buttons) {
            this.context = context;
            this.buttons = buttons;
            this.inflater = LayoutInflater.from(context);
        }

        public void addButton(AboutButton button) {
            this.buttons.add(button);
        }

        public void setButtonWidth(int buttonWidth) {
            this.buttonWidth = buttonWidth;
        }

        @Override
        public int getCount() {
            return this.buttons.size();
        }

        @Override
        public AboutButton getItem(int position) {
            return this.buttons.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The button id doubles as the row id, which updateButtonWidths casts back to an int
            // to find the button view in a row.
            return this.buttons.get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused, so no row keeps
            // state from another button.
            View view = this.inflater.inflate(LayoutResources.about_button, null);
            Button button = view.findViewById(IdResources.std_about_button);
            // Giving the view the button's id is what lets updateButtonWidths find it with
            // findViewById.
            button.setId(this.buttons.get(position).getId());
            int width = this.buttonWidth;
            if (width > 0) {
                button.setWidth(width);
            } else {
                // With no positive width the button is reset to wrap content, which is how
                // updateButtonWidths measures natural widths after setting the width to 0.
                button.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            button.setText(this.buttons.get(position).getText());
            button.setOnClickListener(this.buttons.get(position).getClickListener());
            button.setEnabled(this.buttons.get(position).isEnabled());
            // Type 1 buttons get the update colours and drop to 40 percent opacity when disabled;
            // web link buttons keep the inflated style.
            if (this.buttons.get(position).getType() == 1) {
                button.setAlpha(this.buttons.get(position).isEnabled() ? 1.0f : 0.4f);
                button.setTextColor(AboutLayout.this.updateButtonTextColor);
                button.setBackgroundTintList(ColorStateList.valueOf(AboutLayout.this.updateButtonBackgroundColor));
            }
            return view;
        }

        /**
         * Returns true once a button with the id has been found and removed; false means the list
         * is unchanged.
         */
        public boolean removeButtonById(int id) {
            boolean result = false;
            for (int i = 0; i < this.buttons.size(); i++) {
                if (id == this.buttons.get(i).getId()) {
                    this.buttons.remove(i);
                    result = true;
                }
            }
            return result;
        }

        /**
         * Applies the flag to each button with the id and returns whether any matched, so the
         * caller refreshes the list only when something changed.
         */
        public boolean setButtonEnabledById(int id, boolean enabled) {
            boolean result = false;
            for (int i = 0; i < this.buttons.size(); i++) {
                if (id == this.buttons.get(i).getId()) {
                    this.buttons.get(i).setEnabled(enabled);
                    result = true;
                }
            }
            return result;
        }
    }

    // Picks single or twin pane layout and the body side margin from the screen size in dp
    private void updateLayoutForScreen() {
        boolean twinPane;
        float newBodyLayoutMarginStartEndRatio;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Pixels divided by density give dp, e.g. 1080 px at density 2.625 is 411 dp, below 480,
        // so one pane with no side margin.
        int dpWidth = (int) (((float) screenWidth) / dm.density);
        int dpHeight = (int) (((float) screenHeight) / dm.density);
        if (dpWidth < 480) {
            newBodyLayoutMarginStartEndRatio = 0.0f;
            twinPane = false;
        } else if (dpWidth < 685) {
            // From 480 dp up to 960 dp two panes are used only in landscape, where dp width
            // exceeds dp height.
            twinPane = dpWidth > dpHeight;
            newBodyLayoutMarginStartEndRatio = 0.0f;
        } else if (dpWidth < 960) {
            twinPane = dpWidth > dpHeight;
            // A 5 percent side margin is added only when taller than 411 dp, e.g. 800 x 500 dp
            // gets two panes and a 0.05 ratio.
            newBodyLayoutMarginStartEndRatio = dpHeight > 411 ? 0.05f : 0.0f;
        } else if (dpWidth < 1920) {
            // From 960 dp up to 1920 dp two panes always show with a 12.5 percent margin on each
            // side; at 1920 dp or wider the margin is 25 percent.
            newBodyLayoutMarginStartEndRatio = 0.125f;
            twinPane = true;
        } else if (dpWidth < 1920) {
            newBodyLayoutMarginStartEndRatio = 0.0f;
            twinPane = false;
        } else {
            newBodyLayoutMarginStartEndRatio = 0.25f;
            twinPane = true;
        }
        // Stays 1 unless two panes show web links, and it also scales the available button width
        // computed at the end.
        float leftPaneWeight = 1.0f;
        if (twinPane) {
            this.bodyLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            this.bodyLayout.setOrientation(HORIZONTAL);
            this.bodyLayout.setWeightSum(1.0f);
            float rightPaneWeight = 0.5f;
            // With no web link buttons the right pane gets weight 0, so the left pane fills the
            // row alone.
            if (this.webLinkAdapter != null && this.webLinkAdapter.getCount() > 0) {
                leftPaneWeight = 0.5f;
            } else {
                rightPaneWeight = 0.0f;
            }
            // Zero width lets the weights share the row, and -1 is MATCH_PARENT height.
            this.leftPane.setLayoutParams(new LayoutParams(0, -1, leftPaneWeight));
            this.leftPane.setGravity(Gravity.CENTER);
            this.rightPane.setLayoutParams(new LayoutParams(0, -1, rightPaneWeight));
            this.rightPane.setGravity(Gravity.CENTER);
            // Two panes centre their content, so the spacer views are hidden.
            this.appInfoTopSpace.setVisibility(View.GONE);
            this.appInfoBottomSpace.setVisibility(View.GONE);
            this.contentTopSpace.setVisibility(View.GONE);
            this.contentBottomSpace.setVisibility(View.GONE);
        } else {
            this.bodyLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            this.bodyLayout.setOrientation(VERTICAL);
            this.leftPane.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            this.leftPane.setGravity(Gravity.CENTER_HORIZONTAL);
            this.rightPane.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            this.rightPane.setGravity(Gravity.CENTER_HORIZONTAL);
            this.appInfoTopSpace.setVisibility(View.VISIBLE);
            // In one pane the spacers scale with screen height: 7 percent above and below the app
            // info, e.g. 168 px each on a 2400 px tall screen, and 5 percent, 120 px there, under
            // the content.
            this.appInfoTopSpace.getLayoutParams().height = (int) (((float) screenHeight) * 0.07f);
            this.appInfoBottomSpace.setVisibility(View.VISIBLE);
            this.appInfoBottomSpace.getLayoutParams().height = (int) (((float) screenHeight) * 0.07f);
            this.contentTopSpace.setVisibility(View.VISIBLE);
            // Zero height with weight 1 makes this spacer stretch over leftover height instead of
            // taking a fixed share of the screen.
            this.contentTopSpace.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
            this.contentBottomSpace.setVisibility(View.VISIBLE);
            this.contentBottomSpace.getLayoutParams().height = (int) (((float) screenHeight) * 0.05f);
        }
        // The ratio becomes padding in pixels on both sides, e.g. 2560 px x 0.125 = 320 px each
        // side.
        int bodyLayoutMargin = (int) (((float) screenWidth) * newBodyLayoutMarginStartEndRatio);
        this.bodyLayout.setPadding(bodyLayoutMargin, 0, bodyLayoutMargin, 0);
        // The pane gets its weight share of the width left after both side paddings. Examples
        // above: 2560 x 0.5 x (1 - 0.25) = 960 px, and 1080 x 1 x (1 - 0) = 1080 px.
        int newButtonContentWidth = (int) (((float) screenWidth) * leftPaneWeight * (1.0f - (newBodyLayoutMarginStartEndRatio * 2)));
        updateButtonWidths(newButtonContentWidth);
    }

    /**
     * Reads back from the view, so after an empty name is set the earlier text is still returned.
     */
    public CharSequence getAppNameText() {
        return this.appNameView.getText();
    }

    public CharSequence getAppVersionNoticeText() {
        return this.appVersionNoticeView.getText();
    }

    public CharSequence getAppVersionText() {
        return this.appVersionView.getText();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The screen size may have changed, so panes, spacers and button widths are all
        // recomputed.
        updateLayoutForScreen();
    }

    /**
     * Stores the value and reapplies all three texts; this name shows only while no resource id is
     * set.
     */
    public void setAppNameText(CharSequence appName) {
        this.appName = appName;
        updateAppInfoText();
    }

    public void setAppNameText(int appNameResId) {
        this.appNameResId = appNameResId;
        updateAppInfoText();
    }

    public void setAppVersionNoticeText(CharSequence appVersionNotice) {
        this.appVersionNotice = appVersionNotice;
        updateAppInfoText();
    }

    public void setAppVersionText(CharSequence appVersionText) {
        this.appVersionText = appVersionText;
        updateAppInfoText();
    }

    private void updateAppInfoText() {
        // After a non-zero id is set, later text names are stored but not shown; with id 0, an
        // empty or null name leaves the view's current text in place.
        int nameResId = this.appNameResId;
        if (nameResId != 0) {
            this.appNameView.setText(nameResId);
        } else if (!TextUtils.isEmpty(this.appName)) {
            this.appNameView.setText(this.appName);
        }
        this.appNameView.setTextColor(this.appNameTextColor);
        // An empty or null version or notice hides its view rather than leaving a blank line.
        if (TextUtils.isEmpty(this.appVersionText)) {
            this.appVersionView.setVisibility(View.GONE);
        } else {
            this.appVersionView.setVisibility(View.VISIBLE);
            this.appVersionView.setText(this.appVersionText);
        }
        this.appVersionView.setTextColor(this.appVersionTextColor);
        if (TextUtils.isEmpty(this.appVersionNotice)) {
            this.appVersionNoticeView.setVisibility(View.GONE);
        } else {
            this.appVersionNoticeView.setVisibility(View.VISIBLE);
            this.appVersionNoticeView.setText(this.appVersionNotice);
        }
        // The notice shares the version colour; there is no separate notice colour.
        this.appVersionNoticeView.setTextColor(this.appVersionTextColor);
    }

    /**
     * Calls the superclass addView directly because the override below would redirect the child
     * into contentParent.
     */
    private void addChildView(View child) {
        super.addView(child, -1, generateDefaultLayoutParams());
    }

    // Views added from outside go into the content area of the inflated layout
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // While contentParent is null, added children are dropped without error.
        ViewGroup viewGroup = this.contentParent;
        if (viewGroup != null) {
            viewGroup.addView(child, index, params);
        }
    }

    public AboutLayout(Context context) {
        this(context, null);
    }

    public AboutLayout(Context context, AttributeSet attrs) {
        // Uses the stdAboutLayoutStyle theme attribute as the default style so themes can restyle
        // the layout.
        this(context, attrs, AttrRes.stdAboutLayoutStyle);
    }

    public AboutLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public AboutLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        // Inflated with attachToRoot false and added through addChildView, so it becomes the only
        // direct child instead of going through the overridden addView.
        this.rootView = LayoutInflater.from(context).inflate(LayoutResources.about_layout, this, false);
        this.contentParent = this.rootView.findViewById(IdResources.std_layout_content);
        addChildView(this.rootView);
        // Must run after the root is attached, because it finds views through this view's
        // hierarchy; updateLayoutForScreen then needs the panes, spacers and adapters it sets up.
        readStyleAttributes(attrs, defStyleAttr);
        updateLayoutForScreen();
    }

    // Gives all buttons of both lists the same width, at least the widest button, within the min and max fractions
    private void updateButtonWidths(int availableWidth) {
        // The whole pass is skipped while either adapter is still null.
        ButtonAdapter buttonAdapter = this.appUpdateAdapter;
        if (buttonAdapter != null && this.webLinkAdapter != null) {
            // Resetting to 0 makes getView build wrap-content buttons, so the measures below are
            // natural widths rather than the previous common width.
            buttonAdapter.setButtonWidth(0);
            this.webLinkAdapter.setButtonWidth(0);
            // getFraction with base 1 returns the plain fraction; with fractions of 0.3 and 0.6 of
            // 1000 px, a widest button of 420 px gives every button 420, one of 700 px is cut to
            // 600, and when all are narrower than 300 they all get 300.
            int minWidth = (int) (((float) availableWidth) * getResources().getFraction(AboutDimenRes.about_button_width_min, 1, 1));
            int maxWidth = (int) (((float) availableWidth) * getResources().getFraction(AboutDimenRes.about_button_width_max, 1, 1));
            for (int i = 0; i < this.appUpdateAdapter.getCount(); i++) {
                ListView listView = this.appUpdateButtonList;
                Button child = (Button) this.appUpdateAdapter.getView(i, null, listView).findViewById((int) this.appUpdateAdapter.getItemId(i));
                // measure(0, 0) passes UNSPECIFIED for both sizes, giving the width the text
                // needs.
                child.measure(0, 0);
                int buttonWidth = child.getMeasuredWidth();
                if (buttonWidth > minWidth) {
                    minWidth = buttonWidth;
                }
            }
            for (int i = 0; i < this.webLinkAdapter.getCount(); i++) {
                ListView listView = this.webLinkButtonList;
                Button child = (Button) this.webLinkAdapter.getView(i, null, listView).findViewById((int) this.webLinkAdapter.getItemId(i));
                child.measure(0, 0);
                int buttonWidth = child.getMeasuredWidth();
                if (buttonWidth > minWidth) {
                    minWidth = buttonWidth;
                }
            }
            // The maximum wins when it conflicts with the widest button, so no button exceeds the
            // max fraction.
            if (minWidth > maxWidth) {
                minWidth = maxWidth;
            }
            // Both lists get the same width so their buttons line up; notifying makes the rows
            // redraw with it.
            this.appUpdateAdapter.setButtonWidth(minWidth);
            this.webLinkAdapter.setButtonWidth(minWidth);
            this.appUpdateAdapter.notifyDataSetChanged();
            this.webLinkAdapter.notifyDataSetChanged();
        }
    }

    private void readStyleAttributes(AttributeSet attrs, int defStyleAttr) {
        Resources resources = getResources();
        // Colours come from the view's attributes or style, falling back to light colour
        // resources.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableRes.stdAboutLayout, defStyleAttr, 0);
        this.appNameTextColor = typedArray.getColor(StyleableRes.stdAboutLayout_stdAboutAppNameTextColor, resources.getColor(ColorResources.std_about_app_name_text_color_light));
        this.appVersionTextColor = typedArray.getColor(StyleableRes.stdAboutLayout_stdAboutAppVersionTextColor, resources.getColor(ColorResources.std_about_app_version_text_color_light));
        this.updateButtonTextColor = typedArray.getColor(StyleableRes.stdAboutLayout_stdAboutAppUpdateButtonTextColor, resources.getColor(ColorResources.std_about_app_update_button_text_color));
        // The update button background falls back to the theme's colorPrimaryDark, or to 0, a
        // transparent colour, if the theme does not define it.
        TypedArray themeArray = getContext().obtainStyledAttributes(new int[]{android.R.attr.colorPrimaryDark});
        this.updateButtonBackgroundColor = typedArray.getColor(StyleableRes.stdAboutLayout_stdAboutAppUpdateButtonBackgroundColor, themeArray.getColor(0, 0));
        themeArray.recycle();
        typedArray.recycle();
        // Found from this view, which reaches into the inflated root added in the constructor.
        this.bodyLayout = findViewById(IdResources.std_layout_body);
        this.leftPane = findViewById(IdResources.std_about_layout_left_pane);
        this.rightPane = findViewById(IdResources.std_about_layout_right_pane);
        this.appInfoTopSpace = findViewById(IdResources.std_layout_app_info_empty_view_top);
        this.appInfoLayout = findViewById(IdResources.std_layout_app_info);
        this.appNameView = findViewById(IdResources.std_app_name);
        this.appVersionView = findViewById(IdResources.std_app_version);
        this.appVersionNoticeView = findViewById(IdResources.std_app_version_notice);
        this.appInfoBottomSpace = findViewById(IdResources.std_layout_app_info_empty_view_bottom);
        this.contentTopSpace = findViewById(IdResources.std_layout_content_empty_view_top);
        this.contentLayout = findViewById(IdResources.std_layout_content);
        this.contentBottomSpace = findViewById(IdResources.std_layout_content_empty_view_bottom);
        this.footerStub = findViewById(IdResources.std_layout_footer);
        this.webLinkButtonList = findViewById(IdResources.std_web_link_button_list);
        this.appUpdateButtonList = findViewById(IdResources.std_app_update_button_list);
        this.versionCheckingProgressBar = findViewById(IdResources.std_app_version_checking_progress_bar);
        // Each adapter wraps the list field it is given, so the field and the adapter always hold
        // the same buttons.
        this.appUpdateButtons = new ArrayList<>();
        this.appUpdateAdapter = new ButtonAdapter(this.context, this.appUpdateButtons);
        this.appUpdateButtonList.setAdapter(this.appUpdateAdapter);
        this.webLinkButtons = new ArrayList<>();
        this.webLinkAdapter = new ButtonAdapter(this.context, this.webLinkButtons);
        this.webLinkButtonList.setAdapter(this.webLinkAdapter);
        // The first pass applies the text colours and hides the version and notice lines while
        // they are empty.
        updateAppInfoText();
    }

    // Type 1 buttons go to the app update list, type 2 to the web link list
    public void addButton(AboutButton button) {
        // Buttons of other types are ignored; the layout is recomputed because the web link count
        // changes the pane weights and any new button can widen the common width.
        if (1 == button.getType()) {
            this.appUpdateAdapter.addButton(button);
            this.appUpdateAdapter.notifyDataSetChanged();
            updateLayoutForScreen();
        } else if (2 == button.getType()) {
            this.webLinkAdapter.addButton(button);
            this.webLinkAdapter.notifyDataSetChanged();
            updateLayoutForScreen();
        }
    }

    /**
     * The layout is recomputed only when something was removed; unknown types or ids do nothing.
     */
    public void removeButton(int type, int id) {
        if (type == 1) {
            if (this.appUpdateAdapter.removeButtonById(id)) {
                this.appUpdateAdapter.notifyDataSetChanged();
                updateLayoutForScreen();
            }
        } else if (type == 2 && this.webLinkAdapter.removeButtonById(id)) {
            this.webLinkAdapter.notifyDataSetChanged();
            updateLayoutForScreen();
        }
    }

    /**
     * Enabling changes no text, so only the list is refreshed and button widths are kept.
     */
    public void setButtonEnabled(int type, int id, boolean enabled) {
        if (type == 1) {
            if (this.appUpdateAdapter.setButtonEnabledById(id, enabled)) {
                this.appUpdateAdapter.notifyDataSetChanged();
            }
        } else if (type == 2 && this.webLinkAdapter.setButtonEnabledById(id, enabled)) {
            this.webLinkAdapter.notifyDataSetChanged();
        }
    }

    public void showVersionCheckingProgressBar(boolean show) {
        // 0 and 8 are View.VISIBLE and View.GONE, so hiding also removes the bar from the layout.
        this.versionCheckingProgressBar.setVisibility(show ? 0 : 8);
    }
}
