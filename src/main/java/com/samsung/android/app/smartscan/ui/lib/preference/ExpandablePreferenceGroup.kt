/*
 * Unchecks every radio child of the group except the one passed in.
 */
package com.samsung.android.app.smartscan.ui.lib.preference

import android.content.Context
import android.util.AttributeSet
import androidx.preference.PreferenceCategory

/** A group of radio-button choices: choosing one clears the others. */
class ExpandablePreferenceGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    PreferenceCategory(context, attrs) {

    /**
     * Only direct RadioButtonPreference children are touched. The comparison is by identity, so a
     * child that is equal to selected but is a different object is unchecked.
     */
    fun notifySelectionChanged(selected: RadioButtonPreference) {
        for (i in 0 until preferenceCount) {
            val preference = getPreference(i)
            if (preference is RadioButtonPreference) {
                preference.isChecked = preference === selected
            }
        }
    }
}
