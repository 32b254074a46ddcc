/*
 * Runs a single-pane layout on one FragmentManager. Main-pane requests replace whatever is in
 * main_container under the tag "main". Sub-pane requests go into sub_container through the
 * inherited replace or add helpers, and the result is marked with setSubPane when it implements
 * SupportDoublePane. At construction it marks restored "sub" fragments again and listens for the
 * back stack to empty so the main fragment hears that its sub pane was cleared. A back press pops
 * one entry unless a visible ISingleStackFragment is showing.
 */
package com.samsung.android.app.smartscan.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.samsung.android.app.smartscan.R

internal class SinglePaneController(
    context: Context,
    activity: Activity,
    private val mFragmentManager: FragmentManager
) : FragmentController(context) {

    /**
     * No addToBackStack call is made, so a back press never returns to the previous main fragment;
     * commit schedules the swap rather than running it at once.
     */
    override fun <T : Fragment> showFragmentInMainPane(fragmentClass: Class<T>, arguments: Bundle?) {
        val fragment = fragmentClass.newInstance()
        fragment.arguments = arguments
        mFragmentManager.beginTransaction()
            .replace(R.id.main_container, fragment, "main")
            .commit()
    }

    override fun <T : Fragment> showFragmentInSubPane(
        fragmentClass: Class<T>,
        arguments: Bundle?,
        replace: Boolean,
        forceRecreate: Boolean
    ) {
        val fragment = if (replace) {
            replaceSubFragment(
                mFragmentManager,
                fragmentClass,
                R.id.sub_container,
                arguments,
                forceRecreate
            )
        } else {
            addSubFragment(
                mFragmentManager,
                fragmentClass,
                R.id.sub_container,
                arguments
            )
        }
        // The fragment is marked after the helper returns, whichever helper produced it.
        if (fragment is SupportDoublePane) {
            fragment.setSubPane()
        }
    }

    /**
     * mSelectedKey is inherited from FragmentController and is not written anywhere in this class.
     */
    override fun getSelectedKey(): String? {
        return mSelectedKey
    }

    override fun onBackPressed(): Boolean {
        // Example: with one entry and no visible ISingleStackFragment, that entry is popped and
        // true is returned; with zero entries, false leaves the back press to the caller.
        val isDisplaySubPane = mFragmentManager.backStackEntryCount > 0
        if (isDisplaySubPane) {
            for (f in mFragmentManager.fragments) {
                // Any visible ISingleStackFragment stops the pop, and false hands back handling to
                // the caller.
                if (f!!.isVisible && f is ISingleStackFragment) {
                    return false
                }
            }
            mFragmentManager.popBackStack()
            return true
        }
        return false
    }

    init {
        // Fragments the FragmentManager already holds, such as restored ones, are marked again
        // here, but only those tagged "sub".
        for (f in mFragmentManager.fragments) {
            if (f is SupportDoublePane) {
                if (f.getTag() == "sub") {
                    f.setSubPane()
                }
            }
        }
        mFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                // The listener fires on every back-stack change, but only a drop to zero entries,
                // such as popping the last sub pane, notifies the main fragment.
                if (mFragmentManager.backStackEntryCount == 0) {
                    // Update main fragment
                    val main = mFragmentManager.findFragmentByTag("main")
                    if (main is SupportDoublePane) {
                        main.onClearedSubPane()
                    }
                }
            }
        })
    }
}
