/*
 * Shows one ADF rule of a profile as an editable screen: a child settings fragment for the rule's
 * criteria, a list of its actions, and menu entries to duplicate, rename or delete the rule. Data
 * comes from two activity-scoped view models: ADFRuleViewModel's observed RuleInfo rebuilds the
 * action rows, and ADFViewModel's rule list supplies the names given to the name dialog. Row views
 * talk back through EventBus events, which the fragment receives on the main thread between
 * onCreate and onDestroy. Dialog results return through onActivityResult. Changes run on
 * GlobalScope coroutines that call the view models on the IO dispatcher and update the UI back on
 * Main. Row editing, dragging and the create-action row appear only when the license allows
 * profile editing and the admin UI is active.
 */
package com.samsung.android.app.smartscan.ui.profile.view

import android.app.Activity
import android.content.Intent
import android.content.RestrictionEntry
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.SmartScanApplication
import com.samsung.android.app.smartscan.ui.BaseListFragment
import com.samsung.android.app.smartscan.ui.FragmentController
import com.samsung.android.app.smartscan.ui.ISingleStackFragment
import com.samsung.android.app.smartscan.ui.common.Constants
import com.samsung.android.app.smartscan.ui.common.Event
import com.samsung.android.app.smartscan.ui.common.EventToFragment
import com.samsung.android.app.smartscan.ui.common.LicenseState
import com.samsung.android.app.smartscan.ui.common.MsgEvent
import com.samsung.android.app.smartscan.ui.common.RoleState
import com.samsung.android.app.smartscan.ui.common.dialog.ConfirmDialogFragment
import com.samsung.android.app.smartscan.ui.common.dialog.EditTextDialogFragment
import com.samsung.android.app.smartscan.ui.common.utils.ViewUtil
import com.samsung.android.app.smartscan.ui.lib.recyclerView.AutoUpdatableList
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MultiLayoutAdapter
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MultiLayouts
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MyViewHolder
import com.samsung.android.app.smartscan.ui.profile.data.ADFActionListItem
import com.samsung.android.app.smartscan.ui.profile.data.ADFRuleListItem
import com.samsung.android.app.smartscan.ui.profile.data.ADFRuleViewModel
import com.samsung.android.app.smartscan.ui.profile.data.ADFViewModel
import com.samsung.android.app.smartscan.ui.profile.view.admin.MyItemTouchCallback
import com.samsung.android.app.smartscan.ui.profile.view.dialog.ADFRuleNameDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.jvm.internal.Ref

/**
 * Acts as the adapter's DragListener, so long-pressed rows start drags through touchHelper and
 * each move step lands in onDragInProgress.
 */
