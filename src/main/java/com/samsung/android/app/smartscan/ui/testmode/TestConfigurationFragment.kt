/*
 * Shows a switch for test configuration mode; startTest opens this fragment inside
 * ActivityWrapper. The switch starts from ProfileManager's current mode. Each flip writes the new
 * state to SSState, and turning it on also stamps the time.
 */
package com.samsung.android.app.smartscan.ui.testmode

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.core.utils.SSState
import com.samsung.android.app.smartscan.ui.ActivityWrapper

/**
 * Tries the configuration: while test configuration mode is on, scans run as usual but intent
 * output does not start activities.
 */
class TestConfigurationFragment : Fragment() {
    companion object {
        fun startTest(context: Context) {
            ActivityWrapper.startActivityWrapper(context, TestConfigurationFragment::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_test_configuration, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val testMode = view.findViewById<SwitchCompat>(R.id.test_mode_switch)
        // The state is set before the listener is attached, so this initial value isn't written
        // back or restamped.
        testMode.isChecked = ProfileManager.isInTestConfigurationMode()
        testMode.setOnCheckedChangeListener { _, on ->
            SSState.setState(SSState.KEY_TEST_CONFIGURATION_MODE, on.toString())
            if (on) {
                // Milliseconds since the epoch, stored as text, are written only when the mode is
                // turned on; turning it off leaves the last value in place.
                SSState.setState(SSState.KEY_TEST_LAST_TESTED_TIME, System.currentTimeMillis().toString())
            }
        }
    }
}
