package com.samsung.android.app.smartscan.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.samsung.android.app.smartscan.ui.common.utils.AnimUtil
import com.samsung.android.app.smartscan.ui.lib.recyclerView.SelectionProvider

/**
 * Base for pane controllers. It tracks the selected key and keeps it across save and restore.
 */
abstract class FragmentController(val mContext: Context) : SelectionProvider {

    protected var mSelectedKey: String? = null

    /**
     * Get current selected key.
     */
    abstract override fun getSelectedKey(): String?

    /**
     * Handle back key pressed event.
     * @return true if back key has been consumed.
     */
    abstract fun onBackPressed(): Boolean

    /**
     * Show a fragment in main pane.
     * @param arguments arguments for the fragment.
     */
    abstract fun <T : Fragment> showFragmentInMainPane(fragmentClass: Class<T>, arguments: Bundle? = null)

    /**
     * Show a fragment in sub pane.
     * @param fragmentClass class of the fragment shown in sub pane.
     * @param arguments arguments for the fragment.
     * @param replace whether the fragment in sub pane should be replaced instead of adding a new one.
     * @param forceRecreate If replace is true, this values means
     * whether should we forcibly recreate new instance of the fragment.
     */
    abstract fun <T : Fragment> showFragmentInSubPane(
        fragmentClass: Class<T>,
        arguments: Bundle? = null,
        replace: Boolean = false,
        forceRecreate: Boolean = false
    )

    /**
     * Restore `selectedKey` status from saved instance state bundle.
     * @param savedInstanceState that contains all saved states of a activity
     */
    fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        // A null bundle or a missing key leaves the current selected key unchanged.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(SAVED_SELECTED_KEY)) {
                mSelectedKey = savedInstanceState.getString(SAVED_SELECTED_KEY)
            }
        }
    }

    /**
     * Save `selectedKey` status to bundle.
     * @return bundle that contains current states.
     */
    fun onSaveInstanceState(): Bundle {
        val savedInstanceState = Bundle()
        // A null key is not written, so a later restore keeps whatever key is set.
        if (mSelectedKey != null) {
            savedInstanceState.putString(SAVED_SELECTED_KEY, mSelectedKey)
        }
        return savedInstanceState
    }

    /**
     * Set current selected key.
     * @param key the selected key
     */

    fun setSelectedKey(key: String?) {
        mSelectedKey = key
    }

    protected fun <T : Fragment> addSubFragment(
        fm: FragmentManager,
        fragmentClass: Class<T>,
        containerId: Int,
        arguments: Bundle?
    ): Fragment {
        // newInstance() needs a public no-argument constructor and throws otherwise.
        val fragment = fragmentClass.newInstance()

        fragment.arguments = arguments

        var tagOnBackStack: String? = null
        // An ISingleStackFragment's entry is named after its class. Any earlier entry with that
        // name, and everything above it, is popped first, so at most one such entry stays on the
        // stack. Other fragments use an unnamed entry.
        if (fragment is ISingleStackFragment) {
            tagOnBackStack = fragmentClass.simpleName
            fm.popBackStack(tagOnBackStack, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }

        val transaction: FragmentTransaction = fm.beginTransaction()
        transaction.addToBackStack(tagOnBackStack)
        // Custom animations only apply to operations added after this call, so it must come before
        // add().
        transaction.setCustomAnimations(
            AnimUtil.activityOpenEnterAnim,
            AnimUtil.activityOpenExitAnim,
            AnimUtil.activityCloseEnterAnim,
            AnimUtil.activityCloseExitAnim
        )
        // The "sub" tag is what the controller's init uses to re-mark restored sub fragments.
        transaction.add(containerId, fragment, "sub")
        transaction.commit()

        return fragment
    }

    /**
     * Replaces fragment in right pane with given some conditions.
     * @param fm Fragment manager holding the right pane.
     * @param fragmentClass Class of the fragment showed in right pane.
     * @param containerId Right pane's container id.
     * @param arguments Arguments to associate with the fragment object.
     * @param forceRecreate If should recreate the fragment.
     * @return The newly created fragment, otherwise the current instance of the fragment.
     */
    protected fun <T : Fragment> replaceSubFragment(
        fm: FragmentManager,
        fragmentClass: Class<T>,
        containerId: Int,
        arguments: Bundle?,
        forceRecreate: Boolean
    ): Fragment {

        var fragment = fm.findFragmentById(containerId)
        // Without forceRecreate, a fragment of the requested class already in the container is kept
        // and only gets the new arguments.
        if (fragment == null || forceRecreate || fragment.javaClass != fragmentClass) {
            // Pop every back stack entry before putting the new fragment in the pane
            val stackSize = fm.getBackStackEntryCount()
            // Each pop is queued in order, so all of them run before the replace below. An empty
            // stack pops nothing.
            for (it in 0 until stackSize) {
                fm.popBackStack()
            }

            fragment = fragmentClass.newInstance()
            fragment.arguments = arguments

            val transaction = fm.beginTransaction()
            // The new fragment gets its own entry, so back removes it as well.
            transaction.addToBackStack(null)
            transaction.replace(containerId, fragment, "sub")
            transaction.commit()
            return fragment
        }
        fragment.arguments = arguments
        return fragment
    }

    companion object {

        const val SAVED_STATE_TAG = "FragmentController:savedState"

        /**
         * Key for the selected key inside the bundle from onSaveInstanceState.
         */
        private const val SAVED_SELECTED_KEY = "FragmentController:selected_key"
    }
}
