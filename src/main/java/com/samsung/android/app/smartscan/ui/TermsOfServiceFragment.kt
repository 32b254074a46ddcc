/*
 * Shows the terms of service text in a single TextView. onCreateView inflates the layout.
 * onViewCreated then builds the text, because it needs the view to exist. The source of the text
 * depends on DeviceUtil.sCountryCode, and the result is written into tnc_text.
 */
package com.samsung.android.app.smartscan.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.ui.common.utils.DeviceUtil
import java.io.BufferedReader
import java.io.InputStreamReader

class TermsOfServiceFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_terms_of_service, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Korean devices read the terms from a bundled asset, others from string resources
        val tosText = if (DeviceUtil.sCountryCode == "KR") {
            // open throws IOException if the asset is not bundled at this path.
            val inputStream = resources.assets.open("tos/ko/terms_of_service.txt")
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            val stringBuilder = StringBuilder()
            // readLines strips line terminators, so each line gets its "\n" back. For example, an
            // asset holding "a\nb" becomes "a\nb\n", with a trailing newline.
            bufferedReader.readLines().forEach { stringBuilder.append(it).append("\n") }
            stringBuilder.toString()
        } else {
            // The array order is the display order. Each of the 29 parts ends with "\n".
            val tosTextIds = intArrayOf(
                R.string.tos_text1, R.string.tos_text2, R.string.tos_text3, R.string.tos_text4, R.string.tos_text5,
                R.string.tos_text6, R.string.tos_text7, R.string.tos_text8, R.string.tos_text9, R.string.tos_text10,
                R.string.tos_text11, R.string.tos_text12, R.string.tos_text13, R.string.tos_text14, R.string.tos_text15,
                R.string.tos_text16, R.string.tos_text17, R.string.tos_text18, R.string.tos_text19, R.string.tos_text20,
                R.string.tos_text21, R.string.tos_text22, R.string.tos_text23, R.string.tos_text24, R.string.tos_text25,
                R.string.tos_text26, R.string.tos_text27, R.string.tos_text28, R.string.tos_text29
            )
            val stringBuilder = StringBuilder()
            // getString resolves each id against the current configuration, so this branch follows
            // the device's localized resources.
            tosTextIds.forEach { stringBuilder.append(getString(it)).append("\n")}
            stringBuilder.toString()
        }
        // The layout must contain tnc_text. Otherwise findViewById returns null and the assignment
        // throws.
        view.findViewById<TextView>(R.id.tnc_text).text = tosText
    }
}
