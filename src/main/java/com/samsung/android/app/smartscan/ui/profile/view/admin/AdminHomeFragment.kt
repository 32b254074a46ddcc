/*
 * Shows the administrator's home list of profiles, a create-profile row, tip cards and, for free
 * licenses, an out-of-box card, and routes every menu, event-bus and activity-result action that
 * starts from this list. Rows live in mItems. The profile observer rebuilds them and then asks the
 * tips model to reload. The tips observer appends tips and re-sorts the adapter. Most multi-step
 * flows (create, duplicate, import, export) leave through a dialog or activity and come back
 * through onActivityResult, keyed by request code. The first-run tip popups chain from one tip to
 * the next and keep their position in the activity-scoped TipsViewModel. Registration is paired:
 * onCreate registers the ProfileManager callback and EventBus, and onDestroy unregisters both.
 */
package com.samsung.android.app.smartscan.ui.profile.view.admin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.util.SeslRoundedCorner
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.c
import androidx.recyclerview.widget.d
import androidx.recyclerview.widget.semSetRoundedCornerColor
import androidx.recyclerview.widget.semSetRoundedCorners
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.zxing.integration.android.IntentIntegrator
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.SmartScanApplication
import com.samsung.android.app.smartscan.core.plugin.PluginManager
import com.samsung.android.app.smartscan.core.plugin.PluginWrapper
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.core.utils.AnalyticsUtils
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.domain.model.Tip
import com.samsung.android.app.smartscan.ui.ActivityWrapper
import com.samsung.android.app.smartscan.ui.BaseAppBarFragment
import com.samsung.android.app.smartscan.ui.SettingsAboutActivity
import com.samsung.android.app.smartscan.ui.SupportActivityAdmin
import com.samsung.android.app.smartscan.ui.SwitchRoleActivity
import com.samsung.android.app.smartscan.ui.common.Constants
import com.samsung.android.app.smartscan.ui.common.DebugMode
import com.samsung.android.app.smartscan.ui.common.Event
import com.samsung.android.app.smartscan.ui.common.EventToFragment
import com.samsung.android.app.smartscan.ui.common.FreeLicenseState
import com.samsung.android.app.smartscan.ui.common.LicenseState
import com.samsung.android.app.smartscan.ui.common.MsgEvent
import com.samsung.android.app.smartscan.ui.common.RoleState
import com.samsung.android.app.smartscan.ui.common.dialog.ConfirmDialogFragment
import com.samsung.android.app.smartscan.ui.common.utils.BlinkingTipPopupWrapper
import com.samsung.android.app.smartscan.ui.common.utils.DeviceUtil
import com.samsung.android.app.smartscan.ui.common.utils.ImportExportUtil
import com.samsung.android.app.smartscan.ui.common.utils.SharedPreferencesUtil
import com.samsung.android.app.smartscan.ui.common.utils.ThemeUtil
import com.samsung.android.app.smartscan.ui.common.utils.TopMessageCardHelper
import com.samsung.android.app.smartscan.ui.lib.recyclerView.AutoUpdatableList
import com.samsung.android.app.smartscan.ui.lib.recyclerView.CustomDividerItemDecoration
import com.samsung.android.app.smartscan.ui.lib.recyclerView.CustomItemAnimator
import com.samsung.android.app.smartscan.ui.lib.recyclerView.FooterSpaceItemDecoration
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MultiLayoutAdapter
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MultiLayouts
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MyViewHolder
import com.samsung.android.app.smartscan.ui.profile.data.CreateProfileItem
import com.samsung.android.app.smartscan.ui.profile.data.CreateProfileViewHolder
import com.samsung.android.app.smartscan.ui.profile.data.ProfileListItem
import com.samsung.android.app.smartscan.ui.profile.data.ProfileListViewModel
import com.samsung.android.app.smartscan.ui.profile.data.ProfileViewHolder
import com.samsung.android.app.smartscan.ui.profile.data.TipHeaderItem
import com.samsung.android.app.smartscan.ui.profile.data.TipHeaderViewHolder
import com.samsung.android.app.smartscan.ui.profile.data.TipViewHolder
import com.samsung.android.app.smartscan.ui.profile.data.TipsViewModel
import com.samsung.android.app.smartscan.ui.profile.view.ProfileSearchFragment
import com.samsung.android.app.smartscan.ui.profile.view.dialog.ProfileNameDialog
import com.samsung.android.app.smartscan.ui.share.view.dialog.ExportAction
import com.samsung.android.app.smartscan.ui.share.view.dialog.ExportConfigurationDialogFragment
import com.samsung.android.app.smartscan.ui.share.view.dialog.ImportAction
import com.samsung.android.app.smartscan.ui.share.view.dialog.ImportConfigurationDialogFragment
import com.samsung.android.app.smartscan.ui.testmode.TestConfigurationFragment
import com.samsung.android.app.smartscan.ui.trigger.view.CameraScanTriggersActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implementing ExportCallBack lets ExportAction, which receives this fragment in onActivityResult,
 * report back through onExportComplete so the subtitle shows the new export.
 */
