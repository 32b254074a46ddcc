package com.dranoro.android.secsettingsdesign;

import android.view.View;

/**
 * Data for one about button. Type 1 goes to the app update list and type 2 to the web links. The
 * id becomes the Button's view id. Enabled starts true.
 */
public class AboutButton {
    private View.OnClickListener clickListener;
    private boolean enabled = true;
    private int id;
    private CharSequence text;
    private int type;

    public AboutButton(int type2, int id2, CharSequence text2, View.OnClickListener clickListener2) {
        this.id = id2;
        this.text = text2;
        this.type = type2;
        this.clickListener = clickListener2;
    }

    public void setEnabled(boolean enabled2) {
        this.enabled = enabled2;
    }

    public int getId() {
        return this.id;
    }

    public CharSequence getText() {
        return this.text;
    }

    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public int getType() {
        return this.type;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
