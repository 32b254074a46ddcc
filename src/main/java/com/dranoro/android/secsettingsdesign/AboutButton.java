/*
 * Holds one button's data for AboutLayout: type picks its list (1 app update, 2 web link), and id
 * becomes both the button's view id and the key for removing or enabling it. The enabled flag,
 * true by default, is the only field that can change.
 */
package com.dranoro.android.secsettingsdesign;

import android.view.View;

public class AboutButton {
    private View.OnClickListener clickListener;
    private boolean enabled = true;
    private int id;
    private CharSequence text;
    private int type;

    public AboutButton(int type, int id, CharSequence text, View.OnClickListener clickListener) {
        this.id = id;
        this.text = text;
        this.type = type;
        this.clickListener = clickListener;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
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