class AdminHomeFragment : BaseAppBarFragment(), ExportAction.ExportCallBack {
    /**
     * Pending job started by showProfile(); cancelled before a new one is started.
     */
    internal var delayedJob: Job? = null
    private lateinit var mFloatingActionButton: FloatingActionButton
    /**
     * Single row list shared with the adapter: profile items, then CreateProfileItem, then an
     * optional TipHeaderItem, tips and OutOfBoxItem. Both observers edit it in place, and the tips
     * observer re-sorts it by view type after appending.
     */
    internal val mItems = AutoUpdatableList<Any, MyViewHolder<Any>>()
    internal lateinit var mMyListView: RecyclerView
    internal lateinit var mProfileListViewModel: ProfileListViewModel
    /** False until onViewCreated sets mProfileListViewModel (an import at launch can end first). */
    internal val hasProfileListViewModel get() = ::mProfileListViewModel.isInitialized
    private lateinit var mTipsViewModel: TipsViewModel
    private lateinit var mSubTitle: TextView
    /**
     * Longest saved-file name shown in the subtitle, e.g. a 20-character name keeps its first 15
     * characters plus "...".
     */
    private val TRUNCATED_LENGTH_FOR_FILE_NAME = 15
    /**
     * Registered with ProfileManager in onCreate and unregistered in onDestroy, so it lives for
     * the whole fragment, not just its view.
     */
    internal val mProfileCallback = ProfileCallback(this)
    /** Holds the pending first-run tip popups; emptied when the view goes. */
    private val mTipPopupHandler = Handler(Looper.getMainLooper())

    override fun getLayoutId(): Int {
        return R.layout.fragment_single_recyclerview
    }

    override fun getAppBarLayoutId(): Int {
        return R.layout.activity_main_with_appbar
    }

