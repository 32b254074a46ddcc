package com.samsung.android.app.smartscan.ui

import androidx.appcompat.widget.Toolbar
import com.samsung.android.app.smartscan.R

/** A home screen: an app bar whose toolbar it keeps, and a fragment slot. */
abstract class HomeActivityBase : BaseActivity() {
    protected var mToolbar: Toolbar? = null

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        mToolbar = findViewById(R.id.toolbar)
    }
}
