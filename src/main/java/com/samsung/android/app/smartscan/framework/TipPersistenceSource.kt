/*
 * Builds the list of tips shown to the user from four resource arrays read in parallel, gives each
 * position a click action, and stores dismissals in shared preferences. getTips refills the mTips
 * field on every call and skips titles already marked dismissed. removeTip works on that same
 * list, so getTips must run first, or the lateinit field throws on access.
 */
package com.samsung.android.app.smartscan.framework

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.core.utils.AnalyticsUtils
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.data.datasource.TipDataSource
import com.samsung.android.app.smartscan.domain.model.Tip
import com.samsung.android.app.smartscan.ui.common.Constants
import com.samsung.android.app.smartscan.ui.common.EventToFragment
import com.samsung.android.app.smartscan.ui.common.MsgEvent
import com.samsung.android.app.smartscan.ui.common.utils.SharedPreferencesUtil

import org.greenrobot.eventbus.EventBus

/**
 * The implementation of TipDataSource.
 */
class TipPersistenceSource(val mContext: Context) : TipDataSource {
    /**
     * Rebuilt by each getTips call and shrunk by removeTip.
     */
    private lateinit var mTips: MutableList<Tip>

    /**
     * Opens the address in whatever app handles a view intent; with a null context the safe call
     * skips the start.
     */
    private fun startBrowserApp(context: Context?, uri: String) {
        try {
            val myIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            // Starting an activity from a context that is not an activity requires this flag.
            myIntent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
            context?.startActivity(myIntent)

        } catch (exception: ActivityNotFoundException) {
            SSLog.d(TAG, "Internet browser is not exist")
            Toast.makeText(context, R.string.toast_internet_browser_not_exist, Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun getTips(): List<Tip> {
        // Replaces any earlier list, so tips removed before stay hidden only through their stored
        // dismissed flag.
        mTips = ArrayList<Tip>()
        val titles = mContext.resources.obtainTypedArray(R.array.tips_titles)
        val drawables = mContext.resources.obtainTypedArray(R.array.tips_icons)
        val descriptions = mContext.resources.obtainTypedArray(R.array.tips_descriptions)
        val actions = mContext.resources.obtainTypedArray(R.array.tips_actions)
        // The titles array sets the count, and the other three arrays are read at the same
        // positions, so all four must list tips in the same order.
        val count = titles.length()
        // Actions match tips by position only: 0 opens the help page, 1 asks for a new profile
        // name, 2 does nothing, 3 shows the test configuration and 4 shows the export dialog. The
        // resource arrays must therefore hold at most five entries.
        val actionList = ArrayList<() -> Unit>()
        actionList.add {
            startBrowserApp(
                mContext,
                "https://docs.vendor.example/admin/capture/how-it-works/overview.htm"
            )
        }
        actionList.add {
            // Each action posts to the default bus for a fragment to react to, then logs the menu
            // event.
            EventBus.getDefault().post(EventToFragment(MsgEvent.EVENT_PROFILE_NAME_DIALOG_FOR_NEW_PROFILE))
            // log create custom profile
            AnalyticsUtils.logKnoxAnalyticsEvent(
                AnalyticsUtils.MenuAnalyticsEvent(
                    Constants.KnoxAnalyticsConstants.MENU_CREATE_NEW_PROFILE, "",
                    ""
                )
            )
        }
        actionList.add { }
        actionList.add {
            EventBus.getDefault().post(EventToFragment(MsgEvent.EVENT_SHOW_TEST_CONFIGURATION))
            // log test profile
            AnalyticsUtils.logKnoxAnalyticsEvent(
                AnalyticsUtils.MenuAnalyticsEvent(
                    Constants.KnoxAnalyticsConstants.MENU_TEST_APPS, "",
                    ""
                )
            )
        }

        actionList.add {
            EventBus.getDefault().post(EventToFragment(MsgEvent.EVENT_SHOW_EXPORT_DIALOG))

            // log export profile
            AnalyticsUtils.logKnoxAnalyticsEvent(
                AnalyticsUtils.MenuAnalyticsEvent(
                    Constants.KnoxAnalyticsConstants.MENU_FLOATING_SHARE, "",
                    ""
                )
            )
        }

        for (i in 0 until count) {
            // The title is asserted non-null and is also the key for the dismissed check. With
            // five titles where the second is dismissed, four tips result, and the fourth still
            // gets actionList[3], because i and not the list size picks the action.
            val title = titles.getString(i)!!
            if (!SharedPreferencesUtil.isDismissedTip(mContext, title)) {
                // A missing icon gives -1, and missing description or action text becomes an empty
                // string.
                val tip = Tip(
                    title,
                    title,
                    drawables.getResourceId(i, -1),
                    descriptions.getString(i) ?: "",
                    actions.getString(i) ?: "",
                    actionList[i]
                )
                mTips.add(tip)
            }
        }
        // The TypedArrays are recycled only after every read, as each must be freed once used.
        titles.recycle()
        drawables.recycle()
        descriptions.recycle()
        actions.recycle()
        return mTips
    }

    /**
     * mark a tip as dismissed
     * @param tip
     */
    override fun removeTip(tip: Tip) {
        // mark tip as dismissed
        var i = mTips.size - 1
        // Walks from the end so removals do not shift indexes still to be visited; every entry
        // whose key matches is handled.
        while (i >= 0) {
            if (mTips[i].mKey == tip.mKey) {
                // The key is stored before removal so that later getTips calls can filter the tip
                // out.
                SharedPreferencesUtil.setDismissedTip(mContext, tip.mKey)
                mTips.remove(tip)
            }
            i--
        }
    }

    companion object {
        // tag for logging
        private val TAG = TipPersistenceSource::class.simpleName!!
    }
}
