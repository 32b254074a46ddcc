package com.samsung.android.app.smartscan.plugin

import android.os.Parcel
import android.os.Parcelable

/** One scanned code as a plugin reports it: the translated symbology name, the processed text and the raw bytes. */
class BarcodeData(val type: String, val data: String, val rawData: ByteArray?) : Parcelable {

    constructor(source: Parcel) : this(source.readString()!!, source.readString()!!, source.createByteArray())

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(data)
        dest.writeByteArray(rawData)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BarcodeData> = object : Parcelable.Creator<BarcodeData> {
            override fun createFromParcel(source: Parcel): BarcodeData = BarcodeData(source)
            override fun newArray(size: Int): Array<BarcodeData?> = arrayOfNulls(size)
        }
    }
}
