/*
 * Shows a dialog that lists saved rules with a search box, lets the user pick some, and copies the
 * picked rules into the profile whose key came in the fragment arguments. onCreateDialog reads
 * that key, builds the list and search views, then wires the Add button once the dialog is shown.
 * The view model's observable rules fill the list. Each query change, and each new batch of rules,
 * reruns the adapter's filter, which switches between the list and the no-result view. A voice
 * query arriving on the event bus goes into the search box, and the copy runs in a coroutine that
 * reports back to the target fragment and then dismisses the dialog.
 */
package com.samsung.android.app.smartscan.ui.profile.view.dialog

import android.app.Activity
import android.app.Dialog
import android.app.SearchManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Filter

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.c
import androidx.recyclerview.widget.d
import androidx.recyclerview.widget.e

import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.SmartScanApplication
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.ui.common.Constants
import com.samsung.android.app.smartscan.ui.common.Event
import com.samsung.android.app.smartscan.ui.common.EventToFragment
import com.samsung.android.app.smartscan.ui.common.MsgEvent
import com.samsung.android.app.smartscan.ui.common.VoiceResultHandlerActivity
import com.samsung.android.app.smartscan.ui.lib.recyclerView.AutoUpdatableList
import com.samsung.android.app.smartscan.ui.lib.recyclerView.CustomDividerItemDecoration
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MultiLayoutAdapter
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MultiLayouts
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MyViewHolder
import com.samsung.android.app.smartscan.ui.profile.data.ADFRuleListItem
import com.samsung.android.app.smartscan.ui.profile.data.ADFViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CloneSavedRulesDialogFragment : androidx.fragment.app.DialogFragment() {

    private lateinit var mSearchView: SearchView
    private lateinit var mListView: RecyclerView
    private lateinit var mNoResultView: View
    /**
     * Backing list given to the adapter once; the observer clears and refills it in place and
     * never reassigns it, so the adapter keeps seeing the current rules.
     */
    private var mItems: AutoUpdatableList<ADFRuleListItem, MyViewHolder<ADFRuleListItem>> = AutoUpdatableList()

    private lateinit var mAdapter: SelectionAdapter
    private lateinit var mADFViewModel: ADFViewModel
    /**
     * Stays empty until onCreateDialog reads "profile_key"; it is the destination profile for
     * every copy and the profile passed when naming each copy.
     */
    private var mTargetProfile: String = ""

    /**
     * Built lazily because context is only non-null once the fragment is attached; the first use
     * is in setupListView, during onCreateDialog.
     */
    private val mDividerItemDecoration: CustomDividerItemDecoration by lazy {
        CustomDividerItemDecoration(context!!, LinearLayoutManager.VERTICAL)
    }

    companion object {
        private val TAG: String = CloneSavedRulesDialogFragment::class.simpleName!!

        /**
         * Stores the target profile key under "profile_key", the key onCreateDialog reads back.
         */
        internal fun newInstance(profileKey: String) = CloneSavedRulesDialogFragment().apply {
            arguments = Bundle().apply {
                putString("profile_key", profileKey)
            }
        }
    }

    private fun setupListView(view: View) {
        mNoResultView = view.findViewById(R.id.no_result)
        mListView = view.findViewById(R.id.list)
        mListView.layoutManager = LinearLayoutManager(mListView.context)

        mListView.d(true)
        mListView.c(true)

        mListView.apply {
            e(false)
            addItemDecoration(mDividerItemDecoration)
        }

        val layouts = MultiLayouts()
        layouts.add(ADFRuleListItem::class, ADFRuleViewHolder::class,
            R.layout.item_adf_rule, 100)
        mAdapter = SelectionAdapter(mItems, layouts)
        mListView.adapter = mAdapter

        mADFViewModel = ViewModelProvider(this, SmartScanApplication.viewModelFactory).get(ADFViewModel::class.java)
        // The observer reads mSearchView, which setupSearchView assigns right after this method
        // returns; LiveData delivers only to an active owner, so the first delivery comes after
        // both setups have run.
        mADFViewModel.mObservableRules.observe(this, object : Observer<Event<Array<ADFRuleListItem>>> {
            override fun onChanged(event: Event<Array<ADFRuleListItem>>) {
                SSLog.d(TAG, "Showing " + event.peekContent().size + " items")

                // The list is refilled from peekContent on every delivery, but the refilter and
                // notify below run only when getContentIfNotHandled returns non-null.
                mItems.clear()
                mItems.addAll(event.peekContent())

                if (event.getContentIfNotHandled() != null) {
                    // Reapplying the current query keeps the visible rows matching the typed text
                    // after the list is replaced, rather than showing every new rule.
                    updateResult(mSearchView.query)

                    mListView.adapter?.notifyDataSetChanged()
                }
            }
        })

        // Only starts the load; the rules arrive through the observer above.
        mADFViewModel.getAllAdfRules()
    }

    private fun setupSearchView(view: View) {
        mSearchView = view.findViewById(R.id.search_view)
        val searchableActivityName = ComponentName(mSearchView.context.packageName,
            VoiceResultHandlerActivity::class.java.name)
        val manager = mSearchView.context.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // Points the search view at VoiceResultHandlerActivity in this package; an
        // IllegalStateException is only logged, and setup continues without searchable info.
        try {
            mSearchView.setSearchableInfo(manager.getSearchableInfo(searchableActivityName))
        } catch (e: IllegalStateException) {
            SSLog.e(TAG, e.toString())
        }
        // OR-ing the flag keeps the existing IME options.
        mSearchView.imeOptions = mSearchView.imeOptions or EditorInfo.IME_FLAG_NO_FULLSCREEN
        // Returning true consumes the close event, so the search view's default close handling
        // does not run.
        mSearchView.setOnCloseListener { true }

        mSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String): Boolean {
                var keyword = query
                updateResult(keyword)

                // False lets the search view still perform its default submit action, while text
                // changes are reported as handled.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                var keyword = newText
                updateResult(keyword)

                return true
            }
        })
    }

    /**
     * Filtering is asynchronous, and the listener gets the match count. A count of 0 hides the
     * list and shows the no-result view; any other count does the reverse. If the adapter is not a
     * MultiLayoutAdapter, nothing happens.
     */
    private fun updateResult(keyword: CharSequence) {
        when (val adapter = mListView.adapter) {
            is MultiLayoutAdapter<*, *> -> adapter.getFilter().filter(keyword, object : Filter.FilterListener {
                override fun onFilterComplete(result: Int) {
                    if (result == 0) {
                        mListView.visibility = View.INVISIBLE
                        mNoResultView.visibility = View.VISIBLE
                    } else {
                        mListView.visibility = View.VISIBLE
                        mNoResultView.visibility = View.INVISIBLE
                    }
                }
            })
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so voice query events reach
        // onMessageEvent for the whole life of the fragment.
        EventBus.getDefault().register(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // arguments!! throws if the fragment was not built with arguments; a missing key falls
        // back to an empty string.
        mTargetProfile = arguments!!.getString("profile_key", "")

        val dialogBuilder = AlertDialog.Builder(activity!!).apply {
            setTitle(R.string.menu_add_from_saved_rules)

            val inflater = activity!!.layoutInflater
            val view = inflater.inflate(R.layout.dialog_layout_list_with_search, null)

            setupListView(view)
            setupSearchView(view)

            // No listener is set here; the real one is attached in the show listener, because the
            // buttons exist only after the dialog is shown, and a listener set directly on the
            // button does not dismiss the dialog by itself.
            setPositiveButton(R.string.button_text_add, null)
            setNegativeButton(R.string.button_text_cancel, null)

            setView(view)
        }

        val alertDialog = dialogBuilder.create()
        alertDialog.setOnShowListener(DialogInterface.OnShowListener {
            val button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            button.setOnClickListener(object : android.view.View.OnClickListener {
                override fun onClick(view: View) {
                    // With nothing selected the tap does nothing. Otherwise the button is disabled
                    // so a second tap cannot start another copy; it is not re-enabled, because the
                    // dialog is dismissed when copying ends.
                    if (mAdapter.selectedItems.size > 0) {
                        view.isEnabled = false
                        duplicateRules(mAdapter.selectedItems)
                    }
                }
            })
        })

        return alertDialog
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Copies the rules one at a time, awaiting each copy before the next name is created. A rule
     * whose generated name is empty is skipped.
     */
    private fun duplicateRules(selectedRuleList: List<ADFRuleListItem>) {
        GlobalScope.launch {
            withContext(Dispatchers.Default) {
                for (rule in selectedRuleList) {
                    val ruleName = mADFViewModel.createNameForDuplicateRule(mTargetProfile,
                            rule.mTitle)
                    if (ruleName.isEmpty()) {
                        continue
                    }
                    mADFViewModel.duplicateADFRuleAsync(rule.mProfileKey, mTargetProfile,
                        rule.mADFRuleIdx,
                        ruleName).await()
                    SSLog.d(TAG, "cloned : $ruleName")
                }

                // Switches to the main thread before calling into the target fragment and the
                // dialog; targetFragment!! throws if no target fragment was set.
                withContext(Dispatchers.Main) {
                    targetFragment!!.onActivityResult(Constants.REQUEST_CODE_CLONE_FROM_SAVED_RULES, Activity.RESULT_OK, null)
                    dialog?.dismiss()
                }
            }
        }
    }

    /**
     * Handles only EVENT_VOICE_QUERY. The payload cast throws if it is not a String, and setQuery
     * without submit changes the text, which fires onQueryTextChange and refilters the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventToFragment) {

        when (event.eventCode) {
            MsgEvent.EVENT_VOICE_QUERY -> {
                val voiceQuery: String = event.payload as String
                SSLog.d(TAG, "setVoiceSearchQuery  $voiceQuery")
                mSearchView.setQuery(voiceQuery, false)
            }
        }
    }
}
