/*
 * Lets the user choose which apps, and which activities of each app, belong to the profile named
 * by the "profile_key" extra, and returns that choice to the caller. onCreate builds the screen
 * and asks SelectAppListViewModel to load the installed packages and the profile's associated
 * apps. When the package list arrives, the picker is filled, the per-row bind listener is
 * installed and the button state is refreshed. A row's checkbox selects or clears all available
 * activities of its package, while tapping the row opens SelectCompListActivity, whose result
 * replaces that package's selection. The search text survives recreation through the saved-state
 * bundle.
 */
package com.samsung.android.app.smartscan.ui.profile.view.admin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.util.SeslRoundedCorner
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.apppickerview.widget.AppPickerView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.d
import androidx.recyclerview.widget.semSetRoundedCornerColor
import androidx.recyclerview.widget.semSetRoundedCorners
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.SmartScanApplication
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.ui.BaseActivity
import com.samsung.android.app.smartscan.ui.common.Constants
import com.samsung.android.app.smartscan.ui.common.utils.ThemeUtil
import com.samsung.android.app.smartscan.ui.profile.data.SelectAppListViewModel

class SelectAppListActivity : BaseActivity() {
    private lateinit var mAppPickerView: AppPickerView
    private lateinit var mContext: Context
    private lateinit var mCreateProfileButton: Button
    /**
     * Only changes the button label; the returned result is the same whether or not this is a
     * creation.
     */
    private var mIsCreation: Boolean = false
    /**
     * Holds search text restored from saved state until onCreateOptionsMenu applies it to the
     * newly created search view.
     */
    private var mSearchQuery: CharSequence? = null
    /**
     * Assigned only in onCreateOptionsMenu, so onSaveInstanceState checks isInitialized before
     * reading it.
     */
    private lateinit var mSearchView: SearchView
    private lateinit var mProfileName: String
    private lateinit var mProgressBar: ProgressBar
    private lateinit var mViewModel: SelectAppListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_empty_with_appbar)
        val fragmentContainer: ViewGroup = findViewById(R.id.fragment)

        // attachToRoot is true, so the fragment layout's views become part of the activity and the
        // findViewById calls below can reach them.
        layoutInflater.inflate(R.layout.fragment_select_app_list, fragmentContainer, true)

        setTitle(R.string.appbar_title_select_application)
        mProfileName = intent.getStringExtra("profile_key")
        mIsCreation = intent.getBooleanExtra("is_creation", false)
        mContext = this

        // Toolbar
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        mCreateProfileButton = findViewById(R.id.btn_create_profile)
        if (mIsCreation) {
            mCreateProfileButton.setText(R.string.button_create_profile)
        }
        // The result carries every selected component from getAllCompFromOwn as a String array,
        // plus the profile key, so the caller can tell which profile it belongs to.
        mCreateProfileButton.setOnClickListener {
            val result = Intent()
            result.putExtra("selected_activities",
                    mViewModel.getAllCompFromOwn().toTypedArray())
            result.putExtra("profile_key", mProfileName)
            setResult(RESULT_OK, result)
            finish()
        }

        mProgressBar = findViewById(R.id.progress_circle)
        mAppPickerView = findViewById(R.id.apppickerview)
        mAppPickerView.d(true)

        // Setup rounded corner (15: all four corners)
        val outValue = TypedValue()
        theme.resolveAttribute(R.attr.roundedCornerColor, outValue, true)
        // A resourceId of 0 means the theme attribute did not resolve to a colour resource; in
        // that case no rounded corners are applied at all.
        if (outValue.resourceId > 0) {
            val roundedCornerColor = resources.getColor(outValue.resourceId, null)
            mAppPickerView.semSetRoundedCorners(
                    SeslRoundedCorner.ROUNDED_CORNER_ALL)
            mAppPickerView.semSetRoundedCornerColor(
                    SeslRoundedCorner.ROUNDED_CORNER_ALL, roundedCornerColor)
        }
        (mAppPickerView.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(
                false)

        // Application package list
        mViewModel = ViewModelProvider(this,
                SmartScanApplication.viewModelFactory).get(
                SelectAppListViewModel::class.java)
        // Runs on each emission of the package list. The bind listener is installed only after
        // data exists, and only then is the progress indicator hidden and the button enabled or
        // disabled.
        mViewModel.mObservablePackages.observe(this, Observer<Array<String>> { result ->
            mAppPickerView.a(2, result.asList())
            setupOnBindListener()
            mProgressBar.setVisibility(View.GONE)
            updateButton()
        })

        val savedSearch = savedInstanceState?.getCharSequence(SAVED_STATE_SEARCH_TEXT)
        if (savedSearch != null) {
            mSearchQuery = savedSearch
        }

        // Loading starts only on first creation. After recreation, the view model obtained from
        // ViewModelProvider is the retained one, so its state is reused rather than reloaded.
        if (savedInstanceState == null) {
            mViewModel.showInstalledAppList()
            mViewModel.loadAssociatedApps(mProfileName)
        }
    }

    private fun setupOnBindListener() {
        // Called for each row as it is bound. It first syncs the row's visuals with the view
        // model, then attaches fresh click listeners that capture this row's package name and
        // position.
        mAppPickerView.setOnBindListener {
            viewHolder: AppPickerView.g, position: Int, packageName: String ->

            bindViewHolder(viewHolder, packageName)

            viewHolder.d()?.setOnClickListener {
                val activities = mViewModel.getAvailableActivities(mContext,
                        packageName, mProfileName)
                // When the package has no available activities, only a toast is shown and the view
                // model's selection is left unchanged.
                if (activities.size == 0) {
                    Toast.makeText(mContext, R.string.toast_no_available_app,
                            Toast.LENGTH_LONG).show()
                } else {
                    // isChecked is read after the click has toggled it, so it holds the new state:
                    // checked stores all available activities, unchecked clears the package.
                    val isChecked = (it as CompoundButton).isChecked
                    if (isChecked) {
                        mViewModel.setActivities(packageName,
                                activities.toTypedArray())
                    } else {
                        mViewModel.clearActivities(packageName)
                    }

                    updateButton()
                }
                mAppPickerView.k(position)
            }

            // Passes the package, its displayed name, its position and the profile key to the
            // child screen. Position and package come back in the result so onActivityResult knows
            // which row to update.
            viewHolder.e()?.setOnClickListener {
                SSLog.i(TAG, "CLICK ITEM[" + position + "] PKG:" + packageName)
                val intent = Intent(mContext, SelectCompListActivity::class.java)
                intent.putExtra("selected_pkg", packageName)
                intent.putExtra("appname", viewHolder.c().text.toString())
                intent.putExtra("pos", position)
                intent.putExtra("profile_key", mProfileName)
                val selectedActivities = mViewModel.getActivities(packageName)
                // Null means nothing is stored for this package yet, so the extra is left out
                // entirely rather than sent as an empty list.
                if (null != selectedActivities) {
                    val list = ArrayList<String>()
                    list.addAll(selectedActivities)
                    intent.putExtra("selected_activities", list)
                }
                intent.putExtra(Constants.REQUEST_CODE, Constants.REQUEST_CODE_SELECT_ACTIVITIES)
                startActivityForResult(intent, Constants.REQUEST_CODE_SELECT_ACTIVITIES)
            }
            (viewHolder.g()).setTextColor(
                    ThemeUtil.getColorResCompat(mContext,
                            android.R.attr.colorPrimaryDark))
        }
    }

    /**
     * Reflects the view model's selection for one package. For example, a count of 3 that is not
     * the full set shows the plural summary for 3, the full set shows the "all activities" text,
     * and a count of 0 unchecks the row and clears its image's foreground and colour filter.
     */
    private fun bindViewHolder(viewHolder: AppPickerView.g, pkg: String) {
        SSLog.i(TAG,
                "bindViewHolder[" + viewHolder + "] PKG:" + pkg)
        val count = mViewModel.getSelectedActivityCount(pkg)
        if (count > 0) {
            viewHolder.h().setVisibility(View.VISIBLE)
            viewHolder.d().setChecked(true)
            if (mViewModel.isAllActivities(pkg)) {
                viewHolder.g().setText(
                        R.string.summary_all_activities)
            } else {
                viewHolder.g().setText(
                        resources.getQuantityString(
                                R.plurals.summary_suffix_activities, count, count))
            }
        } else {
            viewHolder.b().setForeground(null)
            viewHolder.b().clearColorFilter()
            viewHolder.h().setVisibility(View.GONE)
            viewHolder.d().setChecked(false)
        }
    }

    private fun updateButton() {
        // Clickable and enabled are always set together, so the button cannot act while it is
        // greyed out.
        if (mViewModel.hasSelectedActivity()) {
            mCreateProfileButton.setClickable(true)
            mCreateProfileButton.setEnabled(true)
        } else {
            mCreateProfileButton.setClickable(false)
            mCreateProfileButton.setEnabled(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int,
                                  data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed child screen leaves the existing selection untouched.
        if (resultCode != RESULT_OK) {
            return
        }
        if (requestCode == Constants.REQUEST_CODE_SELECT_ACTIVITIES) {
            val selectedActivities: ArrayList<String> = data!!.getStringArrayListExtra(
                    "selected_activities")
            val pos = data.getIntExtra("pos",
                    -1)
            val pkg = data.getStringExtra("selected_pkg")
            val activityCount = selectedActivities.size
            // The old selection is cleared first, so the result replaces rather than merges. If
            // the child returns 2 activity names, the package ends with exactly those 2; an empty
            // list leaves it with none.
            mViewModel.clearActivities(pkg)
            if (activityCount > 0) {
                mViewModel.convertApplicationsFromOwn(selectedActivities)
                SSLog.d(TAG,
                        "SELECTED_ACTIVITIES pkg " + pkg + " " + selectedActivities.size)
            }
            mAppPickerView.k(pos)
            updateButton()
        }
    }

    /**
     * The query is saved only while the search view is expanded, so a collapsed search is not
     * restored after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::mSearchView.isInitialized) {
            if (!mSearchView.isIconified) {
                outState.putCharSequence(SAVED_STATE_SEARCH_TEXT,
                        mSearchView.query)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        getMenuInflater().inflate(R.menu.search_menu, menu)
        val menuItem: MenuItem = menu.findItem(R.id.menu_search)
        mSearchView = menuItem.getActionView() as SearchView
        mSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false on submit lets SearchView run its default submit handling. The
            // filter is also applied on every text change, so submit only re-applies the final
            // text.
            override fun onQueryTextSubmit(query: String): Boolean {
                SSLog.i(TAG, "Text submit")
                mAppPickerView.setSearchFilter(query)
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                SSLog.i(TAG, "Text changed $newText")
                mAppPickerView.setSearchFilter(newText)
                return true
            }
        })
        // The menu item is expanded before setQuery so the restored text lands in a visible field.
        // setQuery is called with submit false, which is why the filter is applied directly on the
        // next line.
        val searchQuery = mSearchQuery
        if (searchQuery != null) {
            menu.findItem(R.id.menu_search).expandActionView()
            mSearchView.setQuery(searchQuery, false)
            mAppPickerView.setSearchFilter(searchQuery.toString())
        }
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up first collapses an open search field and only navigates back when the search view is
        // already iconified.
        if (!mSearchView.isIconified) {
            mSearchView.onActionViewCollapsed()
        } else {
            onBackPressed()
        }
        return true
    }

    override fun onDestroy() {
        // mViewModel is assigned partway through onCreate, so it is checked before its observers
        // are removed.
        if (::mViewModel.isInitialized) {
            mViewModel.mObservablePackages.removeObservers(this)
        }
        super.onDestroy()
    }

    companion object {
        private const val TAG = "SelectAppListActivity"
        /**
         * The key is prefixed with TAG, giving "SelectAppListActivity:search_text".
         */
        const val SAVED_STATE_SEARCH_TEXT = TAG + ":search_text"
    }

}