    /**
     * Builds the list and wires both view models. The profile load is started only at the end,
     * after every observer is attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.appbar_title_profiles)
        // The subtitle and the floating button belong to the activity's app-bar layout, not to
        // this fragment's view, so they are looked up on the activity.
        mSubTitle = activity!!.findViewById(R.id.expanded_subtitle)
        mFloatingActionButton = activity!!.findViewById(R.id.fab)
        mFloatingActionButton.visibility = View.VISIBLE
        // The floating button always opens the export dialog. It stays visible but is disabled
        // when the license does not allow editing profiles.
        mFloatingActionButton.setOnClickListener { showExportDialog() }
        if (!LicenseState.INSTANCE.canEditProfile()) {
            mFloatingActionButton.isEnabled = false
        }
        // A top card appears only for some license and role combinations. It is drawn gray when
        // the license also disables tips and menus, otherwise as a normal card.
        if (TopMessageCardHelper.hasTopCard(
                LicenseState.INSTANCE,
                RoleState.INSTANCE
            )
        ) {
            val msg = TopMessageCardHelper.create(
                view.context,
                LicenseState.INSTANCE, RoleState.INSTANCE
            )
            if (LicenseState.INSTANCE.disableTipsAndMenus()) {
                TopMessageCardHelper.showGrayCardMessage(view, msg)
            } else {
                TopMessageCardHelper.showCardMessage(view, msg)
            }
        }
        // Restores the controller state that onSaveInstanceState stored under the same key, so a
        // selection survives recreation.
        if (savedInstanceState != null) {
            mFragmentController?.onRestoreInstanceState(
                savedInstanceState.getBundle(
                    "FragmentController:savedState"
                )
            )
        }
        mMyListView = view.findViewById(R.id.list)

        // Each row class is paired with its holder, layout and a view-type number. The numbers
        // group profiles and the create row at 100-101, the tip header and tips at 200-201, and
        // the out-of-box card at 300, which is the order sortByViewType works from.
        val layouts = MultiLayouts().apply {
            add(
                ProfileListItem::class,
                ProfileViewHolder::class,
                R.layout.item_profile,
                100
            )
            add(
                CreateProfileItem::class,
                CreateProfileViewHolder::class,
                R.layout.item_create_profile_button,
                101
            )
            add(
                TipHeaderItem::class,
                TipHeaderViewHolder::class,
                R.layout.item_tip_header,
                200
            )
            add(
                Tip::class,
                TipViewHolder::class,
                R.layout.item_tip_card,
                201
            )
            add(
                OutOfBoxItem::class,
                OutOfBoxViewHolder::class,
                R.layout.item_out_of_box,
                300
            )
        }

        mMyListView.let { listView ->

            mItems.setAutoUpdate()
            listView.adapter = MultiLayoutAdapter(mItems, layouts, mFragmentController)

            // All four durations are zero, so the clear-and-refill done by the observers redraws
            // at once instead of animating every row.
            val animator = CustomItemAnimator().apply {
                removeDuration = 0
                addDuration = 0
                moveDuration = 0
                changeDuration = 0
            }
            listView.itemAnimator = animator

            listView.layoutManager = LinearLayoutManager(listView.context)

            listView.d(true)
            listView.c(true)
            listView.addItemDecoration(
                CustomDividerItemDecoration(
                    listView,
                    listView.context,
                    CustomDividerItemDecoration.VERTICAL
                )
            )
            // Adds space below the last row sized by the floating-button margin, so the button
            // does not cover the final item.
            listView.addItemDecoration(
                FooterSpaceItemDecoration(
                    listView.context,
                    R.dimen.content_margin_bottom_for_floating_action_button
                )
            )
            // The corner color comes from the current theme's roundedCornerColor attribute and is
            // applied to all four corners.
            val color =
                ThemeUtil.getColorResCompat(listView.context!!, R.attr.roundedCornerColor)
            listView.semSetRoundedCorners(SeslRoundedCorner.ROUNDED_CORNER_ALL)
            listView.semSetRoundedCornerColor(SeslRoundedCorner.ROUNDED_CORNER_ALL, color)
        }
        // Both view models are scoped to the activity, so they outlive this fragment's view and
        // keep state such as the old profile key and currentTipNumber across view recreation.
        mProfileListViewModel = ViewModelProvider(
            activity!!, SmartScanApplication.viewModelFactory
        ).get(
            ProfileListViewModel::class.java
        )
        // The profile observer reads mTipsViewModel, which is assigned below. This works because
        // LiveData delivers to this owner only once it is started, after onViewCreated has
        // returned.
        mProfileListViewModel.mObservableProfiles.observe(
            this
        ) { event: Event<Array<ProfileListItem>> ->
            mItems.clear()
            mItems.addAll(
                event.peekContent()
            )
            // The create row always follows the profiles. showTipsTwoAndThree finds it by its
            // index in this list.
            mItems.add(CreateProfileItem)
            // peekContent fills the list on every delivery, but tip popups are tried only when
            // getContentIfNotHandled still yields the content.
            val content = event.getContentIfNotHandled()
            if (content != null) {
                showTipPopupsIfNeeds()
            }
            mTipsViewModel.getTips()
        }
        mTipsViewModel = ViewModelProvider(
            activity!!, SmartScanApplication.viewModelFactory
        ).get(
            TipsViewModel::class.java
        )
        mTipsViewModel.mObservableTips.observe(this) { tips: List<Tip> ->
            mItems.removeIf { it is TipHeaderItem }
            mItems.removeIf { it is Tip }
            // The header is added only when at least one tip exists. An empty list leaves no
            // header and no tip rows.
            if (tips.isNotEmpty()) {
                mItems.add(TipHeaderItem)
            }
            mItems.addAll(tips)
            // The out-of-box card is added only for a FreeLicenseState with tips and menus
            // enabled. The contains check keeps a second delivery from adding it again.
            if (!LicenseState.INSTANCE.disableTipsAndMenus() && LicenseState.INSTANCE is FreeLicenseState
                && !mItems.contains(OutOfBoxItem)
            ) {
                mItems.add(OutOfBoxItem)
            }
            // New rows were appended at the end, so the adapter is re-sorted to put them back in
            // view-type order.
            val adapter: RecyclerView.Adapter<*>? = mMyListView.adapter
            if (adapter is MultiLayoutAdapter<*, *>) {
                (adapter as MultiLayoutAdapter<Any?, MyViewHolder<Any?>>).sortByViewType()
            }
        }
        setupDebugFreeScanEnabler()
        // Starts the first profile load. Its delivery triggers the tips reload and, on first run,
        // the tip popups.
        mProfileListViewModel.getProfiles()
    }

    private fun setupDebugFreeScanEnabler() {
    }

    override fun onDestroyView() {
        // Drops tip popups still waiting in the 500 ms delay, so none runs against the list of a
        // view that is gone.
        mTipPopupHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The guards cover a fragment destroyed before onViewCreated ever assigned the view
        // models.
        if (::mProfileListViewModel.isInitialized) {
            mProfileListViewModel.mObservableProfiles.removeObservers(this)
        }
        if (::mTipsViewModel.isInitialized) {
            mTipsViewModel.mObservableTips.removeObservers(this)
        }
        // Paired with the registration in onCreate, so events stop arriving once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this)
        ProfileManager.unregisterCallback(mProfileCallback)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the last-export subtitle each time the fragment returns to the front, e.g.
        // after an export in another screen.
        showExportInformation()
    }

    /**
     * Registers for profile changes before anything else. With no saved state, a URI in the
     * launching intent is imported once as a non-manual import; a recreated fragment skips this,
     * so the same file is not imported twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ProfileManager.registerCallback(mProfileCallback)
        if (savedInstanceState == null) {
            val intent = activity!!.intent
            if (intent.data != null) {
                val data = activity!!.intent.data
                importConfiguration(data!!, false)
            }
        }

        EventBus.getDefault().register(this)
    }

    /**
     * Runs on the main thread. EVENT_SHOW_PROFILE must carry the profile key as a String payload,
     * since it is cast directly. Codes not listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventToFragment) {
        when (event.eventCode) {
            MsgEvent.EVENT_SHOW_PROFILE -> showProfile(event.payload as String)
            MsgEvent.EVENT_PROFILE_NAME_DIALOG_FOR_NEW_PROFILE -> showProfileNameDialogToCreate(
                Constants.REQUEST_CODE_PROFILE_NAME_DIALOG_FOR_NEW_PROFILE
            )

            MsgEvent.EVENT_SHOW_EXPORT_DIALOG -> showExportDialog()
            MsgEvent.EVENT_SHOW_TEST_CONFIGURATION -> activity?.let {
                TestConfigurationFragment.startTest(it)
            }
        }
    }

    /**
     * Developer mode reveals the switch-role and dev items. The license checks then disable items,
     * with the two blocks overlapping on several entries.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.admin_main_menu, menu)
        if (DebugMode.isDeveloperMode()) {
            menu.findItem(R.id.menu_switch_role).isVisible = true
            menu.findItem(R.id.menu_dev).isVisible = true
        }
        if (!LicenseState.INSTANCE.canEditProfile()) {
            menu.findItem(R.id.menu_add).isEnabled = false
            menu.findItem(R.id.menu_import).isEnabled = false
            menu.findItem(R.id.menu_camera_scan_triggers).isEnabled = false
            menu.findItem(R.id.menu_hw_scanners).isEnabled = false
            menu.findItem(R.id.menu_delete).isEnabled = false
            menu.findItem(R.id.menu_test).isEnabled = false
        }
        if (LicenseState.INSTANCE.disableTipsAndMenus()) {
            menu.findItem(R.id.menu_add).isEnabled = false
            menu.findItem(R.id.menu_search).isEnabled = false
            menu.findItem(R.id.menu_import).isEnabled = false
            menu.findItem(R.id.menu_delete).isEnabled = false
            menu.findItem(R.id.menu_camera_scan_triggers).isEnabled = false
            menu.findItem(R.id.menu_hw_scanners).isEnabled = false
            menu.findItem(R.id.menu_test).isEnabled = false
            menu.findItem(R.id.menu_support).isEnabled = false
            menu.findItem(R.id.menu_about).isEnabled = false
        }
        // The hardware-scanner item is hidden after all the checks above, whatever the license or
        // mode.
        menu.findItem(R.id.menu_hw_scanners).isVisible =
            false
    }

    /**
     * Returns true for every item handled here, including the empty menu_dev branch. Only unknown
     * ids fall through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = true
        when (item.itemId) {
            R.id.menu_add -> {
                // The add item opens a popup anchored at the toolbar's end. Its clicks re-enter
                // this method, so the create and duplicate choices reach the branches below.
                val popup = PopupMenu(activity!!, mToolbar, Gravity.END)
                popup.menuInflater.inflate(
                    R.menu.admin_main_sub_menu_add, popup.menu
                )
                popup.setOnMenuItemClickListener { item: MenuItem ->
                    onOptionsItemSelected(
                        item
                    )
                }
                popup.show()
            }

            R.id.menu_create_new_profile -> {
                AnalyticsUtils.logKnoxAnalyticsEvent(
                    AnalyticsUtils.MenuAnalyticsEvent(Constants.KnoxAnalyticsConstants.MENU_CREATE_NEW_PROFILE, "", "")
                )
                showProfileNameDialogToCreate(Constants.REQUEST_CODE_PROFILE_NAME_DIALOG_FOR_NEW_PROFILE)
            }

            // Duplication runs in steps: pick a source profile, enter a name, pick apps. Each step
            // returns here through onActivityResult with its own request code.
            R.id.menu_duplicate_existing_profile -> {
                AnalyticsUtils.logKnoxAnalyticsEvent(
                    AnalyticsUtils.MenuAnalyticsEvent(Constants.KnoxAnalyticsConstants.MENU_DUPLICATE_PROFILE, "", "")
                )
                ActivityWrapper.startActivityWrapperForResult(
                    this,
                    SelectProfileToDuplicateFragment::class.java,
                    Constants.REQUEST_CODE_SHOW_SELECT_PROFILE_ACTIVITY_FOR_DUPLICATION
                )
            }

            R.id.menu_test -> {
                AnalyticsUtils.logKnoxAnalyticsEvent(
                    AnalyticsUtils.MenuAnalyticsEvent(Constants.KnoxAnalyticsConstants.MENU_TEST_APPS, "", "")
                )
                activity?.let {
                    TestConfigurationFragment.startTest(it)
                }
            }

            R.id.menu_camera_scan_triggers -> {
                AnalyticsUtils.logKnoxAnalyticsEvent(
                    AnalyticsUtils.MenuAnalyticsEvent(Constants.KnoxAnalyticsConstants.MENU_CAMERA_SCAN_TRIGGERS, "", "")
                )
                startActivity(Intent(context, CameraScanTriggersActivity::class.java))
            }

            R.id.menu_hw_scanners -> {
                // Uses the first connected plugin of type GENERIC_HW and opens its device-connect
                // activity by class name inside the plugin's package. With no such plugin nothing
                // happens.
                val hwcPlugin = PluginManager.getConnectedPlugins()
                    .firstOrNull { plugin: PluginWrapper -> plugin.type == PluginWrapper.PluginType.GENERIC_HW }
                if (hwcPlugin != null) {
                    val intent = Intent()
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.setClassName(hwcPlugin.`package`, hwcPlugin.deviceConnectActivity)
                    startActivity(intent)
                }
            }

            R.id.menu_search -> ActivityWrapper.startActivityWrapperForResult(
                this,
                ProfileSearchFragment::class.java,
                Constants.REQUEST_CODE_SHOW_SEARCH_ACTIVITY
            )

            R.id.menu_delete -> {
                AnalyticsUtils.logKnoxAnalyticsEvent(
                    AnalyticsUtils.MenuAnalyticsEvent(Constants.KnoxAnalyticsConstants.MENU_DELETE_PROFILE, "", "")
                )
                activity?.let {
                    ActivityWrapper.startActivityWrapper(
                        it,
                        SelectProfilesToDeleteFragment::class.java
                    )
                }
            }

            R.id.menu_import -> showConfirmDialogForImportConfiguration()

            R.id.menu_switch_role -> startActivity(Intent(context, SwitchRoleActivity::class.java))

            R.id.menu_support -> {
                AnalyticsUtils.logKnoxAnalyticsEvent(
                    AnalyticsUtils.MenuAnalyticsEvent(Constants.KnoxAnalyticsConstants.MENU_SUPPORT, "", "")
                )
                startActivity(Intent(context, SupportActivityAdmin::class.java))
            }

            R.id.menu_dev -> {}
            R.id.menu_about -> {
                AnalyticsUtils.logKnoxAnalyticsEvent(
                    AnalyticsUtils.MenuAnalyticsEvent(Constants.KnoxAnalyticsConstants.MENU_ABOUT, "", "")
                )
                startActivity(Intent(context, SettingsAboutActivity::class.java))
            }

            else -> result = super.onOptionsItemSelected(item)
        }
        return result
    }

    /**
     * Saves the controller state under the key that onViewCreated reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mFragmentController?.let {
            outState.putBundle(
                "FragmentController:savedState",
                it.onSaveInstanceState()
            )
        }
    }

    /**
     * When the side pane is cleared, the selected key is reset and every row is rebound so none is
     * drawn for the old selection.
     */
    override fun onClearedSubPane() {
        super.onClearedSubPane()
        mFragmentController?.let {
            it.setSelectedKey(null)
            val adapter = mMyListView.adapter
            if (adapter is MultiLayoutAdapter<*, *>) {
                adapter.notifyItemRangeChanged(0, mItems.size)
            }
        }
    }