class ADFRuleFragment : BaseListFragment(),
    MultiLayoutAdapter.DragListener, ISingleStackFragment{
    companion object {
        internal val TAG = ADFRuleFragment::class.simpleName as String
        /**
         * Packs the rule's identity into arguments that onCreate reads back, then shows the
         * fragment in the sub pane. The rule name is stored twice, as the title extra and under
         * its own key, and renameRuleRoutine rewrites both copies.
         */
        fun showADFRuleFragment(fmc: FragmentController, profileKey: String,
                                adfRuleIdx: Int, adfRuleName: String) {
            val bundle = Bundle()
            bundle.putString(Intent.EXTRA_TITLE, adfRuleName)
            bundle.putString("profile_key", profileKey)
            bundle.putInt("adf_rule_idx", adfRuleIdx)
            bundle.putString("adf_rule_name", adfRuleName)
            fmc.showFragmentInSubPane(ADFRuleFragment::class.java, bundle, false, false)
        }
    }

    /**
     * Set from the arguments in onCreate; mADFRuleIdx stays -1 only until then.
     */
    internal lateinit var mProfileKey: String
    internal var mADFRuleIdx = -1
    private var mADFRuleName: String = ""

    /**
     * Rows for the adapter: one ADFActionListItem per action in rule order, followed by
     * CreateADFActionItem when editing is allowed.
     */
    private val mItems = AutoUpdatableList<Any, MyViewHolder<Any>>()
    private lateinit var mAdapter: MultiLayoutAdapter<Any, MyViewHolder<Any>>
    /**
     * Null unless editing is allowed, so requestDrag does nothing for read-only users.
     */
    private var touchHelper : ItemTouchHelper? = null
    /**
     * Runs parallel to the action rows of mItems: entry i is the position that the action now in
     * row i held when the list was last loaded, so after dragging it records the new order. For
     * example, three actions load as [0, 1, 2], and moving row 0 to row 1 gives [1, 0, 2].
     */
    internal val mActions: MutableList<Int> = mutableListOf()
    /**
     * Names of every rule in the profile, refreshed by the ADFViewModel observer and handed to
     * ADFRuleNameDialog.
     */
    private val mRuleNames: MutableList<String> = mutableListOf()

    /**
     * Both view models are obtained in onViewCreated from the activity's ViewModelProvider, so
     * they are shared with other fragments of the same activity and must not be used before that
     * point.
     */
    internal lateinit var mADFRuleViewModel: ADFRuleViewModel
    internal lateinit var mAdfViewModel: ADFViewModel
    override fun getLayoutId() = R.layout.fragment_adf_actions
    override fun getListViewId() = R.id.list


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so row events reach onMessageEvent for
        // the whole fragment lifetime, including while its view is gone.
        EventBus.getDefault().register(this)

        // The keys match the ones written by showADFRuleFragment; a missing argument bundle or a
        // missing string throws here.
        mProfileKey = arguments!!.getString("profile_key")!!
        mADFRuleIdx = arguments!!.getInt("adf_rule_idx")
        mADFRuleName = arguments!!.getString("adf_rule_name")!!
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The rule menu is inflated only for users who may edit.
        if (LicenseState.INSTANCE.canEditProfile() && RoleState.INSTANCE.isAdminUI()) {
            inflater.inflate(R.menu.admin_adf_action_menu, menu)
        }
    }

    override fun onDestroy() {
        // onDestroy can run without onViewCreated ever having run, and then the lateinit view
        // model is still unset.
        if (this::mADFRuleViewModel.isInitialized) {
            mADFRuleViewModel.mObservableActions.removeObservers(this)
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onDragComplete() {
        // The reordered list goes to updateADFRuleAsync once, after the drop, rather than on every
        // move step.
        updateADFRuleAsync()
    }

    override fun onDragInProgress(from: Int, to: Int) {
        // When dragging is possible, the last row is the create-action button, so nothing moves
        // into or out of that slot.
        if (from == mItems.size -1 || to == mItems.size -1) return
        // mItems and mActions are moved the same way so their positions stay aligned;
        // notifyItemMoved animates the single step without a full rebind.
        val item = mItems[from]
        mItems.removeAt(from)
        mItems.add(to, item)

        val action = mActions[from]
        mActions.removeAt(from)
        mActions.add(to, action)

        mAdapter.notifyItemMoved(from, to)
    }

    /**
     * EventBus calls this on the main thread for events posted by the rows; any other event code
     * falls through the when and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventToFragment) {
        when(event.eventCode) {
            MsgEvent.EVENT_ADFACTION_NAME_DIALOG_FOR_NEW_ACTION -> {
                showActionChooserDialog()
            }

            MsgEvent.EVENT_ADF_DELETE_AN_ACTION -> {
                // The payload is the adfActionIdx the row was last bound with; a payload that is
                // not an Int throws ClassCastException.
                val adfActionIdx = event.payload as Int
                mADFRuleViewModel.removeActions(mProfileKey, mADFRuleIdx, listOf(adfActionIdx))
            }

            MsgEvent.EVENT_ADF_EDIT_ACTION -> {
                // The payload is type-checked, so a payload of any other shape is ignored.
                if (event.payload is Pair<*, *>) {
                    val pair = event.payload
                    // Only a pair of (action item, input index) opens the edit dialog
                    val typedPair = if (pair.first is ADFActionListItem && pair.second is Int) {
                        (pair.first as ADFActionListItem) to (pair.second as Int)
                    } else {
                        null
                    }
                    if (typedPair != null) {
                        showEditActionDialog(typedPair.first, typedPair.second)
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Duplicate and rename share the name dialog; the request code decides both the
            // prefilled name and how onActivityResult handles the result.
            R.id.menu_duplicate -> {
                showADFRuleNameDialog(Constants.REQUEST_CODE_ADFRULE_NAME_DIALOG_FOR_DUPLICATION)
                true
            }

            R.id.menu_rename -> {
                showADFRuleNameDialog(Constants.REQUEST_CODE_ADFRULE_NAME_DIALOG_FOR_RENAMING)
                true
            }

            R.id.menu_delete -> {
                deleteADFRuleWithConfirmDialog()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()

        // Reloaded on every start, so returning from another screen shows current actions and rule
        // names. The results arrive through the observers set in onViewCreated, which runs before
        // onStart.
        mADFRuleViewModel.getADFRuleDetail(mProfileKey, mADFRuleIdx)
        mAdfViewModel.getADFRules(mProfileKey)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val multiLayouts = MultiLayouts().apply {
            // View type 100 renders actions. Type 101 is registered only for editors, under the
            // same condition that adds the create row to mItems.
            add(ADFActionListItem::class,
                ADFActionViewHolder::class,
                R.layout.item_adf_action, 100)
        }

        if (LicenseState.INSTANCE.canEditProfile() && RoleState.INSTANCE.isAdminUI()) {
            multiLayouts.add(CreateADFActionItem::class,
                CreateADFActionViewHolder::class,
                R.layout.item_create_action_button, 101)
        }
        mAdapter = MultiLayoutAdapter(mItems, multiLayouts)
        mListView.adapter = mAdapter
        if(LicenseState.INSTANCE.canEditProfile() && RoleState.INSTANCE.isAdminUI()) {
            // MyItemTouchCallback and the adapter both get this fragment as their listener, so the
            // row holders can call requestDrag.
            val callback = MyItemTouchCallback(this)
            touchHelper = ItemTouchHelper(callback)
            touchHelper?.attachToRecyclerView(mListView)

            mAdapter.setDragListener(this)
        }
        mADFRuleViewModel = ViewModelProvider(activity!!, SmartScanApplication.viewModelFactory)
            .get(ADFRuleViewModel::class.java)
        mADFRuleViewModel.mObservableActions.observe(this,
            Observer<ADFRuleViewModel.RuleInfo> { info ->
                mActions.clear()
                // Each emission replaces the whole list: mActions restarts as 0..n-1 and the
                // create row is appended last, which onDragInProgress relies on.
                info.actions.indices.forEach { mActions.add(it)}
                mItems.clear()
                mItems.addAll(info.actions)
                if (LicenseState.INSTANCE.canEditProfile() && RoleState.INSTANCE.isAdminUI()) {
                    mItems.add(CreateADFActionItem)
                }
                // A full refresh is used because both the row count and the order may have
                // changed.
                mListView.adapter?.notifyDataSetChanged()
            })
        mAdfViewModel = ViewModelProvider(activity!!, SmartScanApplication.viewModelFactory)
            .get(ADFViewModel::class.java)
        mAdfViewModel.mObservableRules.observe(this,
            Observer<Event<Array<ADFRuleListItem>>> { event ->
                val items = event.peekContent()
                // Each emission holds every rule, so the names are replaced, not appended.
                mRuleNames.clear()
                items.forEach {
                    mRuleNames.add(it.mADFRuleName)
                }
            })

        // This runs only on first creation. After a restore, the child fragment manager brings
        // back the existing ADFSettingsFragment, and adding it again would create a second one.
        if (savedInstanceState == null) {
            makeCriteriaPref()
        }
    }

    private fun createADFAction(actionNames: Array<String>) {
        // GlobalScope is used, so the work is not cancelled when the fragment goes away.
        GlobalScope.launch {
            createADFActionRoutine(actionNames)
        }
    }

    override fun requestDrag(viewHolder: RecyclerView.ViewHolder?) {
        // startDrag needs a non-null holder; touchHelper is null for read-only users, so the call
        // is skipped for them.
        touchHelper?.startDrag(viewHolder!!)
    }

    private fun deleteADFRuleWithConfirmDialog() {
        // Any earlier dialog under the same tag is removed in the same transaction before the new
        // one is shown. The result comes back with REQUEST_CODE_DELETE_ADF_RULE.
        fragmentManager!!.beginTransaction().apply {
            fragmentManager!!.findFragmentByTag("delete_dialog")?.let {
                remove(it)
            }
            addToBackStack(null)

            val title = ""
            val contentMsg = getString(R.string.dialog_title_delete_rule)
            ConfirmDialogFragment.newInstance(title, contentMsg, R.string.button_text_delete, false).apply {
                setTargetFragment(this@ADFRuleFragment, Constants.REQUEST_CODE_DELETE_ADF_RULE)
            }.show(this, "delete_dialog")
        }
    }

    private fun makeCriteriaPref() {
        // Embeds the rule's criteria editor in R.id.rule_criteria, passing the profile key, the
        // rule index, an action index of -1 and the settings path adf then rules.
        childFragmentManager.beginTransaction().apply {
            val bundle = Bundle()
            bundle.putString("profile_key", mProfileKey)
            bundle.putInt("adf_rule_idx", mADFRuleIdx)
            bundle.putInt("adf_action_index", -1)
            bundle.putStringArray("settings_hierarchy",
                arrayOf("adf", "rules"))
            val adfSettingsFragment = ADFSettingsFragment().apply {
                arguments = bundle
            }
            add(R.id.rule_criteria, adfSettingsFragment)
            commit()
        }
    }

    private fun showADFRuleNameDialog(requestCode: Int) {
        val ft: FragmentTransaction = fragmentManager!!.beginTransaction()
        fragmentManager!!.findFragmentByTag("dialog")?.let { ft.remove(it) }
        ft.addToBackStack(null)

        // Renaming starts from the current name; duplicating starts empty.
        val name = if (requestCode == Constants.REQUEST_CODE_ADFRULE_NAME_DIALOG_FOR_RENAMING) mADFRuleName else ""
        // The current rule names are passed to the dialog along with the profile key.
        ADFRuleNameDialog.newInstance(mProfileKey, name, mRuleNames).apply {
            setTargetFragment(this@ADFRuleFragment, requestCode)
        }.show(ft, "dialog")
    }

    override fun handleOnBackPressed(): Boolean {
        return when {
            // Leaving with incomplete action inputs is blocked: the confirm dialog is shown and
            // the back press is consumed.
            !mADFRuleViewModel.isFilledActionInputs() -> {
                showConfirmDialog()
                true
            }
            isSubPane() -> {
                // In the sub pane, the back stack entry named after this class is popped together
                // with everything above it.
                fragmentManager!!.popBackStack(ADFRuleFragment::class.java.simpleName,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE)
                true
            }
            else -> super.handleOnBackPressed()
        }
    }

    private fun showActionChooserDialog() {
        GlobalScope.launch {
            showActionChooserRoutine()
        }
    }

    private fun showConfirmDialog() {
        // This dialog is not added to the back stack. OK returns
        // REQUEST_CODE_SHOW_CONFIRM_DIALOG_INCOMPLETE_ADF_RULE, which reloads the rule.
        fragmentManager!!.beginTransaction().apply {
            fragmentManager!!.findFragmentByTag("dialog")?.let {
                remove(it)
            }
            val title = getString(R.string.dialog_title_incomplete_actions)
            val contentMsg = getString(R.string.dialog_description_incomplete_acitons)
            ConfirmDialogFragment.newInstance(title, contentMsg, R.string.button_text_ok, true).apply {
                setTargetFragment(this@ADFRuleFragment, Constants.REQUEST_CODE_SHOW_CONFIRM_DIALOG_INCOMPLETE_ADF_RULE)
            }.show(this, "dialog")
        }
    }

    private fun showEditActionDialog(item: ADFActionListItem, inputIdx: Int) {
        // The indices are wrapped in IntRef cells and handed to EditActionDialogListener along
        // with the chosen input.
        val adfRuleIdx = Ref.IntRef().apply { element = item.adfRuleIdx }
        val adfActionIdx = Ref.IntRef().apply { element = item.adfActionIdx }
        // Input index 0 picks actionInput1; any other value picks actionInput2.
        val actionInput = if (inputIdx == 0) {
            item.actionInput1
        } else {
            item.actionInput2
        }
        val title = item.mTitle
        val message = actionInput?.description
        // A missing input gives a null message and an empty starting value.
        val value = actionInput?.value ?: ""
        val buttonText = this.activity!!.getString(R.string.button_text_save)
        val editDialog: DialogFragment = EditTextDialogFragment.newInstance(title, value,
            message, buttonText,
            EditActionDialogListener(this, adfRuleIdx, adfActionIdx,
                inputIdx, actionInput))

        fragmentManager!!.beginTransaction().apply {
            fragmentManager!!.findFragmentByTag("dialog")?.let {
                remove(it)
            }
            addToBackStack(null)
            editDialog.show(this, "dialog")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled dialogs and any other non-OK result change nothing.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when(requestCode) {
            Constants.REQUEST_CODE_ADFRULE_NAME_DIALOG_FOR_DUPLICATION -> {
                // The name dialog returns the chosen name in the adf_rule_name extra; a missing
                // intent or extra throws here, before any coroutine starts.
                val name = data!!.getStringExtra("adf_rule_name")!!
                GlobalScope.launch {
                    duplicateRuleRoutine(name)
                }
            }

            Constants.REQUEST_CODE_ADFRULE_NAME_DIALOG_FOR_RENAMING -> {
                val name = data!!.getStringExtra("adf_rule_name")!!
                GlobalScope.launch {
                    renameRuleRoutine(name)
                }
            }

            Constants.REQUEST_CODE_SHOW_CONFIRM_DIALOG_INCOMPLETE_ADF_RULE -> {
                // Reloading the rule makes the observer rebuild the list.
                mADFRuleViewModel.getADFRuleDetail(mProfileKey, mADFRuleIdx)
            }

            Constants.REQUEST_CODE_ADF_ADD_ACTIONS -> {
                // The chooser returns the names of the selected actions; they are added, and the
                // list is then reloaded.
                val selectedAdfActions = data!!.getStringArrayExtra("adf_selected_actions")
                createADFAction(selectedAdfActions!!)
            }

            Constants.REQUEST_CODE_DELETE_ADF_RULE -> GlobalScope.launch {
                deleteRuleRoutine()
            }
        }
    }

    private fun updateADFRuleAsync() {
        GlobalScope.launch {
            updateADFRuleRoutine()
        }
    }

    private suspend fun createADFActionRoutine(actionNames: Array<String>) {
        withContext(Dispatchers.IO) {
            // await keeps the reload after the add, so getADFRuleDetail sees the new actions.
            mADFRuleViewModel.addActionsAsync(mProfileKey, mADFRuleIdx, actionNames).await()
            mADFRuleViewModel.getADFRuleDetail(mProfileKey, mADFRuleIdx)
        }
    }

    /**
     * Runs inside the GlobalScope coroutine started by showActionChooserDialog.
     */
    private suspend fun showActionChooserRoutine() = ShowActionChooserDialogTask(this).run()

    private suspend fun updateADFRuleRoutine() = updateADFRuleAsyncCoroutine()

    /**
     * result carries the update's outcome in a BooleanRef for UpdateADFRuleLogTask.
     */
    internal fun showAdfRuleUpdateResult(result: Ref.BooleanRef) = UpdateADFRuleLogTask(result).run()

    private suspend fun duplicateRuleRoutine(ruleName : String){
        withContext(Dispatchers.IO) {

            // Duplicates within the same profile, with the key passed as both source and target.
            // The returned id is the new rule's index, or -1 on failure.
            val id = mAdfViewModel.duplicateADFRuleAsync(mProfileKey, mProfileKey, mADFRuleIdx, ruleName).await()

            withContext(Dispatchers.Main) {
                if (id != -1) {
                    Toast.makeText(
                        activity,
                        R.string.toast_new_adfrule_created,
                        Toast.LENGTH_SHORT
                    ).show()
                    // In the single-pane layout the host activity is finished before the new rule
                    // is shown through the fragment controller.
                    if (!isSubPane) {
                        activity?.finish()
                    }
                    mFragmentController?.let { fc ->
                        ADFRuleFragment.showADFRuleFragment(fc, mProfileKey, id, ruleName)
                    }
                } else {
                    Toast.makeText(activity, "Something is wrong.", Toast.LENGTH_SHORT).show()
                }
            }

        }
    }

    /**
     * Stores the new name, then shows it as the title and offers it to the next name check.
     */
    private suspend fun renameRuleRoutine(ruleName: String) {
        withContext(Dispatchers.IO) {
            // When renaming fails, nothing on screen changes.
            val result = mADFRuleViewModel.renameADFRuleAsync(mProfileKey, mADFRuleIdx, ruleName).await()
            if (result) {
                // Reloading the rule list lets the ADFViewModel observer refresh mRuleNames with
                // the new name.
                mAdfViewModel.getADFRules(mProfileKey)
                withContext(Dispatchers.Main) {
                    mADFRuleName = ruleName
                    // The arguments are updated too, so a recreated fragment starts with the new
                    // name and title.
                    arguments?.putString("adf_rule_name", ruleName)
                    arguments?.putString(Intent.EXTRA_TITLE, ruleName)
                    setTitle(ruleName)
                    Toast.makeText(activity, R.string.toast_rule_renamed, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private suspend fun deleteRuleRoutine() {
        withContext(Dispatchers.IO) {
            // When deleting fails, the screen stays as it is.
            val result = mADFRuleViewModel.deleteADFRuleAsync(mProfileKey, mADFRuleIdx).await()
            if (result) {
                mAdfViewModel.getADFRules(mProfileKey)
                withContext(Dispatchers.Main) {
                    // The fragment may have been detached while the delete ran; reading resources
                    // would throw then.
                    if (!isAdded) return@withContext
                    Toast.makeText(activity, resources.getString(R.string.toast_rule_deleted), Toast.LENGTH_SHORT).show()
                    // The single pane finishes the activity; the sub pane pops this fragment's
                    // back stack entry, as a back press does.
                    if (!isSubPane) {
                        activity?.finish()
                    } else {
                        fragmentManager!!.popBackStack(this@ADFRuleFragment::class.java.simpleName,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                    }
                }
            }
        }
    }

    /**
     * Binds one action: its title, up to two inputs shown as formatted text, and remove and
     * reorder handles for editors. The row indices are kept in fields, so the listeners read the
     * item that was last bound.
     */
    class ADFActionViewHolder(itemView: View) : MyViewHolder<ADFActionListItem>(itemView) {
        private var mProfileKey: String? = null
        private var mADFRuleIdx = -1
        private var mADFActionIdx = -1
        private var mDescription: String? = null
        private var mDragListener: MultiLayoutAdapter.DragListener? = null

        private val title = itemView.findViewById<TextView>(android.R.id.title)
        private val inputOne = itemView.findViewById<TextView>(R.id.input_one)
        private val inputTwo = itemView.findViewById<TextView>(R.id.input_two)

        /**
         * Maps the title formats of the two string inputs to the default text shown when their
         * value is empty.
         */
        private val mActionInputStringMap = mutableMapOf<String, String>(
            Pair(itemView.context.getString(R.string.action_input_title_with_string_x),
                itemView.context.getString(R.string.action_input_default_with_string)),
            Pair(itemView.context.getString(R.string.action_input_title_source_string_x),
                itemView.context.getString(R.string.action_input_default_source_string))
        )

        init {
            // Handles and listeners are set once per holder. The remove click posts mADFActionIdx
            // as read at click time, which is the index from the latest bindView.
            if (LicenseState.INSTANCE.canEditProfile() && RoleState.INSTANCE.isAdminUI()) {
                itemView.findViewById<View>(R.id.remove_handle).apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        EventBus.getDefault().post(EventToFragment(
                            MsgEvent.EVENT_ADF_DELETE_AN_ACTION,
                            mADFActionIdx))
                    }
                }
                itemView.findViewById<View>(R.id.order_handle).visibility = View.VISIBLE
                itemView.setOnLongClickListener {
                    // The adapter must set mDragListener through setDragListener before any long
                    // press, or this throws.
                    mDragListener!!.requestDrag(this)
                    true
                }
            }
        }

        override fun bindView(item: ADFActionListItem, payload: Any?) {
            mProfileKey = item.profileKey
            mADFRuleIdx = item.adfRuleIdx
            mADFActionIdx = item.adfActionIdx
            mDescription = item.mDescription
            title.text = item.mTitle

            // Both inputs are hidden first, so a recycled holder does not keep showing an input
            // the new item lacks.
            inputOne.visibility = View.GONE
            inputTwo.visibility = View.GONE
            // The view model is fetched from the hosting activity; with any other context, no
            // input is shown.
            if (itemView.context is AppCompatActivity) {
                val mContext = itemView.context as AppCompatActivity
                mContext.let { mActivity ->
                    val vm = ViewModelProvider(mActivity, SmartScanApplication.viewModelFactory)
                            .get(ADFRuleViewModel::class.java)

                    item.actionInput1?.let { actionInput ->
                        val inputOneTitle = actionInput.title

                        // The value lives in an ObjectRef shared with the click listener, so the
                        // display logic below and the listener use one cell.
                        val inputOneValue = Ref.ObjectRef<String?>()
                        inputOneValue.element = actionInput.value

                        inputOne?.let { inputOne ->
                            if (TextUtils.isEmpty(inputOneValue.element)) {
                                // An empty value becomes "-". If the title has a default text,
                                // that text is shown instead and the value is cleared, so the
                                // formatting step below is skipped. When the view model asks for
                                // emphasis, the empty input is marked activated.
                                inputOneValue.element = "-"
                                val str = mActionInputStringMap.get(inputOneTitle)
                                if (str != null) {
                                    inputOneValue.element = ""
                                    inputOne.setText(str)
                                }
                                if (vm.needToEmphasize()) {
                                    inputOne.isActivated = true
                                }
                            } else {
                                // A filled input is not highlighted.
                                inputOne.isActivated = false
                            }
                            inputOne.visibility = View.VISIBLE

                            // This also runs for "-", so an empty input without a default text
                            // shows the title with "-" in place of the value.
                            if (!TextUtils.isEmpty(inputOneValue.element)) {
                                // Integer inputs hold a number
                                if (actionInput.type == RestrictionEntry.TYPE_INTEGER) {
                                    // An empty value shows as "-", which is not a number.
                                    inputOne.text = formatNumberInput(inputOneTitle, inputOneValue.element!!)
                                } else {
                                    // Other types substitute the value as it is; for example,
                                    // title "From %s" with value "A" shows "From A".
                                    inputOne.text = String.format(inputOneTitle, inputOneValue.element!!)
                                }
                            }

                            // Editors can tap the input to change it; other users get its triangle
                            // drawable tinted as disabled.
                            if (LicenseState.INSTANCE.canEditProfile() && RoleState.INSTANCE.isAdminUI()) {
                                inputOne.setOnClickListener(
                                        ActionOneClickListener(inputOneValue, inputOneTitle, actionInput, this, vm, item))
                            } else {
                                updateTriangleColor(inputOne)
                            }
                        }
                    }

                    // Same steps as for the first input, applied to actionInput2.
                    item.actionInput2?.let { actionInput ->
                        val inputTwoTitle = actionInput.title

                        val inputTwoValue = Ref.ObjectRef<String?>()
                        inputTwoValue.element = actionInput.value

                        inputTwo?.let { inputTwo ->
                            if (TextUtils.isEmpty(inputTwoValue.element)) {
                                inputTwoValue.element = "-"
                                val str = mActionInputStringMap.get(inputTwoTitle)
                                if (str != null) {
                                    inputTwoValue.element = ""
                                    inputTwo.setText(str)
                                }
                                if (vm.needToEmphasize()) {
                                    inputTwo.isActivated = true
                                }
                            } else {
                                inputTwo.isActivated = false
                            }
                            inputTwo.visibility = View.VISIBLE

                            if (!TextUtils.isEmpty(inputTwoValue.element)) {
                                if (actionInput.type == RestrictionEntry.TYPE_INTEGER) {
                                    inputTwo.text = formatNumberInput(inputTwoTitle, inputTwoValue.element!!)
                                } else {
                                    inputTwo.text = String.format(inputTwoTitle, inputTwoValue.element!!)
                                }
                            }

                            if (LicenseState.INSTANCE.canEditProfile() && RoleState.INSTANCE.isAdminUI()) {
                                inputTwo.setOnClickListener(
                                        ActionTwoClickListener(inputTwoValue, inputTwoTitle, actionInput, this, vm, item))
                            } else {
                                updateTriangleColor(inputTwo)
                            }
                        }
                    }
                }
            }
        }

        /**
         * Formats an integer input: "12" with "Wait %d s" gives "Wait 12 s". For a value that is
         * not an Int, such as "-" or a number beyond Int range, each %d or %1$d becomes %s or %1$s
         * and the value is inserted as text, so "-" gives "Wait - s".
         */
        private fun formatNumberInput(format: String, value: String): String {
            val number = value.toIntOrNull()
            return if (number != null) {
                String.format(format, number)
            } else {
                // A non-numeric value is shown in place of the integer placeholder as text.
                String.format(format.replace(Regex("%(\\d+\\\$)?d"), "%\$1s"), value)
            }
        }

        /**
         * Tints the compound drawables with the color the text uses when not enabled, or white if
         * the text colors define none for that state. The single-entry list applies that color in
         * the enabled state.
         */
        private fun updateTriangleColor(textView: TextView) {
            val drawables = textView.compoundDrawablesRelative
            if (drawables.size > 1) {
                val color = textView.textColors.getColorForState(intArrayOf(-android.R.attr.state_enabled), Color.WHITE)
                val colors = intArrayOf(color)
                val stateList = arrayOf(intArrayOf(android.R.attr.state_enabled))
                textView.setCompoundDrawableTintList(ColorStateList(stateList, colors))
            }
        }

        /**
         * Action rows keep their divider.
         */
        override fun skipDivider(): Boolean {
            return false
        }

        /**
         * Stores the listener that the long press uses to start a drag.
         */
        override fun setDragListener(listener: MultiLayoutAdapter.DragListener?) {
            mDragListener = listener
        }

    }

    /**
     * A single marker row; its class selects view type 101 in the adapter.
     */
    object CreateADFActionItem
    class CreateADFActionViewHolder(itemView: View): MyViewHolder<CreateADFActionItem>(itemView) {
        /**
         * Clicks go to CreateAdfActionClickListener; without a license to edit profiles, the row
         * and its children are disabled.
         */
        init {
            itemView.setOnClickListener(CreateAdfActionClickListener)
            if (!LicenseState.INSTANCE.canEditProfile()) {
                ViewUtil.setViewAndChildrenEnabled(itemView, false)
            }
        }

        /**
         * There is nothing to bind, because the row carries no data.
         */
        override fun bindView(item: CreateADFActionItem, payload: Any?) {}
    }
}
