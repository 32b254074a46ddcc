/*
 * A list preference and the dialog fragment that shows its choices; a screen makes the fragment
 * with newInstance, passing the preference's key.
 */
package com.samsung.android.app.smartscan.ui.lib.preference

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.preference.ListPreference
import androidx.preference.ListPreferenceDialogFragmentCompat

/** The app's list preference; the screens show it with [CustomListPreferenceDialogFragment]. */
class CustomListPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ListPreference(context, attrs) {

    class CustomListPreferenceDialogFragment : ListPreferenceDialogFragmentCompat() {
        companion object {
            fun newInstance(key: String): CustomListPreferenceDialogFragment {
                return CustomListPreferenceDialogFragment().apply {
                    // The base dialog fragment finds its preference by the string under "key", so
                    // this argument name must not change.
                    arguments = Bundle(1).apply { putString("key", key) }
                }
            }
        }
    }
}
