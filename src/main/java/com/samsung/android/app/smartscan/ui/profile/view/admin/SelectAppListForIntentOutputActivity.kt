/*
 * Lets the user pick packages from the installed app list and returns that selection, along with a
 * profile key, to the caller. onCreate reads the profile key and any preselected packages from the
 * launching intent. On first creation it seeds the view model with them and asks it for the
 * installed app list. Each list the view model publishes is loaded into the AppPickerView, and
 * tapping a row toggles that package in the view model. The search text filters the picker and
 * survives recreation through the saved state. onBackPressed always finishes with RESULT_OK,
 * carrying the current selection and the profile key.
 */
package com.samsung.android.app.smartscan.ui.profile.view.admin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.util.SeslRoundedCorner
import androidx.appcompat.widget.SearchView
import androidx.apppickerview.widget.AppPickerView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.c
import androidx.recyclerview.widget.d
import androidx.recyclerview.widget.semSetRoundedCornerColor
import androidx.recyclerview.widget.semSetRoundedCorners

import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.SmartScanApplication
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.ui.BaseActivity
import com.samsung.android.app.smartscan.ui.profile.data.SelectAppListForIntentOutputViewModel

class SelectAppListForIntentOutputActivity : BaseActivity() {
    private lateinit var mContext: Context

    /**
     * Read from the "profile_key" extra and sent back unchanged in the result; it is an empty
     * string when the extra is missing.
     */
    private lateinit var mProfileName: String

    // UI Elements
    private lateinit var mAppPickerView: AppPickerView
    private lateinit var mSearchView: SearchView
    private lateinit var mProgressBar: ProgressBar

    private lateinit var mViewModel: SelectAppListForIntentOutputViewModel

    /**
     * Set from saved state in onCreate but applied only in onCreateOptionsMenu, because the search
     * view exists only after the menu is inflated; null means no search was open.
     */
    private var mSearchQuery: CharSequence? = null

