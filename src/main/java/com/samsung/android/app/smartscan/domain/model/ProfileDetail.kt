/*
 * Bundles what is shown for one profile: its apps, restriction entries for scanners, hardware,
 * stroke and Bdf settings, the selected camera scanner, rule names and intent outputs.
 */
package com.samsung.android.app.smartscan.domain.model

import android.content.RestrictionEntry

data class ProfileDetail(
    val mKey: String,
    val mApps: List<AppInfo>,
    val mCameraScanners: RestrictionEntry?,
    val mGenericHardwareConfig: RestrictionEntry?,
    val mSelectedCameraScanner: String,
    val mStrokeConfig: RestrictionEntry?,
    val mBdfConfig: RestrictionEntry?,
    val mRuleNames: List<String>,
    val mIntentsConfig: List<IntentOutputItem>
)
