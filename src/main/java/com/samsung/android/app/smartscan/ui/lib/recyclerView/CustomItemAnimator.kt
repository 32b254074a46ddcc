package com.samsung.android.app.smartscan.ui.lib.recyclerView

import androidx.recyclerview.widget.DefaultItemAnimator

/** The list's item animator: the default animations. */
class CustomItemAnimator : DefaultItemAnimator()
