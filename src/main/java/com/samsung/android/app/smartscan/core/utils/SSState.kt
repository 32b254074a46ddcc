/*
 * Holds the app's string state in one shared Bundle that is read from the restrictions storage and
 * written back whole after each change. initialize must run first: until then setState and
 * clearState do nothing and getState returns null.
 */
package com.samsung.android.app.smartscan.core.utils

import android.content.Context
import android.os.Bundle
import com.samsung.android.app.smartscan.core.profile.IRestrictionsStorage
import java.lang.ref.WeakReference

object SSState {
    private var mState: Bundle? = null
    private var mRestrictionsStorage: IRestrictionsStorage? = null
    /**
     * Weak reference: once the context is collected, changes still land in the in-memory Bundle
     * but are no longer saved.
     */
    private lateinit var mContext: WeakReference<Context>

    const val KEY_TEST_CONFIGURATION_MODE = "test_configuration_mode"
    const val KEY_SMARTSCAN_CONFIG = "smartscan_config"
    const val KEY_SMARTSCAN_LICENSE_KEY = "smartscan_license"
    const val KEY_SMARTSCAN_LAST_ATTEMPED_LICENSE_KEY = "smartscan_last_attempted_license"
    const val KEY_TEST_ACTIVITY_STATUS_PREFIX = "test_activity_status_for_"
    const val KEY_TEST_LAST_TESTED_TIME = "test_last_tested_time"
    const val KEY_SMARTSCAN_SWITCHED_TO_KNOXLICENSE = "smartscan_switched_to_knoxlicense"
    const val KEY_FIRST_LAUNCH_OF_SMARTSCAN = "first_launch_of_smartscan"
    const val KEY_EULA_PP_ACCEPTED = "eula_pp_accepted"

    fun initialize(context: Context, restrictionStorage: IRestrictionsStorage) {
        mContext = WeakReference(context)
        mRestrictionsStorage = restrictionStorage
        // A null Bundle from storage makes every later set or clear call a no-op.
        mState = restrictionStorage.readSmartScanState(context)
    }

    fun setState(key: String, value: String) {
        mState?.apply {
            putString(key, value)
            // The whole Bundle is saved, not just the changed key.
            mContext.get()?.also {
                mRestrictionsStorage?.writeSmartScanState(it, this)
            }
        }
    }

    fun getState(key: String): String? {
        return mState?.getString(key)
    }

    fun clearState(key: String) {
        mState?.apply {
            // Removing a missing key still triggers a save.
            remove(key)
            mContext.get()?.also {
                mRestrictionsStorage?.writeSmartScanState(it, this)
            }
        }
    }
}
