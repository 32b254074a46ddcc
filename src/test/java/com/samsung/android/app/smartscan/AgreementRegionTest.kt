/*
 * Runs the agreement screen under Robolectric with a Turkish-in-Turkey locale. It checks that the
 * agree button stays disabled until both the cross-border transfer box and the terms box are
 * checked.
 */
package com.samsung.android.app.smartscan

import android.widget.Button
import android.widget.CheckBox
import com.samsung.android.app.smartscan.ui.common.utils.DeviceUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "tr-rTR")
class AgreementRegionTest {
    @Test
    fun turkeyAcceptStaysOffUntilBothBoxesAreChecked() {
        val agreements = Screens.start()
        val agree = agreements.findViewById<Button>(R.id.button_agree)
        assertFalse(agree.isEnabled)
        // Checking only the cross-border box must leave agree disabled.
        agreements.findViewById<CheckBox>(R.id.agreeToCrossBorderDataTransfer).performClick()
        assertFalse(agree.isEnabled)
        agreements.findViewById<CheckBox>(R.id.agreeToTermsOfService).performClick()
        assertTrue(agree.isEnabled)
    }
}
