package com.samsung.android.app.smartscan.ui.lib.preference

import android.content.Context
import android.util.AttributeSet
import androidx.preference.CheckBoxPreference

/** A check box preference drawn with the layout named by android:layout (e.g. a key picture). */
class LayoutCheckBoxPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CheckBoxPreference(context, attrs)
