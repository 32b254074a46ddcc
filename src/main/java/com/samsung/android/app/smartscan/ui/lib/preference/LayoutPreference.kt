package com.samsung.android.app.smartscan.ui.lib.preference

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.samsung.android.app.smartscan.R

/**
 * Shows the layout named by android:layout. The layout is inflated once, at construction, so its
 * views can be set up before the list binds it; each bind shows that same view.
 */
class LayoutPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Preference(context, attrs) {
    private val mRootView: View

    init {
        // Inflated against a frame so the layout keeps its own size parameters.
        mRootView = LayoutInflater.from(context).inflate(layoutResource, FrameLayout(context), false)
        layoutResource = R.layout.preference_layout_frame
        isSelectable = false
    }

    fun <T : View> findViewById(@IdRes id: Int): T = mRootView.findViewById(id)

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        val frame = holder.itemView as ViewGroup
        (mRootView.parent as? ViewGroup)?.removeView(mRootView)
        frame.removeAllViews()
        frame.addView(mRootView)
    }
}
