/*
 * Single-pane host activity that shows an empty container layout and creates the
 * FragmentController its fragments fetch through FragmentControllable. When the app bar is
 * expandable, it also draws under a transparent status bar.
 */
package com.samsung.android.app.smartscan.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.ui.common.utils.ViewUtil

abstract class BaseSinglePaneActivity : AppCompatActivity(), FragmentControllable {

    // Host fragment should use this to get FragmentController
    override fun getFragmentController() = mFragmentController

    /**
     * Set in onCreate after setContentView, so reading it before then throws.
     */
    private lateinit var mFragmentController: FragmentController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (ViewUtil.isAppBarExpandable(this)) {
            // These flags let the layout extend under the status bar, which is then made
            // transparent.
            window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            window.statusBarColor = Color.TRANSPARENT
        }
        setContentView(R.layout.activity_empty)
        mFragmentController = SinglePaneControllerWithActivityWrapper(this)
    }

    override fun onSupportNavigateUp(): Boolean {
        // If up navigation is not handled, it falls back to a back press; the method always
        // reports the event as handled.
        if (!super.onSupportNavigateUp()) {
            onBackPressed()
        }
        return true
    }

    companion object {
        const val PARAM_COMP = "component"
    }
}
