/*
 * Runs a two-pane fragment layout. Fragments tagged "main" go into main_container and those tagged
 * "sub" into sub_container, and each is marked through SupportDoublePane so it knows it is shown
 * side by side. At construction the controller marks the fragments the manager already holds and
 * tells the main fragment when the back stack empties. It also wires the split bar so that
 * dragging it resizes both containers. Sub-pane fragments come from the base class helpers, which
 * push back stack entries that onBackPressed pops.
 */
package com.samsung.android.app.smartscan.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.ui.common.utils.ViewUtil

/**
 * Implement of [FragmentController], helps control fragments in two panes.
 *
 * @param context Context of activity.
 * @param activity Activity that this class helps to controlled.
 * @param mFragmentManager Fragment manager of activity.
 */
private class DoublePaneController(
    context: Context,
    activity: Activity,
    private val mFragmentManager: FragmentManager
) : FragmentController(context) {

    private val mMainContainer: ViewGroup
    private val mSubContainer: ViewGroup
    private val mSplitBar: View
    private val mSplitBarPressed: View
    private var mLastEventXPosition: Float = 0f

    init {
        // Fragments the manager already holds, such as restored ones, never pass through the show
        // methods, so they are marked here; "sub" matches the tag the base class helpers use.
        mFragmentManager.fragments.forEach {
            if (it is SupportDoublePane) {
                it.setInDoublePane()
                if (it.tag == "sub") {
                    it.setSubPane()
                }
            }
        }

        mFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                // Zero entries means every sub-pane fragment has been popped, so the main fragment
                // learns that the sub pane is now empty.
                if (mFragmentManager.backStackEntryCount == 0) {
                    val fragment = mFragmentManager.findFragmentByTag("main")
                    if (fragment is SupportDoublePane) {
                        fragment.onClearedSubPane()
                    }
                }
            }
        })

        mMainContainer = activity.findViewById(R.id.main_container)
        mSubContainer = activity.findViewById(R.id.sub_container)
        mSplitBar = activity.findViewById(R.id.split_bar)
        mSplitBarPressed = activity.findViewById(R.id.split_bar_pressed)

        // Returning true consumes every event, including DOWN, so the bar keeps receiving the MOVE
        // events of the drag.
        mSplitBar.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                val action = event.action
                when (action) {
                    MotionEvent.ACTION_DOWN -> {
                        mSplitBarPressed.visibility = View.VISIBLE
                        // The x recorded at press is the reference from which moveSplitView
                        // measures each drag offset.
                        mLastEventXPosition = event.x
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> mSplitBarPressed.visibility = View.GONE

                    MotionEvent.ACTION_MOVE -> moveSplitView(event)
                }
                return true
            }
        })
    }

    // Resizes both panes by weight, keeping each one at least at its minimum ratio.
    private fun moveSplitView(event: MotionEvent) {
        val leftContainerWidth = mMainContainer.width.toFloat()
        val rightContainerWidth = mSubContainer.width.toFloat()
        // The offset's sign is reversed when ViewUtil.sIsRTL is set.
        val rectMoved = if (ViewUtil.sIsRTL) {
            mLastEventXPosition - event.x
        } else {
            event.x - mLastEventXPosition
        }

        // Example: main 600px, sub 400px, drag 100 gives (100+600)/1000*100 = 70 and right 30; a
        // drag of 200 gives 80, right 20, which is clamped to right 30 and left 70; a drag of -400
        // gives 20, which is clamped to 30.
        var dynamicWidthWeightLeft = (rectMoved + leftContainerWidth) /
            (leftContainerWidth + rightContainerWidth) * MAX_WIDTH_WEIGHT
        if (dynamicWidthWeightLeft < LEFT_PANE_MINIMUM_WIDTH_RATIO) {
            dynamicWidthWeightLeft = LEFT_PANE_MINIMUM_WIDTH_RATIO.toFloat()
        }

        // The right clamp re-derives the left weight, so the two weights always sum to
        // MAX_WIDTH_WEIGHT.
        var dynamicWidthWeightRight: Float = MAX_WIDTH_WEIGHT - dynamicWidthWeightLeft
        if (dynamicWidthWeightRight < RIGHT_PANE_MINIMUM_WIDTH_RATIO) {
            dynamicWidthWeightRight = RIGHT_PANE_MINIMUM_WIDTH_RATIO.toFloat()
            dynamicWidthWeightLeft = MAX_WIDTH_WEIGHT - dynamicWidthWeightRight
        }

        // Width 0 with a weight lets the LinearLayout parent split its width in proportion to the
        // two weights.
        val layoutLeft =
            LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, dynamicWidthWeightLeft)
        val layoutRight =
            LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, dynamicWidthWeightRight)
        mMainContainer.layoutParams = layoutLeft
        mSubContainer.layoutParams = layoutRight
    }

    override fun getSelectedKey(): String? {
        return mSelectedKey
    }

    override fun onBackPressed(): Boolean {
        // With an empty back stack, or while a visible ISingleStackFragment is present, back is
        // left unconsumed; otherwise one entry is popped.
        if (mFragmentManager.backStackEntryCount > 0) {
            for (fragment in mFragmentManager.fragments) {
                if (fragment.isVisible && fragment is ISingleStackFragment) {
                    return false
                }
            }
            mFragmentManager.popBackStack()
            return true
        }
        return false
    }

    override fun <T : Fragment> showFragmentInMainPane(fragmentClass: Class<T>, arguments: Bundle?) {
        // newInstance needs a public no-argument constructor.
        val fragment = fragmentClass.newInstance()
        fragment.arguments = arguments
        val transaction: FragmentTransaction = mFragmentManager.beginTransaction()
        // The replacement is not added to the back stack, so back cannot undo a main-pane change.
        transaction.replace(R.id.main_container, fragment, "main")
        transaction.commit()
        // commit() is asynchronous, so the fragment is marked before it is attached.
        if (fragment is SupportDoublePane) {
            fragment.setInDoublePane()
        }
    }

    override fun <T : Fragment> showFragmentInSubPane(
        fragmentClass: Class<T>,
        arguments: Bundle?,
        replace: Boolean,
        forceRecreate: Boolean
    ) {
        val fragment =
            if (replace) {
                // replaceSubFragment may keep the existing instance and only swap its arguments,
                // whereas addSubFragment always stacks a new instance.
                replaceSubFragment(mFragmentManager, fragmentClass, R.id.sub_container, arguments,
                    forceRecreate)
            } else {
                addSubFragment(mFragmentManager, fragmentClass, R.id.sub_container, arguments)
            }

        if (fragment is SupportDoublePane) {
            fragment.setInDoublePane()
            fragment.setSubPane()
        }
    }

    companion object {

        /**
         * Pane weights are on a 0–100 scale, and neither pane may drop below 30.
         */
        private const val MAX_WIDTH_WEIGHT = 100
        private const val LEFT_PANE_MINIMUM_WIDTH_RATIO = 30
        private const val RIGHT_PANE_MINIMUM_WIDTH_RATIO = 30
    }
}
