/*
 * Shows the user's profiles as a checkable list and deletes the selected ones after a confirmation
 * dialog. onViewCreated wires the views, installs the adapter over mItems and gets a
 * ProfileDeleteViewModel scoped to the activity. It then observes three streams: mProfiles
 * replaces the whole list, mUpdatedProfiles swaps in changed items by mProfileKey and refreshes
 * the selection bar, and mDeleteResultState shows a toast and closes the activity. Row clicks and
 * the select-all row send selection changes to the view model. The confirm dialog's result comes
 * back through onActivityResult, which passes the checked keys to removeProfilesAsync.
 */
package com.samsung.android.app.smartscan.ui.profile.view.admin

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.SmartScanApplication
import com.samsung.android.app.smartscan.ui.BaseListFragment
import com.samsung.android.app.smartscan.ui.common.Constants
import com.samsung.android.app.smartscan.ui.common.dialog.ConfirmDialogFragment
import com.samsung.android.app.smartscan.ui.lib.recyclerView.AutoUpdatableList
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MultiLayoutAdapter
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MultiLayouts
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MyViewHolder
import com.samsung.android.app.smartscan.ui.profile.data.ProfileDeleteViewModel
import com.samsung.android.app.smartscan.ui.profile.data.ProfileToDelete

class SelectProfilesToDeleteFragment: BaseListFragment() {

    /**
     * Row holder that reaches the view model through its context. Because it uses the activity as
     * owner with the same factory, it shares the fragment's instance. When the context is not an
     * AppCompatActivity, a click does nothing.
     */
    class ProfileViewHolder(itemView: View): MyViewHolder<ProfileToDelete>(itemView) {
        /**
         * Assigned in bindView and read by the click listener, so a row must be bound before it
         * can handle a click.
         */
        private lateinit var mItem: ProfileToDelete
        private val checkbox = itemView.findViewById<CheckBox>(android.R.id.checkbox)
        private val title = itemView.findViewById<TextView>(android.R.id.title)
        private val summary = itemView.findViewById<TextView>(android.R.id.summary)
        init {
            itemView.setOnClickListener {
                if (itemView.context is AppCompatActivity) {
                    val activity = itemView.context as AppCompatActivity
                    val vm = ViewModelProvider(
                        activity,
                        SmartScanApplication.viewModelFactory
                    ).get(ProfileDeleteViewModel::class.java)

                    // Only the checkbox view flips here. The count and selection bar change only
                    // when the view model publishes updated items through mUpdatedProfiles.
                    if (checkbox.isChecked) {
                        checkbox.isChecked = false
                        vm.deselectProfile(mItem)
                    }
                    else {
                        checkbox.isChecked = true
                        vm.selectProfile(mItem)
                    }
                }
            }
        }

        override fun bindView(item: ProfileToDelete, payload: Any?) {
            mItem = item
            title.text = item.mTitle
            summary.text = item.mDateTime
            // Rebinding takes the checkbox state from mIsChecked, so recycled rows follow the data
            // rather than the previous view state.
            checkbox.isChecked = item.mIsChecked
        }
    }


    /**
     * Backs the adapter. The selection count and the keys to delete are both read from each item's
     * mIsChecked, not from checkbox views.
     */
    private val mItems = AutoUpdatableList<ProfileToDelete, MyViewHolder<ProfileToDelete>>()

    private fun deleteProfileWithConfirmDialog() {
        val ft = fragmentManager!!.beginTransaction()
        // An existing dialog with the same tag is removed in the same transaction, so repeated
        // taps leave only one dialog.
        val prev = fragmentManager!!.findFragmentByTag("delete_profile_dialog")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)

