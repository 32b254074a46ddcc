/*
 * Shows the ADF rules of one profile as a list and lets users who can edit the profile in the
 * admin UI create, duplicate, clone, delete and reorder them. onStart asks the shared view model
 * to load the rules, and its observer rebuilds the list, the position list, the name list, the
 * empty guide and the menu. Row taps and delete handles post EventBus events that onMessageEvent
 * handles on the main thread. Dialogs report back through onActivityResult, keyed by the request
 * code set as target. Dragging reorders items and positions together, and onDragComplete saves the
 * new order and reloads.
 */
package com.samsung.android.app.smartscan.ui.profile.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.SmartScanApplication
import com.samsung.android.app.smartscan.core.utils.AnalyticsUtils
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.ui.BaseListFragment
import com.samsung.android.app.smartscan.ui.FragmentController
import com.samsung.android.app.smartscan.ui.common.Constants
import com.samsung.android.app.smartscan.ui.common.Event
import com.samsung.android.app.smartscan.ui.common.EventToFragment
import com.samsung.android.app.smartscan.ui.common.LicenseState
import com.samsung.android.app.smartscan.ui.common.MsgEvent
import com.samsung.android.app.smartscan.ui.common.RoleState
import com.samsung.android.app.smartscan.ui.common.dialog.ConfirmDialogFragment
import com.samsung.android.app.smartscan.ui.lib.recyclerView.AutoUpdatableList
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MultiLayoutAdapter
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MultiLayoutAdapter.DragListener
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MultiLayouts
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MyViewHolder
import com.samsung.android.app.smartscan.ui.profile.data.ADFRuleListItem
import com.samsung.android.app.smartscan.ui.profile.data.ADFViewModel
import com.samsung.android.app.smartscan.ui.profile.view.admin.MyItemTouchCallback
import com.samsung.android.app.smartscan.ui.profile.view.dialog.ADFRuleNameDialog
import com.samsung.android.app.smartscan.ui.profile.view.dialog.CloneSavedRulesDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Advanced Data Formatting(ADF) fragment
 */
