package com.samsung.android.app.smartscan.ui

// Marker interface for fragments.
interface ISingleStackFragment {
}
