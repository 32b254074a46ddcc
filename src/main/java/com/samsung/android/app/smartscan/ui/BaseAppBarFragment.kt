/*
 * Wraps a subclass's content layout in an app-bar layout with a collapsing toolbar, then wires
 * that toolbar up once the view exists. createContainer inflates the app-bar layout and places the
 * getLayoutId layout inside its R.id.fragment child. onViewCreated then sets pane weights, binds
 * the toolbar fields, installs the inset listener and, for an AppCompatActivity host, makes the
 * toolbar the support action bar. setTitle uses mCollapsingToolbarLayout, so it can only be called
 * after onViewCreated has run.
 */
package com.samsung.android.app.smartscan.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.ui.common.utils.ThemeUtil

abstract class BaseAppBarFragment : BaseFragment() {
    /**
     * Both lateinit fields are assigned only in onViewCreated; reading them earlier throws.
     */
    private lateinit var mCollapsingToolbarLayout: CollapsingToolbarLayout
    protected lateinit var mToolbar: Toolbar

    // Moves the toolbar below the status bar by the top system window inset.
    private fun adjustPaddingForCollapsingToolbar() {
        ViewCompat.setOnApplyWindowInsetsListener(mCollapsingToolbarLayout, object : OnApplyWindowInsetsListener {
            override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
                val layoutParam = mToolbar.layoutParams
                if (layoutParam is ViewGroup.MarginLayoutParams) {
                    // The margin is only set when the toolbar sits in a layout with margin params,
                    // and the insets are returned unchanged rather than consumed.
                    layoutParam.topMargin = insets.systemWindowInsetTop
                }
                return insets
            }
        })
    }

    override fun createContainer(inflater: LayoutInflater, parent: ViewGroup?): View {
        val container: ViewGroup = inflater.inflate(getAppBarLayoutId(), parent, false) as ViewGroup
        val fragmentContainer = container.findViewById<ViewGroup>(R.id.fragment)
        // The subclass content is attached to the inner container, while the outer app-bar view is
        // what the fragment returns.
        inflater.inflate(getLayoutId(), fragmentContainer, true) as ViewGroup
        return container
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // State can be saved before onViewCreated has assigned mToolbar, hence the initialization
        // check before dismissing popups.
        if (this::mToolbar.isInitialized) {
            mToolbar.dismissPopupMenus()
        }
        super.onSaveInstanceState(outState)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val container: ViewGroup? = view.findViewById(R.id.fragment)
        // In double-pane mode the content takes weight 1 and both margins weight 0, so the content
        // fills the row; each view is skipped if absent or not inside a LinearLayout.
        if (container != null && isInDoublePane && container.layoutParams is LinearLayout.LayoutParams) {
            val layoutParam = container.layoutParams as LinearLayout.LayoutParams
            layoutParam.weight = 1f
            container.layoutParams = layoutParam
        }
        val leftMargin = view.findViewById<View>(R.id.left_margin)
        if (leftMargin != null && isInDoublePane && leftMargin.layoutParams is LinearLayout.LayoutParams) {
            val layoutParam = leftMargin.layoutParams as LinearLayout.LayoutParams
            layoutParam.weight = 0f
            leftMargin.layoutParams = layoutParam
        }
        val rightMargin = view.findViewById<View>(R.id.right_margin)
        if (rightMargin != null && isInDoublePane && rightMargin.layoutParams is LinearLayout.LayoutParams) {
            val layoutParam = rightMargin.layoutParams as LinearLayout.LayoutParams
            layoutParam.weight = 0f
            rightMargin.layoutParams = layoutParam
        }
        mCollapsingToolbarLayout = view.findViewById(R.id.collapsing_app_bar)
        mToolbar = view.findViewById(R.id.toolbar)
        adjustPaddingForCollapsingToolbar()
        if (activity is AppCompatActivity) {
            val appCompatActivity = activity as AppCompatActivity
            appCompatActivity.setSupportActionBar(mToolbar)
            // The up arrow is shown only when this activity is not the root of its task.
            if (!activity!!.isTaskRoot) {
                val actionBar = appCompatActivity.supportActionBar
                actionBar?.setDisplayHomeAsUpEnabled(true)
            }
            setHasOptionsMenu(true)
            val menu = mToolbar.menu
            // Calling onCreateOptionsMenu by hand fills the toolbar's own menu straight away
            // instead of waiting for the activity's menu pass.
            activity!!.menuInflater.also { onCreateOptionsMenu(menu, it) }
            // In a sub pane the toolbar handles clicks itself: navigation goes to
            // handleOnBackPressed and menu items to onOptionsItemSelected.
            if (isSubPane) {
                val drawable = ThemeUtil.getResCompat(
                    activity!!,
                    R.attr.homeAsUpIndicator,
                    android.R.color.transparent
                )
                mToolbar.setNavigationIcon(drawable)
                mToolbar.setNavigationOnClickListener { handleOnBackPressed() }
                val toolbar = mToolbar
                toolbar.setOnMenuItemClickListener { item -> onOptionsItemSelected(item) }
            }
        }
        val arguments = arguments
        // A title passed in the arguments under Intent.EXTRA_TITLE is applied once the toolbar is
        // bound.
        if (arguments != null && arguments.containsKey(Intent.EXTRA_TITLE)) {
            val title = arguments.getString(Intent.EXTRA_TITLE)
            setTitle(title!!)
        }
    }

    /**
     * Resolves the string resource, then uses the String overload.
     */
    fun setTitle(title: Int) {
        val s = getString(title)
        setTitle(s)
    }

    fun setTitle(title: String) {
        // Sets the same text on the collapsing layout and on the support action bar, when there is
        // one.
        mCollapsingToolbarLayout.title = title
        if (activity is AppCompatActivity) {
            val actionBar = (activity as AppCompatActivity).supportActionBar
            actionBar?.setTitle(title)
        }
    }

    /**
     * An overriding layout must contain R.id.fragment, collapsing_app_bar and toolbar, which
     * createContainer and onViewCreated look up.
     */
    protected open fun getAppBarLayoutId(): Int = R.layout.activity_empty_with_appbar
}
