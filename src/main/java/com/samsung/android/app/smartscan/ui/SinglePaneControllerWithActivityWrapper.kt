/*
 * Shows fragments by starting ActivityWrapper rather than swapping them in place. The fragment
 * class is packed as a ComponentName under "component", and any arguments are copied into the same
 * intent extras. Main and sub requests therefore behave the same, and replace and forceRecreate
 * are ignored. No key is tracked and back presses are never consumed.
 */
package com.samsung.android.app.smartscan.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

internal class SinglePaneControllerWithActivityWrapper(context: Context) : FragmentController(context) {
    override fun <T : Fragment> showFragmentInMainPane(fragmentClass: Class<T>, arguments: Bundle?) {
        val intent = Intent(mContext, ActivityWrapper::class.java)
        intent.putExtra("component", ComponentName(mContext, fragmentClass))
        // putExtras copies the bundle's entries at the top level beside "component"; null
        // arguments add nothing.
        if (arguments != null) {
            intent.putExtras(arguments)
        }
        mContext.startActivity(intent)
    }

    override fun <T : Fragment> showFragmentInSubPane(
        fragmentClass: Class<T>,
        arguments: Bundle?,
        replace: Boolean,
        forceRecreate: Boolean
    ) {
        val intent = Intent(mContext, ActivityWrapper::class.java)
        intent.putExtra("component", ComponentName(mContext, fragmentClass))
        if (arguments != null) {
            intent.putExtras(arguments)
        }
        mContext.startActivity(intent)
    }

    override fun getSelectedKey(): String? {
        return null
    }

    /**
     * False means the caller always handles the back press itself.
     */
    override fun onBackPressed(): Boolean {
        return false
    }
}