        // Exactly one selected item picks the singular title; for example, 3 selected picks the
        // plural one.
        val title = getString(if (getSelectedProfileSize() == 1) R.string.dialog_title_delete_profile else R.string.dialog_title_delete_profiles)
        val description = getString(R.string.dialog_description_delete_profile)
        val dialog = ConfirmDialogFragment.newInstance(
            title, description,
            R.string.button_text_delete, false
        )
        // Result is delivered to onActivityResult with request code 109
        dialog.setTargetFragment(this, Constants.REQUEST_CODE_DELETE_PROFILE)
        dialog.show(ft, "delete_profile_dialog")
    }

    /**
     * Counts checked items; for example, 5 items with 2 checked returns 2.
     */
    private fun getSelectedProfileSize(): Int {
        val filtered = mItems.filter {
            it.mIsChecked
        }
        return filtered.size
    }

    private fun updateButtonContainer() {
        val size = getSelectedProfileSize()
        // The plural form and the number both come from size.
        checkedCount.text = resources.getQuantityString(R.plurals.meassge_selected, size, size)
        // The delete and cancel buttons are shown only while at least one profile is selected.
        if (size > 0) {
            view!!.findViewById<ConstraintLayout>(R.id.button_container).visibility = View.VISIBLE
        }
        else {
            view!!.findViewById<ConstraintLayout>(R.id.button_container).visibility = View.GONE
        }
        // Keeps the select-all checkbox in step with the data, which decides whether the next tap
        // on the all row selects or deselects.
        allCheckBox.isChecked = size == mItems.size
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_select_profiles_to_delete
    }

    override fun getListViewId(): Int {
        return R.id.profile_list
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled dialog returns early, which keeps the current selection.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when(requestCode) {
            Constants.REQUEST_CODE_DELETE_PROFILE -> {
                val keys = mutableListOf<String>()
                mItems.forEach {
                    if (it.mIsChecked) {
                        keys.add(it.mProfileKey)
                    }
                }
                mViewModel.removeProfilesAsync(keys)
            }
        }
    }

    override fun onDestroy() {
        // onDestroy can run without onViewCreated having assigned the view model, so the lateinit
        // is checked first.
        if (this::mViewModel.isInitialized) {
            mViewModel.mUpdatedProfiles.removeObservers(this)
            mViewModel.mProfiles.removeObservers(this)
            mViewModel.mDeleteResultState.removeObservers(this)
        }
        super.onDestroy()
    }

    private lateinit var allView: LinearLayout
    private lateinit var checkedCount: TextView
    private lateinit var allCheckBox: CheckBox

    private lateinit var mViewModel: ProfileDeleteViewModel


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.appbar_title_select_profiles_to_delete)

        allView = view.findViewById(R.id.delete_all_wrapper)
        allCheckBox = view.findViewById(R.id.delete_all_checkbox)
        checkedCount = view.findViewById(R.id.selected_checkbox_count)
        // Reads the select-all checkbox state set by updateButtonContainer to choose between
        // deselecting and selecting everything.
        allView.setOnClickListener {
            if (allCheckBox.isChecked) {
                mViewModel.deselectAll(mItems)
            }
            else {
                mViewModel.selectAll(mItems)
            }
        }

        this.view!!.findViewById<Button>(R.id.cancelBtn).setOnClickListener {
            activity!!.finish()
        }
        this.view!!.findViewById<Button>(R.id.deleteBtn).setOnClickListener {
            deleteProfileWithConfirmDialog()
        }

        val multiLayouts = MultiLayouts()
        multiLayouts.add(ProfileToDelete::class, ProfileViewHolder::class, R.layout.item_delete_profile, 100)
        mListView.adapter = MultiLayoutAdapter(mItems, multiLayouts)


        // Scoped to the activity so that ProfileViewHolder gets this same instance.
        mViewModel = ViewModelProvider(activity!!, SmartScanApplication.viewModelFactory)
            .get(ProfileDeleteViewModel::class.java)

        // Replaces the whole list and redraws every row.
        mViewModel.mProfiles.observe(this, Observer {
            mItems.clear()
            mItems.addAll(it)
            mListView.adapter?.notifyDataSetChanged()
        })

        mViewModel.mUpdatedProfiles.observe(this, Observer {
            // Matches each updated item to its row by mProfileKey. For example, a match at index 2
            // replaces that item and notifies only position 2.
            for (itemIdx in mItems.indices) {
                for (updatedItem in it) {
                    if (mItems[itemIdx].mProfileKey == updatedItem.mProfileKey) {
                        mItems[itemIdx] = updatedItem
                        mListView.adapter?.notifyItemRangeChanged(itemIdx, 1)
                    }
                }
            }
            updateButtonContainer()
        })

        mViewModel.mDeleteResultState.observe(this, Observer {
            // contentIfNotHandled yields the count once. The toast appears only for a positive
            // count.
            it.contentIfNotHandled?.let {
                if (it > 0) {
                    val toastFormat = resources.getQuantityString(R.plurals.toast_profile_deleted, it)
                    Toast.makeText(activity, toastFormat, Toast.LENGTH_SHORT).show()
                }
            }
            // finish runs on every emission, even when the content was already handled or the
            // count is zero.
            activity!!.finish()
        })

        // Profiles load only on first creation. After recreation, the activity-scoped LiveData
        // delivers its last value to the new observer.
        if (savedInstanceState == null) mViewModel.getProfiles()
    }


}