class ADFFragment : BaseListFragment(), DragListener {
    /**
     * Set only when the profile can be edited in the admin UI; otherwise it stays null and
     * requestDrag does nothing.
     */
    private var touchHelper: ItemTouchHelper? = null
    private val mItems = AutoUpdatableList<ADFRuleListItem, MyViewHolder<ADFRuleListItem>>()
    private lateinit var mAdapter: MultiLayoutAdapter<ADFRuleListItem, MyViewHolder<ADFRuleListItem>>
    internal lateinit var mADFViewModel: ADFViewModel
    internal lateinit var mProfileKey: String
    /**
     * Holds each rule's load-time position in its current display order; after loading three rules
     * it is [0, 1, 2], and this list is what gets saved as the new order.
     */
    internal val mRules = ArrayList<Int>()
    /**
     * Titles of the loaded rules, handed to the name dialog whenever a rule is created.
     */
    private val mRuleNames = ArrayList<String>()
    /**
     * Starts true until the first load; decides which branch of onOptionsItemSelected runs and
     * which submenu group is shown.
     */
    private var mRuleIsEmpty = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so row events reach the fragment for its
        // whole lifetime, including times when it has no view.
        EventBus.getDefault().register(this@ADFFragment)
        // Throws if the argument is absent; showADFFragment always puts it in.
        mProfileKey = arguments?.getString("profile_key")!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layouts = MultiLayouts()
        // Maps ADFRuleListItem rows to ADFRuleViewHolder and the item_adf_rule layout.
        layouts.add(
                ADFRuleListItem::class,
                ADFRuleViewHolder::class,
                R.layout.item_adf_rule,
                100
        )
        mAdapter = MultiLayoutAdapter(mItems, layouts)
        mListView.adapter = mAdapter
        // Same license and role check as the options menu and the row handles; without it no drag
        // helper is attached and no drag listener reaches the holders.
        if (LicenseState.INSTANCE.canEditProfile() && RoleState.INSTANCE.isAdminUI()) {
            val callback = MyItemTouchCallback(this)
            touchHelper = ItemTouchHelper(callback)
            touchHelper?.attachToRecyclerView(mListView)
            mAdapter.setDragListener(this)
        }
        // Scoped to the activity, so the same instance outlives this fragment's view and keeps the
        // duplication source index between two dialog results.
        mADFViewModel = ViewModelProvider(
                activity!!, SmartScanApplication.viewModelFactory
        ).get(ADFViewModel::class.java)
        // peekContent reads the wrapped array without consuming it, so every emission rebuilds the
        // list.
        mADFViewModel.mObservableRules.observe(this, Observer<Event<Array<ADFRuleListItem>>> { eventWrapper ->
            val rules = eventWrapper.peekContent()
            mRules.clear()
            mRuleNames.clear()
            // Positions restart at 0..n-1 in load order, so mRules again matches mItems index for
            // index.
            for (i in rules.indices) {
                mRules.add(i)
                mRuleNames.add(rules[i].mTitle)
            }
            mItems.clear()
            mItems.addAll(rules)
            mAdapter.notifyDataSetChanged()
            val guideGroup = view.findViewById<Group>(R.id.guide_group)
            // An empty result shows the guide group and flags the menu to open the name dialog
            // directly.
            mRuleIsEmpty = if (rules.isEmpty()) {
                guideGroup.visibility = View.VISIBLE
                true
            } else {
                guideGroup.visibility = View.GONE
                false
            }
            // Turning menu visibility off and back on asks the host to refresh the options menu
            // for the new empty state.
            setMenuVisibility(false)
            setMenuVisibility(true)
        })
    }

    override fun onDestroy() {
        // notify that profile was updated
        EventBus.getDefault().post(EventToFragment(MsgEvent.EVENT_PROFILE_UPDATED))
        // The view model is set only in onViewCreated, so a fragment destroyed before it had a
        // view would throw here without this check.
        if (this::mADFViewModel.isInitialized) {
            mADFViewModel.mObservableRules.removeObservers(this@ADFFragment)
        }
        EventBus.getDefault().unregister(this@ADFFragment)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled dialogs and activities are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // Both name-dialog codes share this path: the view model index is -1 for a new rule
            // and the chosen source rule for a duplication.
            Constants.REQUEST_CODE_ADFRULE_NAME_DIALOG_FOR_NEW_RULE, Constants.REQUEST_CODE_ADFRULE_NAME_DIALOG_FOR_DUPLICATION -> {
                val ruleName = data!!.getStringExtra("adf_rule_name")!!
                val oldRuleIdx = mADFViewModel.getOldRuleIdx()
                createADFRule(oldRuleIdx, ruleName)
                // Reset so a later plain create is not taken as a duplication; createADFRule
                // already received the index as an argument.
                mADFViewModel.setOldRuleIdx(-1)
            }
            // First step of duplication: stores the chosen source index, then asks for a name,
            // which arrives back at the branch above.
            Constants.REQUEST_CODE_SHOW_SELECT_RULE_ACTIVITY_FOR_DUPLICATION -> {
                val oldRuleIdx = data!!.getIntExtra("adf_old_rule_idx", -1)
                mADFViewModel.setOldRuleIdx(oldRuleIdx)
                showADFRuleNameDialogToCreate(Constants.REQUEST_CODE_ADFRULE_NAME_DIALOG_FOR_DUPLICATION)
            }
            Constants.REQUEST_CODE_CLONE_FROM_SAVED_RULES -> {
                SSLog.d(TAG, "returned from clone saved rules")
                // The clone dialog changed the stored rules, so they are loaded again.
                mADFViewModel.getADFRules(mProfileKey)
            }
            Constants.REQUEST_CODE_DELETE_ADF_RULE -> {
                val extras = data!!.extras
                val ruleIndex = extras!!.getInt("adf_rule_idx")
                // Runs off the main thread; the toast is shown only on success and only if the
                // fragment is still added, since resources needs an attached fragment.
                GlobalScope.launch {
                    val result = mADFViewModel.removeRulesAsync(
                            mProfileKey,
                            listOf(ruleIndex)
                        )
                        .await()
                    if (result) {
                        withContext(Dispatchers.Main) {
                            if (isAdded) {
                                val deleteToast = resources.getString(R.string.toast_rule_deleted)
                                Toast.makeText(activity, deleteToast, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Adding rules is offered only to users who can edit the profile in the admin UI.
        if (LicenseState.INSTANCE.canEditProfile() &&
            RoleState.INSTANCE.isAdminUI()
        ) {
            inflater.inflate(R.menu.admin_adf_menu, menu)
        }
    }

    override fun onStart() {
        super.onStart()
        // Reloads on every start, so coming back from a rule's screen shows current titles and
        // summaries.
        mADFViewModel.getADFRules(mProfileKey)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            // With no rules, the submenu group is hidden and a tap goes straight to the name
            // dialog; with rules, the submenu offers new or saved rules instead.
            item.itemId == R.id.menu_add -> {
                item.subMenu?.setGroupVisible(0, !mRuleIsEmpty)
                if (mRuleIsEmpty) {
                    AnalyticsUtils.logKnoxAnalyticsEvent(AnalyticsUtils.MenuAnalyticsEvent(Constants.KnoxAnalyticsConstants.MENU_ADF_CREATE_RULE, "", ""))
                    showADFRuleNameDialogToCreate(Constants.REQUEST_CODE_ADFRULE_NAME_DIALOG_FOR_NEW_RULE)
                }
                true
            }
            (!mRuleIsEmpty && item.itemId == R.id.menu_create_new_rule) -> {
                AnalyticsUtils.logKnoxAnalyticsEvent(AnalyticsUtils.MenuAnalyticsEvent(Constants.KnoxAnalyticsConstants.MENU_ADF_CREATE_RULE, "", ""))
                showADFRuleNameDialogToCreate(Constants.REQUEST_CODE_ADFRULE_NAME_DIALOG_FOR_NEW_RULE)
                true
            }
            (!mRuleIsEmpty && item.itemId == R.id.menu_add_from_saved_rules) -> {
                AnalyticsUtils.logKnoxAnalyticsEvent(AnalyticsUtils.MenuAnalyticsEvent(Constants.KnoxAnalyticsConstants.MENU_ADF_ADD_FROM_SAVED_RULES, "", ""))
                showCloneFromSavedRulesFragment()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Replaces any open delete dialog, puts the new one on the back stack and targets this
     * fragment, so a confirmation returns with REQUEST_CODE_DELETE_ADF_RULE.
     */
    private fun deleteRuleWithConfirmDialog(ruleIndex: Int) {
        val ft = fragmentManager!!.beginTransaction()
        val prev = fragmentManager!!.findFragmentByTag("delete_dialog")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)
        val args = Bundle()
        args.apply {
            putString("param_title", "")
            putString("param_text", getString(R.string.dialog_title_delete_rule))
            putInt("param_postive_button_text", R.string.button_text_delete)
            putBoolean("param_disable_negative_button", false)
            // The index comes back in the result extras read by onActivityResult.
            putInt("adf_rule_idx", ruleIndex)
        }
        ConfirmDialogFragment.newInstance(args).also {
            it.setTargetFragment(this, Constants.REQUEST_CODE_DELETE_ADF_RULE)
        }.show(ft, "delete_dialog")
    }

    /**
     * Shares the "dialog" tag with the clone dialog, so opening one replaces the other; existing
     * rule names go to the dialog.
     */
    private fun showADFRuleNameDialogToCreate(
        requestCode:Int) {
        val transaction = fragmentManager!!.beginTransaction()
        val prev = fragmentManager!!.findFragmentByTag("dialog")
        if (prev != null) {
            transaction.remove(prev)
        }
        transaction.addToBackStack(null)
        ADFRuleNameDialog.newInstance(mProfileKey, "", mRuleNames).apply {
            setTargetFragment(this@ADFFragment, requestCode)
        }.show(transaction, "dialog")
    }

    private fun showActions(adfRuleIdx: Int, adfRuleName: String) {
        // Does nothing when the fragment controller is null.
        mFragmentController?.let {
            ADFRuleFragment.showADFRuleFragment(it, mProfileKey, adfRuleIdx, adfRuleName)
        }
    }

    private fun showCloneFromSavedRulesFragment() {
        val transaction = fragmentManager!!.beginTransaction()
        val prev = fragmentManager!!.findFragmentByTag("dialog")
        if (prev != null) {
            transaction.remove(prev)
        }
        transaction.addToBackStack(null)
        val newFragment = CloneSavedRulesDialogFragment.newInstance(mProfileKey)
        // Its result only triggers a reload in onActivityResult.
        newFragment.setTargetFragment(this@ADFFragment, Constants.REQUEST_CODE_CLONE_FROM_SAVED_RULES)
        newFragment.show(transaction, "dialog")
    }

    /**
     * Creates a new rule, or duplicates the rule at [oldADFRuleIdx] when it is not -1,
     * then opens the created rule.
     */
    fun createADFRule(oldADFRuleIdx: Int, ruleName: String) {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                var adfRuleIdx = -1
                // -1 chooses a fresh rule; any other value duplicates that rule within the same
                // profile, passed as both source and target key.
                adfRuleIdx = if (oldADFRuleIdx == -1) {
                    mADFViewModel.createADFRuleAsync(mProfileKey, ruleName).await()
                } else {
                    mADFViewModel.duplicateADFRuleAsync(mProfileKey, mProfileKey, oldADFRuleIdx, ruleName).await()
                }
                // Reloads whether or not creation succeeded, so the list matches storage.
                mADFViewModel.getADFRules(mProfileKey)
                withContext(Dispatchers.Main) {
                    // A returned index of -1 means creation failed; otherwise the new rule opens
                    // at once.
                    if (adfRuleIdx != -1) {
                        Toast.makeText(activity, R.string.toast_new_adfrule_created, Toast.LENGTH_SHORT).show()
                        mFragmentController?.let {
                            ADFRuleFragment.showADFRuleFragment(it, mProfileKey, adfRuleIdx, ruleName)
                        }
                    } else {
                        Toast.makeText(activity, "Something is wrong.", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private fun updateADFRuleAsync() {
        // Copied on the main thread so later drags or reloads do not change the saved order.
        val order = ArrayList(mRules)
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                // Sends the position list; for example, dragging the first of three rules to the
                // end sends [1, 2, 0].
                val result = mADFViewModel.updateADFRulesASync(mProfileKey, order).await()
                withContext(Dispatchers.Main) {
                    SSLog.d(TAG, "ADF rule updated. result=$result")
                }
                // The reload brings the observer back, which resets mRules to 0..n-1 in the saved
                // order.
                mADFViewModel.getADFRules(mProfileKey)
            }
        }
    }

    /**
     * Delivered on the main thread, so dialogs and fragment transactions can run directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventToFragment) {
        when (event.eventCode) {
            MsgEvent.EVENT_ADFRULE_NAME_DIALOG_FOR_NEW_RULE -> {
                showADFRuleNameDialogToCreate(Constants.REQUEST_CODE_ADFRULE_NAME_DIALOG_FOR_NEW_RULE)
            }
            MsgEvent.EVENT_ADF_SHOW_ACTIONS -> {
                val payload = event.payload
                if (payload is Pair<*, *>) {
                    // Both elements are type-checked before casting; a pair of other types is
                    // ignored.
                    val typedPair = if (payload.first is Int && payload.second is String) {
                        Pair(payload.first as Int, payload.second as String)
                    } else {
                        null
                    }
                    typedPair?.let {
                        showActions(it.first, it.second)
                    }
                }
            }
            MsgEvent.EVENT_ADF_DELETE_A_RULE -> {
                // The payload is the rule index that ADFRuleViewHolder posts from its remove
                // handle.
                deleteRuleWithConfirmDialog(event.payload as Int)
            }
        }
    }

    /**
     * Items and positions move in step so index i of mRules still names the rule shown at row i;
     * moving 0 to 2 turns [0, 1, 2] into [1, 2, 0].
     */
    override fun onDragInProgress(from: Int, to: Int) {
        mItems[from].let {
            mItems.removeAt(from)
            mItems.add(to, it)
        }
        mRules[from].let {
            mRules.removeAt(from)
            mRules.add(to, it)
        }

        mAdapter.notifyItemMoved(from, to)
    }

    /**
     * Saving once when the drag ends, not on every intermediate move, keeps writes to one per
     * drag.
     */
    override fun onDragComplete() {
        updateADFRuleAsync()
    }

    override fun requestDrag(viewHolder: RecyclerView.ViewHolder?) {
        // Asserts a non-null holder; does nothing while no drag helper exists.
        touchHelper?.startDrag(viewHolder!!)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_adf_rules
    }

    override fun getListViewId(): Int {
        return R.id.list
    }

    /**
     * Keeps the index and name from the last bind, so listeners set once in init post the rule
     * currently shown even after the holder is recycled.
     */
    class ADFRuleViewHolder(itemView: View) : MyViewHolder<ADFRuleListItem>(itemView) {
        private var mDragListener: DragListener? = null
        private var mProfileKey: String? = null
        private var mADFRuleIdx = -1
        private var mADFRuleName = ""
        private val title: TextView = itemView.findViewById(android.R.id.title)
        private val summary: TextView = itemView.findViewById(android.R.id.summary)

        override fun setDragListener(listener: DragListener?) {
            mDragListener = listener
        }

        override fun bindView(item: ADFRuleListItem, payload: Any?) {
            mProfileKey = item.mProfileKey
            mADFRuleIdx = item.mADFRuleIdx
            mADFRuleName = item.mADFRuleName
            title.text = item.mTitle
            // Rows without a summary collapse the summary line.
            if (item.mSummary != null) {
                summary.text = item.mSummary
                summary.visibility = View.VISIBLE
            } else {
                summary.visibility = View.GONE
            }
        }

        init {
            // The click posts the index and name that onMessageEvent needs to open the rule
            // screen.
            itemView.setOnClickListener {
                EventBus.getDefault().post(EventToFragment(
                    MsgEvent.EVENT_ADF_SHOW_ACTIONS, Pair(mADFRuleIdx, mADFRuleName)))
            }
            if (LicenseState.INSTANCE.canEditProfile() &&
                RoleState.INSTANCE.isAdminUI()
            ) {
                // Delete and reorder handles appear only under the same license and role check the
                // fragment uses.
                val removeHandle = itemView.findViewById<View>(R.id.removeHandle)
                removeHandle.visibility = View.VISIBLE
                removeHandle.setOnClickListener {
                    EventBus.getDefault().post(EventToFragment(
                        MsgEvent.EVENT_ADF_DELETE_A_RULE, mADFRuleIdx))
                }
                val reorderHandle = itemView.findViewById<View>(R.id.reorderHandle)
                reorderHandle.visibility = View.VISIBLE
                itemView.setOnLongClickListener {
                    // Relies on the adapter having passed a listener; the fragment registers
                    // itself with the adapter under the same check.
                    mDragListener!!.requestDrag(this)
                    true
                }
            }
        }
    }

    companion object {
        private val TAG  = ADFFragment::class.simpleName as String

        /**
         * Entry point: puts the title and the profile_key that onCreate requires into the
         * arguments, then shows the fragment in the sub pane.
         */
        fun showADFFragment(fmc: FragmentController, profileKey: String) {
            val context = fmc.mContext
            val title = context.getString(R.string.pref_title_advanced_data_formatting)
            val args = Bundle()
            args.putString("android.intent.extra.TITLE", title)
            args.putString("profile_key", profileKey)
            fmc.showFragmentInSubPane(ADFFragment::class.java, args, false, false)
        }
    }
}
