/*
 * Wraps a lambda as a popup menu item listener, returning its Boolean as the handled flag.
 */
package com.samsung.android.app.smartscan.ui.profile.view.admin

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu

internal class MenuItemClickListener(
    private val function: (MenuItem?) -> Boolean
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return this.function.invoke(item)
    }

}
