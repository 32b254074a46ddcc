/*
 * Wraps a Bluetooth, USB or input device together with a type and an active or inactive status, so
 * that it can be passed across the plugin's binder interface. getId and getName read from
 * whichever of the three device classes is wrapped and return null for any other Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order: device, then type, then
 * status.
 */
package com.samsung.android.app.smartscan.plugin

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.hardware.usb.UsbDevice
import android.os.Parcel
import android.os.Parcelable
import android.view.InputDevice

/**
 * type and status are not checked against the constants below.
 */
class ScannerDevice(var device: Parcelable, var type: Int, var status: Int) : Parcelable {

    companion object {
        const val STATUS_ACTIVE = 1
        const val STATUS_INACTIVE = 0
        const val TYPE_BLUETOOTH = 1
        const val TYPE_USB = 2

        @JvmField
        val CREATOR: Parcelable.Creator<ScannerDevice> = object : Parcelable.Creator<ScannerDevice> {
            override fun createFromParcel(source: Parcel): ScannerDevice = ScannerDevice(source)
            override fun newArray(size: Int): Array<ScannerDevice?> = arrayOfNulls(size)
        }
    }

    /**
     * InputDevice and UsbDevice give numeric ids, which are returned as strings, while
     * BluetoothDevice gives its address.
     */
    fun getId(): String? {
        return when (device) {
            is InputDevice -> (device as InputDevice).id.toString()
            is BluetoothDevice -> (device as BluetoothDevice).address
            is UsbDevice -> (device as UsbDevice).deviceId.toString()
            else -> null
        }
    }

    fun getName(): String? {
        return when (device) {
            is InputDevice -> (device as InputDevice).name
            is BluetoothDevice -> (device as BluetoothDevice).alias
            is UsbDevice -> (device as UsbDevice).deviceName
            else -> null
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Any Parcelable is written with its class name, so the reading side must be able to load
        // that class.
        dest.writeParcelable(device, 0)
        dest.writeInt(type)
        dest.writeInt(status)
    }

    /**
     * The reads follow the order used in writeToParcel; the !! throws if the parcel holds a null
     * device.
     */
    @SuppressLint("ParcelClassLoader")
    constructor(source: Parcel) : this(
            source.readParcelable<Parcelable>(null)!!,
            source.readInt(),
            source.readInt()
    )
}
