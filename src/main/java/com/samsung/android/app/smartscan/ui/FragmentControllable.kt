/*
 * Lets an owner expose the FragmentController that drives its panes.
 */
package com.samsung.android.app.smartscan.ui

interface FragmentControllable {
    fun getFragmentController(): FragmentController
}
