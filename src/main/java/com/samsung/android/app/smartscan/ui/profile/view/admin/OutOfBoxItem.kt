/*
 * Data-free singleton row item, shown by OutOfBoxViewHolder, which ignores it.
 */
package com.samsung.android.app.smartscan.ui.profile.view.admin

object OutOfBoxItem
