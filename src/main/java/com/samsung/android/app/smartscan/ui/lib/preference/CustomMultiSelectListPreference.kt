package com.samsung.android.app.smartscan.ui.lib.preference

import android.content.Context
import android.util.AttributeSet
import androidx.preference.MultiSelectListPreference

/**
 * Multi-select list whose dialog ([CustomMultiSelectListPreferenceDialog]) shows a description
 * under its title and checks the selection against a validation code.
 */
class CustomMultiSelectListPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MultiSelectListPreference(context, attrs) {
    var dialogDescription: CharSequence? = null
    var mValidationCode: String? = null
}
