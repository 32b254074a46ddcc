package com.samsung.android.app.smartscan.core.profile

import android.content.Context
import android.os.Bundle

interface IRestrictionsStorage {
    fun readSmartScanState(context: Context): Bundle
    fun writeSmartScanState(context: Context, state: Bundle)
}
