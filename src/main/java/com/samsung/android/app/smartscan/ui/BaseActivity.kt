package com.samsung.android.app.smartscan.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.samsung.android.app.smartscan.R

/**
 * An activity whose content view may hold an app bar (toolbar, collapsing_app_bar) and a fragment
 * slot (fragment): the toolbar becomes the action bar, the title shows in the app bar, and
 * replaceFragment puts a new fragment in the slot.
 */
open class BaseActivity : AppCompatActivity() {

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        findViewById<Toolbar>(R.id.toolbar)?.let { setSupportActionBar(it) }
    }

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        findViewById<CollapsingToolbarLayout>(R.id.collapsing_app_bar)?.title = title
    }

    fun replaceFragment(cls: Class<out Fragment>) {
        supportFragmentManager.beginTransaction().replace(R.id.fragment, cls.newInstance()).commit()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
