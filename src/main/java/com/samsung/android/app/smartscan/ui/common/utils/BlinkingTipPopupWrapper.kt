/*
 * Wraps a Samsung tip popup so that only one is on screen at a time, and can add a second small
 * popup with an animated vector drawable centered over the anchor view. The companion factory
 * builds a wrapper and attaches the optional drawable, dismiss callback and follow-up callback.
 * show() closes any previously shown wrapper before showing this one. When the tip reports the
 * dismissed state, the listener stops the blink animation, clears the shared instance, runs the
 * dismiss callback, and posts the follow-up callback 500 ms later on the anchor.
 */
package com.samsung.android.app.smartscan.ui.common.utils

import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.annotation.DrawableRes
import com.samsung.android.app.smartscan.R
import com.samsung.android.widget.SemTipPopup

class BlinkingTipPopupWrapper(anchor: View, text: String) {
    private val mBlinkingTipPopup: BlinkingTipPopup = BlinkingTipPopup(anchor)
    private var mDismissAction: (() -> Unit)? = null
    private var mNextAction: (() -> Unit)? = null

    init {
        val context = anchor.context

        mBlinkingTipPopup.setExpanded(true)
        mBlinkingTipPopup.setBackgroundColor(context.getColor(R.color.smartTip_background))
        mBlinkingTipPopup.setMessage(text)
        mBlinkingTipPopup.setOnStateChangeListener(object : SemTipPopup.OnStateChangeListener {
            override fun onStateChanged(state: Int) {
                if (state == SemTipPopup.STATE_DISMISSED) {
                    mBlinkingTipPopup.dismissBlinkPopup()
                    // Resetting the shared instance means a later show() won't try to clear a
                    // wrapper that is already gone.
                    instance = null
                    mDismissAction?.invoke()
                    mNextAction?.let {
                        // The follow-up runs through the anchor's message queue 500 ms later,
                        // after this tip has finished dismissing.
                        anchor.postDelayed({ it.invoke() }, 500)
                    }
                }
            }
        })
    }

    /**
     * The listener is removed before the forced dismissal, so a popup replaced by a newer one
     * skips its own dismiss and follow-up callbacks.
     */
    private fun clear() {
        mBlinkingTipPopup.setOnStateChangeListener(null)
        mBlinkingTipPopup.dismiss(false)
    }

    fun setAction(actionText: CharSequence, listener: View.OnClickListener) {
        mBlinkingTipPopup.setAction(actionText, listener)
    }

    fun setBlinkDrawable(@DrawableRes drawableId: Int) {
        mBlinkingTipPopup.setBlinkDrawable(drawableId)
    }

    fun setDismissAction(action: () -> Unit) {
        mDismissAction = action
    }

    fun setNextAction(action: () -> Unit) {
        mNextAction = action
    }

    fun show(direction: Int) {
        // The previous wrapper must be cleared before the shared instance is overwritten;
        // otherwise it could no longer be reached to close it.
        instance?.clear()
        instance = this
        mBlinkingTipPopup.show(direction)
    }

    private class BlinkingTipPopup(private val mParentView: View) : SemTipPopup(mParentView) {

        private var mBlinkAnimDrawable: AnimatedVectorDrawable? = null
        private val mContext: Context = mParentView.context

        private var mPositionX: Int = 0
        private var mPositionY: Int = 0
        private var mBlinkPopup: PopupWindow? = null

        /**
         * Overriding dismiss means every dismissal path of the tip also closes the blink popup.
         */
        override fun dismiss(withAnimation: Boolean) {
            dismissBlinkPopup()
            super.dismiss(withAnimation)
        }

        fun dismissBlinkPopup() {
            mBlinkAnimDrawable?.stop()
            mBlinkPopup?.dismiss()
        }

        fun setBlinkDrawable(@DrawableRes drawableId: Int) {
            val drawable =
                mContext.getDrawable(drawableId) as AnimatedVectorDrawable
            // The anchor's current window position and size are used, so the anchor must already
            // be laid out when this is called.
            val location = IntArray(2)
            mParentView.getLocationInWindow(location)
            // For example, an anchor at x=100 with width 40 and a drawable width of 24 gives
            // 100+20-12=108, which centers the drawable horizontally on the anchor.
            mPositionX = location[0] + mParentView.width / 2 - drawable.intrinsicWidth / 2
            mPositionY = location[1] + mParentView.height / 2 - drawable.intrinsicHeight / 2
            val view = ImageView(mContext)
            view.setImageDrawable(drawable)
            mBlinkAnimDrawable = drawable
            mBlinkPopup = PopupWindow(view, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }

        override fun show(direction: Int) {
            // Point the tip at the top edge (0) or bottom edge (2, 3) of the blinking drawable
            mBlinkAnimDrawable?.let {
                when (direction) {
                    0 -> {
                        // Continuing the example, the target x is 108+12=120, which is the
                        // anchor's horizontal center.
                        setTargetPosition(mPositionX + it.intrinsicWidth / 2, mPositionY)
                    }

                    2 -> {
                        setTargetPosition(mPositionX + it.intrinsicWidth / 2, mPositionY + it.intrinsicHeight)
                    }

                    3 -> {
                        setTargetPosition(mPositionX + it.intrinsicWidth / 2, mPositionY + it.intrinsicHeight)
                    }

                    else -> {}
                }
            }
            // The tip is shown first. The blink popup is then placed at the window coordinates of
            // the drawable's top-left corner computed in setBlinkDrawable.
            super.show(direction)
            mBlinkAnimDrawable?.start()
            mBlinkPopup?.showAtLocation(mParentView, Gravity.NO_GRAVITY, mPositionX, mPositionY)
        }
    }

    companion object {
        /**
         * Shared by all wrappers, and holds the one whose tip was shown most recently and not yet
         * dismissed.
         */
        private var instance: BlinkingTipPopupWrapper? = null

        fun createTipPopup(
            anchor: View,
            text: String,
            @DrawableRes blinkDrawable: Int? = null,
            dismissAction: (() -> Unit)? = null,
            nextAction: (() -> Unit)? = null
        ): BlinkingTipPopupWrapper {
            val tipPopup = BlinkingTipPopupWrapper(anchor, text)
            blinkDrawable?.let {
                tipPopup.setBlinkDrawable(blinkDrawable)
            }
            dismissAction?.let {
                tipPopup.setDismissAction(it)
            }
            nextAction?.let {
                tipPopup.setNextAction(it)
            }
            return tipPopup
        }
    }
}