    /**
     * Any result other than RESULT_OK is ignored, so a dismissed dialog or picker changes nothing.
     * For OK results the request code names the step that finished.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        SSLog.d(TAG, "onActivityResult: requestCode: $requestCode result: $resultCode")
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // QR code scanned with Belritra
            Constants.REQUEST_CODE_IMPORT_QRCODE_BELRITRA -> {
                SSLog.d(TAG, "Got the qrcode import result from belritra")
                // The scanned text arrives in the "qrcode_data_key" extra. A missing extra gives
                // null, which importQrCode reports as a cancelled scan.
                importQrCode(data?.getStringExtra("qrcode_data_key"))
            }

            // QR code scanned with ZXing
            Constants.REQUEST_CODE_IMPORT_QRCODE_ZXING -> {
                // IntentIntegrator parses the scanner's result. A null parse result skips the
                // import entirely.
                val qrResult = IntentIntegrator.parseActivityResult(resultCode, data)
                if (qrResult != null) {
                    val contents = qrResult.contents
                    importQrCode(contents)
                }
            }

            // configuration file picked
            Constants.REQUEST_CODE_CHOOSE_FILE -> {
                if (data != null) {
                    val uri = data.data
                    if (uri != null) {
                        importConfiguration(uri)
                    }
                }
            }

            // name entered for a new profile
            Constants.REQUEST_CODE_PROFILE_NAME_DIALOG_FOR_NEW_PROFILE -> {
                // The name dialog must return a "profile_name" extra. A missing intent or extra
                // throws here.
                val profileName =
                    data!!.getStringExtra("profile_name")
                showAppsScreenForCreateNewProfile(profileName!!)
            }

            // name entered for a duplicated profile
            Constants.REQUEST_CODE_PROFILE_NAME_DIALOG_FOR_DUPLICATION -> {
                val profileName =
                    data!!.getStringExtra("profile_name")
                showAppsScreenForDuplication(profileName!!)
            }

            // profile to duplicate selected
            Constants.REQUEST_CODE_SHOW_SELECT_PROFILE_ACTIVITY_FOR_DUPLICATION -> {
                val oldProfileKey =
                    data!!.getStringExtra("old_profile_key")
                // The source key is kept in the activity-scoped view model until the duplicate is
                // created, because the name dialog and app picker come in between.
                mProfileListViewModel.setOldProfile(oldProfileKey!!)
                showProfileNameDialogToCreate(Constants.REQUEST_CODE_PROFILE_NAME_DIALOG_FOR_DUPLICATION)
            }

            // apps selected for a created or duplicated profile
            Constants.REQUEST_CODE_SELECT_ACTIVITIES_FOR_CREATION,
            Constants.REQUEST_CODE_SELECT_ACTIVITIES_FOR_DUPLICATION -> {
                // Profile creation runs off the main thread: 1002 creates the profile, 1003
                // duplicates the one chosen before (setOldProfile).
                GlobalScope.launch {
                    handleActivityResult(data, requestCode)
                }
            }

            // profile picked in search
            Constants.REQUEST_CODE_SHOW_SEARCH_ACTIVITY -> {
                // Opens the profile picked in search through the same delayed path used for
                // EventBus requests.
                val profileKey = data!!.getStringExtra("profile_key")
                showProfile(profileKey!!)
            }

            // export action chosen
            Constants.REQUEST_CODE_SHOW_EXPORT_DIALOG_FRAGMENT -> {
                // -1 is the fallback when the extra is missing, and -100 marks a refused storage
                // permission. Any other value goes to ExportAction.getAction, and a null action
                // does nothing.
                val actionValue = data!!.getIntExtra("param_selected_action", -1)
                if (actionValue == -100) {
                    Toast.makeText(context, "Storage write permission is required.", Toast.LENGTH_SHORT).show()
                } else {
                    activity?.let {
                        val exportAction =
                            ExportAction.getAction(
                                actionValue,
                                it,
                                this
                            )
                        exportAction?.doAction()
                    }
                }
            }

            // import confirmed
            Constants.REQUEST_CODE_SHOW_CONFIRM_DIALOG_FRAGMENT_FOR_IMPORT_CONFIG -> showImportConfigurationDialog()

            // import action chosen
            Constants.REQUEST_CODE_SHOW_IMPORT_DIALOG_FRAGMENT -> {
                // Same extra as the export dialog. Here no -100 check is made and the value goes
                // straight to ImportAction.getAction.
                val `val` = data!!.getIntExtra("param_selected_action", -1)
                if (activity != null) {
                    val importAction = ImportAction.getAction(`val`, this)
                    importAction?.doAction()
                }
            }
        }
    }

    /**
     * Called by the finished export action, so the subtitle reflects it without waiting for
     * onResume.
     */
    override fun onExportComplete() {
        showExportInformation()
    }

