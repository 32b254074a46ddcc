/*
 * Shows a guide to sharing with NFC, with an animated image. On tablets it changes the text and
 * loads an animation from the settings app's resources, falling back to a bundled drawable if that
 * fails. The image is animated only when its drawable turns out to be an AnimationDrawable.
 */
package com.samsung.android.app.smartscan.ui.share.view

import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.AnimationDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.ui.common.utils.DeviceUtil

class NfcDescriptionFragment : Fragment() {
    companion object {
         private val TAG = NfcDescriptionFragment::class.java.simpleName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_nfc_description, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val beamImage = view.findViewById<ImageView>(R.id.android_beam_image)
        if (DeviceUtil.sIsTablet) {
            val descText = view.findViewById<TextView>(R.id.description_text)
            descText?.setText(R.string.description_share_using_nfc_tablet)
            // Only tablets replace the image; other devices keep the one set by the layout.
            updateAnimationGuide(beamImage)
        }

        // The drawable may come from the layout, the settings app or the fallback, so its type is
        // checked before starting it.
        val anim = beamImage.drawable
        if (anim is AnimationDrawable) {
            // Start is posted so it runs on a later pass of the UI thread, after the view is
            // attached.
            beamImage.post { anim.start() }
        }
    }

    private fun updateAnimationGuide(imageView: ImageView) {
        val resId: Int
        try {
            val context = imageView.getContext()
            val pm = context.getPackageManager()

            val packageName = "com.android.settings"
            // Throws NameNotFoundException if no package with this name is installed.
            val res = pm.getResourcesForApplication(packageName)

            // getIdentifier returns 0 when no such resource exists, and getDrawable(0) then throws
            // Resources.NotFoundException, which the second catch handles.
            resId = res.getIdentifier("sec_android_beam_detail_tablet", "anim", packageName)
            SSLog.d(TAG, "resID = $resId")
            val d = res.getDrawable(resId, null)
            imageView.setImageDrawable(d)

        } catch (e: PackageManager.NameNotFoundException) {
            // resource not found
            imageView.setImageResource(R.drawable.sec_android_beam_detail_soft)
            // Both failures end in the same bundled drawable, so the guide always has an image.
            SSLog.d(TAG, "resource not found. err=${Log.getStackTraceString(e)}")
        } catch (e: Resources.NotFoundException) {
            // resource not found
            imageView.setImageResource(R.drawable.sec_android_beam_detail_soft)
            SSLog.d(TAG, "resource not found. err=${Log.getStackTraceString(e)}")
        }
    }
}
