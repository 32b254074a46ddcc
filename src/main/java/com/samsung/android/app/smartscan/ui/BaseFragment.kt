/*
 * Base fragment that inflates a layout chosen by the subclass, records whether it is shown in a
 * double pane or as the sub pane, and sends back presses to the host activity's fragment
 * controller. Its back callback is added to the activity's dispatcher in onAttach and removed in
 * onDetach. If the controller is missing or does not handle a press, the callback passes the press
 * on to the activity.
 */
package com.samsung.android.app.smartscan.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

abstract class BaseFragment : Fragment(), SupportDoublePane {

    /**
     * Resolved once, on first access; if the activity is then absent or not FragmentControllable,
     * null is cached for this fragment's lifetime.
     */
    val mFragmentController: FragmentController? by lazy {
        if (activity is FragmentControllable) {
            (activity as FragmentControllable).getFragmentController()
        } else {
            null
        }
    }

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    private var mIsInDoublePane: Boolean = false
    private var mIsSecondPane: Boolean = false

    override fun setInDoublePane() { mIsInDoublePane = true }
    override fun setSubPane() { mIsSecondPane = true }
    /**
     * True means the press was consumed; with no controller this yields false, so subclasses
     * override it to consume presses themselves.
     */
    open fun handleOnBackPressed(): Boolean = mFragmentController?.onBackPressed() ?: false

    // Registered with the activity's dispatcher; a back press the controller leaves unhandled goes
    // on to the activity's other callbacks.
    private val mOnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!this@BaseFragment.handleOnBackPressed()) {
                // Disabling first keeps the dispatcher from calling this same callback again from
                // activity.onBackPressed, which would recurse; it is re-enabled so the next press
                // comes here again.
                isEnabled = false
                activity?.onBackPressed()
                isEnabled = true
            }
        }
    }
    override fun isInDoublePane(): Boolean = mIsInDoublePane
    override fun isSubPane(): Boolean = mIsSecondPane

    // Nothing to release by default; subclasses may override.
    override fun onClearedSubPane() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Added without a lifecycle owner, so it stays active until onDetach removes it.
        activity?.onBackPressedDispatcher?.addCallback(mOnBackPressedCallback)
    }

    override fun onDetach() {
        mOnBackPressedCallback.remove()
        super.onDetach()
    }

    /**
     * Final, so subclasses change the view through createContainer instead.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return createContainer(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    protected open fun createContainer(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToRoot is false because the fragment manager attaches the view; the cast requires
        // the layout root to be a ViewGroup.
        return inflater.inflate(getLayoutId(), container, false) as ViewGroup
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        // Throws if called while the fragment is not attached to an activity.
        return ViewModelProvider.AndroidViewModelFactory.getInstance(activity!!.application)
    }
}
