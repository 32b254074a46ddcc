/*
 * Builds a preference screen wrapped in a collapsing app bar, and can show it either as the
 * activity's main pane or as the second of two side-by-side panes. onCreateView inflates the app
 * bar layout and puts the preference list into its fragment container. onViewCreated then sets
 * layout weights, binds the toolbar views and decides who owns the toolbar and menu. Back presses
 * flow from a dispatcher callback to handleOnBackPressed and the optional FragmentController. The
 * pane flags must be set before the view is created, because onViewCreated reads them.
 */
package com.samsung.android.app.smartscan.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.preference.PreferenceFragmentCompat
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.ui.common.utils.ThemeUtil

abstract class BaseAppBarPreferenceFragment : PreferenceFragmentCompat(), SupportDoublePane {
    /**
     * Both flags start false and can only be switched on; nothing here resets them.
     */
    private var mIsInDoublePane = false
    private var mIsSecondPane = false

    /**
     * Resolved on first access; if the activity is not FragmentControllable this stays null and
     * handleOnBackPressed reports the press as unhandled.
     */
    val mFragmentController: FragmentController? by lazy {
        (activity as? FragmentControllable)?.getFragmentController()
    }

    override fun isInDoublePane(): Boolean {
        return mIsInDoublePane
    }

    override fun isSubPane(): Boolean {
        return mIsSecondPane
    }

    override fun setInDoublePane() {
        mIsInDoublePane = true
    }

    override fun setSubPane() {
        mIsSecondPane = true
    }

    /**
     * Returns true when the press was consumed; with no controller the result is false, so the
     * press is passed on.
     */
    open fun handleOnBackPressed(): Boolean {
        return mFragmentController?.onBackPressed() ?: false
    }

    // Registered with the activity's dispatcher; a back press left unhandled here goes on to the
    // activity's other callbacks.
    private val mOnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!this@BaseAppBarPreferenceFragment.handleOnBackPressed()) {
                // Disabling first makes the dispatcher skip this callback during the nested
                // dispatch, which avoids calling back into itself; re-enabling lets the next press
                // reach it again.
                isEnabled = false
                activity?.onBackPressed()
                isEnabled = true
            }
        }
    }

    override fun onClearedSubPane() { /* Nothing */
    }

    private lateinit var mCollapsingToolbarLayout: CollapsingToolbarLayout
    private lateinit var mToolbar: Toolbar

    fun setTitle(title: Int) {
        setTitle(getString(title))
    }

    /**
     * Needs onViewCreated to have run, since both toolbar fields are lateinit and would throw
     * otherwise.
     */
    fun setTitle(title: String) {
        mCollapsingToolbarLayout.title = title
        if (isSubPane()) {
            mToolbar.title = title
        } else {
            if (activity is AppCompatActivity) {
                (activity as AppCompatActivity).supportActionBar?.title = title
            }
        }
    }

    @LayoutRes
    protected open fun getAppBarLayoutId(): Int {
        return R.layout.activity_empty_with_appbar
    }

    /**
     * The chosen layout must contain a ViewGroup with id fragment, which receives the view built
     * by PreferenceFragmentCompat.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return (inflater.inflate(getAppBarLayoutId(), container, false) as ViewGroup).apply {
            val fragment = findViewById<ViewGroup>(R.id.fragment)
            fragment.addView(super.onCreateView(inflater, fragment, savedInstanceState))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ViewGroup>(R.id.fragment)?.also {
            // In double pane the content gets weight 1 and each margin view weight 0, so the
            // content fills the width; other layout params are left untouched.
            if (isInDoublePane() && it.layoutParams is LinearLayout.LayoutParams) {
                (it.layoutParams as LinearLayout.LayoutParams).also { params ->
                    params.weight = 1f
                    it.layoutParams = params
                }
            }
        }
        view.findViewById<View>(R.id.left_margin)?.also {
            if (isInDoublePane() && it.layoutParams is LinearLayout.LayoutParams) {
                (it.layoutParams as LinearLayout.LayoutParams).also { params ->
                    params.weight = 0f
                    it.layoutParams = params
                }
            }
        }
        view.findViewById<View>(R.id.right_margin)?.also {
            if (isInDoublePane() && it.layoutParams is LinearLayout.LayoutParams) {
                (it.layoutParams as LinearLayout.LayoutParams).also { params ->
                    params.weight = 0f
                    it.layoutParams = params
                }
            }
        }

        // These lookups must come before the inset listener and setTitle, both of which use the
        // fields.
        mCollapsingToolbarLayout = view.findViewById(R.id.collapsing_app_bar)
        mToolbar = view.findViewById(R.id.toolbar)
        adjustPaddingForCollapsingToolbar()

        if (activity is AppCompatActivity) {
            // The main pane makes its toolbar the activity's action bar. A sub pane instead wires
            // navigation and menu on its own toolbar directly.
            if (!isSubPane()) {
                (activity as AppCompatActivity).apply {
                    setSupportActionBar(mToolbar)
                    supportActionBar?.setDisplayHomeAsUpEnabled(true)
                }
                setHasOptionsMenu(true)
            } else {
                mToolbar.setNavigationIcon(
                    ThemeUtil.getResCompat(
                        activity!!,
                        R.attr.homeAsUpIndicator,
                        android.R.color.transparent
                    )
                )
                mToolbar.setNavigationOnClickListener {
                    handleOnBackPressed()
                }
                // The sub pane's menu is filled by calling onCreateOptionsMenu on the toolbar's
                // own menu; the base version leaves it empty.
                onCreateOptionsMenu(mToolbar.menu, activity!!.menuInflater)
                mToolbar.setOnMenuItemClickListener {
                    onOptionsItemSelected(it)
                }
            }
        }
        // The !! throws if EXTRA_TITLE is present but maps to null.
        arguments?.also {
            if (it.containsKey(Intent.EXTRA_TITLE)) {
                setTitle(it.getString(Intent.EXTRA_TITLE)!!)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing means any items already in the menu are dropped before a subclass adds its own.
        menu.clear()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Added on attach and removed on detach, so the callback only acts while this fragment is
        // attached.
        activity?.onBackPressedDispatcher?.addCallback(mOnBackPressedCallback)
    }

    override fun onDetach() {
        mOnBackPressedCallback.remove()
        super.onDetach()
    }

    private fun adjustPaddingForCollapsingToolbar() {
        ViewCompat.setOnApplyWindowInsetsListener(mCollapsingToolbarLayout) { _, insets ->
            // Push the toolbar below the top window inset
            val layoutParams = mToolbar.layoutParams
            if (layoutParams is MarginLayoutParams) {
                // For example, a top inset of 63 px gives the toolbar a 63 px top margin. The
                // insets are returned unconsumed, so other views still receive them.
                layoutParams.topMargin = insets.systemWindowInsetTop
            }

            insets
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Open toolbar popups are closed before the state is saved.
        mToolbar.dismissPopupMenus()
        super.onSaveInstanceState(outState)
    }
}
