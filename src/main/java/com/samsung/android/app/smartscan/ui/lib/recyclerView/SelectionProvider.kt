/*
 * Exposes the identifier of the selected item as a nullable string.
 */
package com.samsung.android.app.smartscan.ui.lib.recyclerView

interface SelectionProvider {
    /**
     * 選択されたアイテムの識別子を提供します。
     */
    fun getSelectedKey(): String?

}