    /**
     * First tip of the first-run sequence, anchored on the first laid-out row or on its
     * R.id.anchor child when that row has one. Its callback chains to the second tip.
     */
    private fun showAllTips() {
        val recyclerView = mMyListView
        // The caller runs this only when the list has at least one child, so the first child
        // exists.
        var anchor = recyclerView.getChildAt(0)
        anchor.findViewById<View?>(R.id.anchor)?.let {
            anchor = it
        }

        val resId =
            if (DeviceUtil.sIsTablet) R.string.tip_popup_default_profile_tablet else R.string.tip_popup_default_profile
        // The step is recorded before showing, so a popup cut short by view recreation resumes
        // from this tip.
        mTipsViewModel.currentTipNumber = 1
        BlinkingTipPopupWrapper.createTipPopup(
            anchor,
            getString(resId),
            R.drawable.white_background_blink
        ) { showTipsTwoAndThree() }.show(2)
    }

    /**
     * Creation and duplication send the same extras. Only the request code differs, and it decides
     * which result branch handles the chosen apps.
     */
    private fun showAppsScreenForCreateNewProfile(profileName: String) {
        val intent = Intent(context, SelectAppListActivity::class.java)
        intent.putExtra("profile_key", profileName)
        intent.putExtra("is_creation", true)
        startActivityForResult(intent, Constants.REQUEST_CODE_SELECT_ACTIVITIES_FOR_CREATION)
    }

