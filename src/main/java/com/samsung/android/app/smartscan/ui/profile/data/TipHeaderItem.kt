/*
 * Empty marker object used as the item type for the tip header row.
 */
package com.samsung.android.app.smartscan.ui.profile.data

object TipHeaderItem
