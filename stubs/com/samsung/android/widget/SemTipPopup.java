// Stand-in for the device maker's tip pop-up widget (not served by any registry): a PopupWindow
// with the message and an optional action button, shown at the target point (or under the parent
// view); dismissing it reports state 0 to the listener.
package com.samsung.android.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SemTipPopup {
    public interface OnStateChangeListener {
        void onStateChanged(int state);
    }

    public static final int STATE_DISMISSED = 0;
    public static final int STATE_EXPANDED = 1;

    private final View mParentView;
    private final PopupWindow mPopup;
    private final TextView mMessage;
    private final Button mAction;
    private OnStateChangeListener mListener;
    private int mTargetX = -1;
    private int mTargetY = -1;

    public SemTipPopup(View parentView) {
        mParentView = parentView;
        Context context = parentView.getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        mMessage = new TextView(context);
        mAction = new Button(context);
        mAction.setVisibility(View.GONE);
        content.addView(mMessage);
        content.addView(mAction);
        mPopup = new PopupWindow(content, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        mPopup.setOutsideTouchable(true);
        mPopup.setOnDismissListener(() -> {
            if (mListener != null) mListener.onStateChanged(STATE_DISMISSED);
        });
    }

    public void setExpanded(boolean expanded) {
        // The tip always shows its full message.
    }

    public void setBackgroundColor(int color) {
        mPopup.getContentView().setBackgroundColor(color);
    }

    public void setMessage(CharSequence message) {
        mMessage.setText(message);
    }

    public void setAction(CharSequence text, View.OnClickListener listener) {
        mAction.setText(text);
        mAction.setVisibility(View.VISIBLE);
        mAction.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss(true);
        });
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mListener = listener;
    }

    public void setTargetPosition(int x, int y) {
        mTargetX = x;
        mTargetY = y;
    }

    public boolean isShowing() {
        return mPopup.isShowing();
    }

    public void show(int direction) {
        int x = mTargetX;
        int y = mTargetY;
        if (x < 0 || y < 0) {
            int[] location = new int[2];
            mParentView.getLocationInWindow(location);
            x = location[0] + mParentView.getWidth() / 2;
            y = location[1] + (direction == 0 ? 0 : mParentView.getHeight());
        }
        if (mListener != null) mListener.onStateChanged(STATE_EXPANDED);
        mPopup.showAtLocation(mParentView, Gravity.NO_GRAVITY, x, y);
    }

    public void dismiss(boolean withAnimation) {
        if (mPopup.isShowing()) mPopup.dismiss();
    }
}
