package com.samsung.android.app.smartscan.core.utils

/** One scanned code after formatting, as the outputs send it: its symbology, raw bytes and text. */
class BarcodeOutputData(val symbology: String, val rawData: ByteArray?, val data: MutableList<String>)