    private fun showAppsScreenForDuplication(profileName: String) {
        val intent = Intent(context, SelectAppListActivity::class.java)
        intent.putExtra("profile_key", profileName)
        intent.putExtra("is_creation", true)
        startActivityForResult(intent, Constants.REQUEST_CODE_SELECT_ACTIVITIES_FOR_DUPLICATION)
    }

    /**
     * Manual imports are the default. The launch-intent import passes false.
     */
    private fun importConfiguration(uri: Uri, isManual: Boolean = true) {
        val importResult =
            ImportConfigurationCallback(
                this,
                isManual
            )
        // Only a false return is reported here, with a long toast.
        val succeed = ImportExportUtil.importProfileConfigurationFromFile(context!!, uri, importResult)
        // A failed import is reported by the boolean. Results of a started import go to
        // ImportConfigurationCallback.
        if (!succeed) {
            Toast.makeText(context, "Import failed.", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * A null result is treated as a cancelled scan. Any exception from the import is printed and
     * swallowed, so the user gets no message for it.
     */
    private fun importQrCode(contents: String?) {
        when {
            contents == null -> {
                Toast.makeText(context, "You cancelled the scanning", Toast.LENGTH_LONG).show()
            }

            else -> {
                try {
                    val status =
                        ImportQrCodeCallback(
                            this
                        )
                    ImportExportUtil.importProfileConfigurationFromQrCode(contents, status)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Any fragment tagged "dialog" is removed in the same transaction that shows the new one, so
     * only one of these dialogs is open at a time.
     */
    private fun showConfirmDialogForImportConfiguration() {
        val fm = fragmentManager!!
        val ft = fm.beginTransaction()
        val prev: Fragment? = fragmentManager!!.findFragmentByTag("dialog")
        if (prev != null) {
            ft.remove(prev)
        }

        val title: String =
            getString(R.string.dialog_title_import_configuration_question)
        val appName: String = getString(R.string.app_name)
        val description: String = getString(
            R.string.dialog_description_import_configuration,
            appName
        )
        val newFragment = ConfirmDialogFragment.newInstance(
            title,
            description,
            R.string.button_text_import,
            false
        )
        // Only a confirmed answer comes back as RESULT_OK with this code and opens the
        // import-choice dialog.
        newFragment.setTargetFragment(this, Constants.REQUEST_CODE_SHOW_CONFIRM_DIALOG_FRAGMENT_FOR_IMPORT_CONFIG)
        newFragment.show(ft, "dialog")
    }

    /**
     * Unlike the import dialogs, this transaction goes on the back stack, so Back pops it like a
     * screen.
     */
    private fun showExportDialog() {
        val fm = fragmentManager!!
        val ft = fm.beginTransaction()
        val prev: Fragment? = fragmentManager!!.findFragmentByTag("dialog")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)

        // Create and show the dialog.
        val newFragment = ExportConfigurationDialogFragment()
        newFragment.setTargetFragment(this, Constants.REQUEST_CODE_SHOW_EXPORT_DIALOG_FRAGMENT)
        newFragment.show(ft, "dialog")
    }

    /**
     * The subtitle needs both a stored export key and a date. Without them it is hidden. A key not
     * matched below leaves it visible with its previous text.
     */
    private fun showExportInformation() {
        context?.let { c ->
            SharedPreferencesUtil.getExportResult(c) { exportKey, exportDate, exportFileName ->
                if (!TextUtils.isEmpty(exportKey) && !TextUtils.isEmpty(exportDate)) {
                    mSubTitle.visibility = View.VISIBLE
                    var fileName = exportFileName
                    when (exportKey) {
                        "E-mail" -> {
                            mSubTitle.text =
                                getString(R.string.message_last_shared_by_email, exportDate)
                        }

                        "NFC" -> {
                            mSubTitle.text =
                                getString(R.string.message_last_shared_using_nfc, exportDate)
                        }

                        "NearBy" -> {
                            mSubTitle.text =
                                getString(R.string.message_last_shared_using_nearby, exportDate)
                        }

                        "Save" -> {
                            // A "Save" record must carry a file name. A null name throws here.
                            if (fileName == null) {
                                throw NullPointerException()
                            }
                            // e.g. "abcdefghijklmnopqrst" (20 characters) is shown as
                            // "abcdefghijklmno...".
                            if (fileName.length > TRUNCATED_LENGTH_FOR_FILE_NAME) {
                                fileName =
                                    fileName.substring(0, TRUNCATED_LENGTH_FOR_FILE_NAME) + "..."
                            }
                            mSubTitle.text = getString(
                                R.string.message_last_saved_as, fileName, exportDate
                            )
                        }

                        "QR code" -> {
                            mSubTitle.text =
                                getString(R.string.message_last_shared_using_qr_code, exportDate)
                        }
                    }
                } else {
                    mSubTitle.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Opened only after the import confirmation. The action chosen here returns as
     * REQUEST_CODE_SHOW_IMPORT_DIALOG_FRAGMENT.
     */
    private fun showImportConfigurationDialog() {
        val fm = fragmentManager!!
        val ft = fm.beginTransaction()
        val prev: Fragment? = fragmentManager!!.findFragmentByTag("dialog")
        if (prev != null) {
            ft.remove(prev)
        }

        // Create and show the dialog.
        val newFragment = ImportConfigurationDialogFragment()
        newFragment.setTargetFragment(this, Constants.REQUEST_CODE_SHOW_IMPORT_DIALOG_FRAGMENT)
        newFragment.show(ft, "dialog")
    }

    /**
     * Entry point for EventBus and search requests to open a profile. A request for the key the
     * controller already has selected changes nothing.
     */
    internal fun showProfile(profileKey: String) {
        // Cancelling before the same-key check means any newer call, even one that returns early,
        // drops a pending switch. Only the last call while one waits takes effect.
        delayedJob?.cancel()
        if (
            mFragmentController?.getSelectedKey() == profileKey
        ) {
            return
        }
        // showProfileWait selects the profile, opens its detail and rebinds the rows on the main
        // thread.
        delayedJob = GlobalScope.launch {
            showProfileWait(this@AdminHomeFragment, profileKey)
        }
    }

    /**
     * The dialog opens with an empty name. The request code decides whether the name starts a new
     * profile or a duplicate.
     */
    private fun showProfileNameDialogToCreate(requestCode: Int) {
        // DialogFragment.show() will take care of adding the fragment
        // in a transaction.  We also want to remove any currently showing
        // dialog, so make our own transaction and take care of that here.
        val fm = fragmentManager!!
        val ft = fm.beginTransaction()
        val prev: Fragment? = fragmentManager!!.findFragmentByTag("dialog")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)

        // Create and show the dialog.
        val newFragment =
            ProfileNameDialog.newInstance("")
        newFragment.setTargetFragment(this, requestCode)
        newFragment.show(ft, "dialog")
    }

    /**
     * Does nothing when the license disables tips or the first-run popups were already marked
     * shown. The preference is set only after the last tip, so until then every first profile
     * delivery tries again.
     */
    private fun showTipPopupsIfNeeds() {
        // No tips while the license disables tips and menus
        if (LicenseState.INSTANCE.disableTipsAndMenus()) {
            return
        }

        // Tip popups for first use.
        if (activity != null) {
            if (!SharedPreferencesUtil.getTipPopupShowed(activity!!)) {
                SSLog.d(
                    TAG,
                    "tip popup needs to show."
                )
                // The 500 ms delay gives the list time to lay out rows, and an empty list shows
                // nothing. The switch resumes from the step stored in the activity-scoped view
                // model: 0 or 1 starts from the first tip, 2 from the second, 3 from the third.
                // Any other value shows nothing.
                mTipPopupHandler.postDelayed(Runnable {
                    if (mMyListView.childCount > 0) {
                        when (mTipsViewModel.currentTipNumber) {
                            0, 1 -> showAllTips()
                            2 -> showTipsTwoAndThree()
                            3 -> showTipThree()
                            else -> return@Runnable
                        }
                    }
                }, 500)
            }
        }
    }

    /**
     * Last tip, anchored on the activity's floating button. Its callback marks the popups as shown
     * and resets the step to 0.
     */
    private fun showTipThree() {
        // A next tip whose home has gone shows nothing.
        if (!isAdded) return
        val fabButton = activity!!.findViewById<View>(R.id.fab) ?: return
        mTipsViewModel.currentTipNumber = 3
        BlinkingTipPopupWrapper.createTipPopup(
            fabButton, getString(
                R.string.tip_popup_share
            ), R.drawable.blue_background_blink
        ) {
            SharedPreferencesUtil.setTipPopupShowed(fabButton.context)
            SSLog.d(
                TAG,
                "tip popup showed all."
            )
            mTipsViewModel.currentTipNumber = 0
        }.show(0)
    }

    private fun showTipsTwoAndThree() {
        if (!isAdded) return
        // Null while the create row is not laid out (scrolled off), and then no tip is shown.
        val child: View? = mMyListView.getChildAt(mItems.indexOf(CreateProfileItem))
        // The row's R.id.anchor child is preferred, with the whole row as the fallback anchor.
        val anchor = child?.findViewById<View>(R.id.anchor) ?: child
        if (anchor != null) {
            mTipsViewModel.currentTipNumber = 2
            BlinkingTipPopupWrapper.createTipPopup(
                anchor, getString(
                    R.string.tip_popup_create_profile
                ), R.drawable.white_background_blink
            ) { showTipThree() }.show(2)
        }
    }

    companion object {
        /**
         * Log tag shared with other classes in this package, because it is internal.
         */
        internal val TAG = AdminHomeFragment::class.simpleName as String
    }
}
