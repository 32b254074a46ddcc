/*
 * Declares an empty singleton object with no members or behavior.
 */
package com.samsung.android.app.smartscan.ui.profile.data

object CreateProfileItem