    private fun setupOnBindListener() {
        mAppPickerView.setOnBindListener(object : AppPickerView.e {
            override fun onBindViewHolder(
                holder: AppPickerView.g,
                pos: Int,
                packageName: String
            ) {
                // The click handler below uses this value from bind time, so a row must be bound
                // again after a tap before the next tap can flip the selection the other way.
                val isSelected = mViewModel.isSelectedPackage(packageName)

                holder.d().apply {
                    isChecked = isSelected
                    // Turned off so the selection changes only through the click listener set
                    // below.
                    isClickable = false
                }
                holder.h().visibility = View.VISIBLE
                holder.g().apply {
                    text = packageName
                }
                holder.e()?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (!isSelected) {
                            mViewModel.selectPackage(packageName)
                        } else {
                            mViewModel.deselectPackage(packageName)
                        }
                        updateButton()
                        mAppPickerView.k(pos)
                    }
                })

            }
        })
    }

    private fun updateButton() {
        mViewModel.hasSelectedPackages()
    }

    override fun onBackPressed() {
        // The result is RESULT_OK even if the user changed nothing, and the packages go back under
        // the same "selected_packages" key the intent supplied.
        val selectedPackages = mViewModel.getSelectedPackages()
        val data = Intent()
        data.putExtra("selected_packages", selectedPackages)
        data.putExtra("profile_key", mProfileName)
        setResult(Activity.RESULT_OK, data)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate fragment within the activity's root ViewGroup
        setContentView(R.layout.activity_empty_with_appbar)
        findViewById<ViewGroup>(R.id.fragment).let {
            layoutInflater.inflate(
                R.layout.fragment_select_app_list_for_intent_output,
                it,
                true
            )
        }

        setTitle(R.string.appbar_title_select_application)

        intent.let {
            mProfileName = it.getStringExtra("profile_key").orEmpty()
            // A missing extra gives an empty array, so no package starts out selected.
            val selectedPackages = it.getStringArrayExtra("selected_packages").orEmpty()

            mContext = this

            setSupportActionBar(findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar))
            val ab = supportActionBar!!
            ab.setDisplayHomeAsUpEnabled(true)

            mProgressBar = findViewById<ProgressBar>(R.id.progress_circle)
            mAppPickerView = findViewById<AppPickerView>(R.id.apppickerview)

            mAppPickerView.apply {
                d(true)
                c(true)
            }

            // Set rounded corner color for appPickerView
            val typedValue = TypedValue()
            val theme = getTheme()
            theme.resolveAttribute(R.attr.roundedCornerColor, typedValue, true)
            // resourceId is 0 when the attribute does not resolve to a resource, and then the
            // rounded corners are skipped.
            if (typedValue.resourceId > 0) {
                val roundedCornerColor = resources.getColor(typedValue.resourceId, null)
                mAppPickerView.semSetRoundedCorners(SeslRoundedCorner.ROUNDED_CORNER_ALL)
                mAppPickerView.semSetRoundedCornerColor(SeslRoundedCorner.ROUNDED_CORNER_ALL, roundedCornerColor)
            }

            // Disable animation on toggling checkbox/switch
            (mAppPickerView.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
            
            // The view model is scoped to this activity, so the selection it holds outlives
            // configuration changes.
            ViewModelProvider(this, SmartScanApplication.viewModelFactory).get(SelectAppListForIntentOutputViewModel::class.java).also {
                mViewModel = it
            }

            // Setup App List (Observer->AppPickerView)
            mViewModel.mObservablePackages.observe(this, Observer<Array<String>> { packages ->
                mAppPickerView.a(2, packages.toList())
                setupOnBindListener()

                mProgressBar.visibility = View.GONE
                updateButton()
            })

            // Update state
            savedInstanceState?.let { mSearchQuery = it.getCharSequence(SAVED_STATE_SEARCH_TEXT) }
            // Seeding runs only on first creation. After recreation the view model already holds
            // the user's selection, and re-adding the intent's packages would bring back ones the
            // user had deselected.
            if (savedInstanceState == null) {
                for (packageName in selectedPackages) {
                    mViewModel.selectPackage(packageName)
                }
                mViewModel.showInstalledAppList()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.search_menu, menu)

        menu.findItem(R.id.menu_search).let {
            mSearchView = it.actionView as SearchView
        }
        mSearchView?.let {
            it.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Submit returns false, leaving the default handling in place, while each text
                // change filters the picker immediately and reports it as handled.
                override fun onQueryTextSubmit(p0: String): Boolean {
                    SSLog.i(TAG, "Text submit")
                    mAppPickerView.setSearchFilter(p0)
                    return false
                }

                override fun onQueryTextChange(p0: String): Boolean {
                    SSLog.i(TAG, "Text changed $p0")
                    mAppPickerView.setSearchFilter(p0)
                    return true
                }
            })
        }

        // Expanding the action view before calling setQuery is needed so the restored text shows
        // in the open search field, and the picker is filtered to match it.
        mSearchQuery?.also {
            menu.findItem(R.id.menu_search).expandActionView()
            mSearchView.setQuery(it, false)
            mAppPickerView.setSearchFilter(it.toString())
        }
        return true
    }

    override fun onDestroy() {
        // The check avoids touching mViewModel if onCreate never assigned it.
        if (::mViewModel.isInitialized) {
            mViewModel.mObservablePackages.removeObservers(this)
        }
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The query is saved only while the search field is expanded; the isInitialized check
        // covers the case where the menu was never created.
        if (::mSearchView.isInitialized && !mSearchView.isIconified) {
            outState.putCharSequence(SAVED_STATE_SEARCH_TEXT, mSearchView.query)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up first collapses an open search; only when search is closed does it finish the screen
        // through onBackPressed and return the result.
        if (!mSearchView.isIconified) {
            mSearchView.onActionViewCollapsed()
        } else {
            onBackPressed()
        }
        return true
    }

    companion object {
        private const val TAG = "SelectAppListForIntentOutputActivity"
        /**
         * Prefixed with TAG so the key stays unique inside the saved-state Bundle.
         */
        const val SAVED_STATE_SEARCH_TEXT = TAG + ":search_text"
    }
}
