/*
 * Carries a barcode plugin's reports back to the host over Binder, in the reverse direction from
 * IBarcodePlugin. The plugin holds a Proxy for the callback binder it received through
 * registerCallback, and the host's Stub unpacks each report in onTransact. Every report except log
 * starts with the same device header, an int flag followed by the ScannerDevice, so onTransact
 * reads the device once before choosing the method. No call returns a value, so the Proxy reads
 * only the exception status of each reply.
 */
package com.samsung.android.app.smartscan.plugin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.List;

/** The host's side of the plugin binding: what a barcode plugin reports back. */
public interface IBarcodePluginCallback extends IInterface {
    void log(int level, String tag, String payload) throws RemoteException;

    void onBarcodeSuccess(ScannerDevice device, List<BarcodeData> scannedBarcodes) throws RemoteException;

    void onBarcodeFailure(ScannerDevice device, String reason, int errorCode) throws RemoteException;

    void onDeviceConnected(ScannerDevice device) throws RemoteException;

    void onDeviceDisconnected(ScannerDevice device) throws RemoteException;

    abstract class Stub extends Binder implements IBarcodePluginCallback {
        static final String DESCRIPTOR = "com.samsung.android.app.smartscan.plugin.IBarcodePluginCallback";
        /**
         * Numbered upward from FIRST_CALL_TRANSACTION. log must stay the lowest and
         * onDeviceDisconnected the highest for the range check in onTransact.
         */
        static final int TRANSACTION_log = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onBarcodeSuccess = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onBarcodeFailure = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_onDeviceConnected = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_onDeviceDisconnected = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local Stub when the callback lives in this process, and otherwise a Proxy
         * over the binder. Null stays null.
         */
        public static IBarcodePluginCallback asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IBarcodePluginCallback) return (IBarcodePluginCallback) local;
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Other codes go to Binder's own handling, so the final else below is reached only by
            // onDeviceDisconnected.
            if (code < TRANSACTION_log || code > TRANSACTION_onDeviceDisconnected) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            if (code == TRANSACTION_log) {
                // log carries no device: level, tag and payload are read in the order Proxy.log
                // writes them.
                log(data.readInt(), data.readString(), data.readString());
            } else {
                // A flag of 0 gives a null device. The remaining fields of each report follow the
                // device in the parcel.
                ScannerDevice device = data.readInt() != 0 ? ScannerDevice.CREATOR.createFromParcel(data) : null;
                if (code == TRANSACTION_onBarcodeSuccess) {
                    onBarcodeSuccess(device, data.createTypedArrayList(BarcodeData.CREATOR));
                } else if (code == TRANSACTION_onBarcodeFailure) {
                    // reason is read before errorCode, matching the write order in
                    // Proxy.onBarcodeFailure.
                    onBarcodeFailure(device, data.readString(), data.readInt());
                } else if (code == TRANSACTION_onDeviceConnected) {
                    onDeviceConnected(device);
                } else {
                    onDeviceDisconnected(device);
                }
            }
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements IBarcodePluginCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Both parcels are recycled in finally, because nothing is read from the reply past
             * readException, which rethrows any exception the host reported.
             */
            private void call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes the token and the device header shared by the four device reports. A null
             * device is just the flag 0, so onDeviceConnected(null) sends the token and a single
             * 0.
             */
            private static Parcel start(ScannerDevice device) {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                if (device != null) {
                    data.writeInt(1);
                    device.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                return data;
            }

            @Override
            public void log(int level, String tag, String payload) throws RemoteException {
                // Built by hand rather than with start, because log has no device header.
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(level);
                data.writeString(tag);
                data.writeString(payload);
                call(TRANSACTION_log, data);
            }

            @Override
            public void onBarcodeSuccess(ScannerDevice device, List<BarcodeData> scannedBarcodes) throws RemoteException {
                Parcel data = start(device);
                // The barcodes follow the device header as a typed list, which the Stub reads back
                // with createTypedArrayList.
                data.writeTypedList(scannedBarcodes);
                call(TRANSACTION_onBarcodeSuccess, data);
            }

            @Override
            public void onBarcodeFailure(ScannerDevice device, String reason, int errorCode) throws RemoteException {
                Parcel data = start(device);
                data.writeString(reason);
                data.writeInt(errorCode);
                call(TRANSACTION_onBarcodeFailure, data);
            }

            @Override
            public void onDeviceConnected(ScannerDevice device) throws RemoteException {
                call(TRANSACTION_onDeviceConnected, start(device));
            }

            @Override
            public void onDeviceDisconnected(ScannerDevice device) throws RemoteException {
                call(TRANSACTION_onDeviceDisconnected, start(device));
            }
        }
    }
}
