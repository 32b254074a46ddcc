/*
 * Carries the host's calls into a barcode plugin service over Binder. A caller wraps the plugin's
 * binder with Stub.asInterface and gets a Proxy, which packs each call into a Parcel. In the
 * plugin, Stub.onTransact unpacks the parcel and runs the implementation's method. Both sides must
 * agree on DESCRIPTOR, the call numbers and the order of each argument. Every call waits for its
 * reply, because transact is called with flags 0.
 */
package com.samsung.android.app.smartscan.plugin;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/** The plugin's side of the plugin binding: what the host asks of a barcode plugin service. */
public interface IBarcodePlugin extends IInterface {
    void configureSettings(Bundle bundle) throws RemoteException;

    ScannerDevice[] getDevices() throws RemoteException;

    void registerCallback(IBarcodePluginCallback callback) throws RemoteException;

    void startScan() throws RemoteException;

    void stopScan() throws RemoteException;

    abstract class Stub extends Binder implements IBarcodePlugin {
        static final String DESCRIPTOR = "com.samsung.android.app.smartscan.plugin.IBarcodePlugin";
        /**
         * Call numbers run upward from FIRST_CALL_TRANSACTION in declaration order. The range
         * check in onTransact relies on configureSettings being the lowest and stopScan the
         * highest.
         */
        static final int TRANSACTION_configureSettings = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getDevices = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_startScan = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_stopScan = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * In the same process the Stub itself is returned, so calls are direct and nothing is
         * parceled. A remote binder gets a Proxy, and a null binder gives null.
         */
        public static IBarcodePlugin asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IBarcodePlugin) return (IBarcodePlugin) local;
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
            // Codes outside these five go to Binder's own handling, so the default branch below is
            // reached only by stopScan.
            if (code < TRANSACTION_configureSettings || code > TRANSACTION_stopScan) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_configureSettings:
                    // An int flag comes before the Bundle: 0 means null, and any other value means
                    // a Bundle follows, as Proxy.configureSettings writes it.
                    configureSettings(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    break;
                case TRANSACTION_getDevices:
                    ScannerDevice[] devices = getDevices();
                    reply.writeNoException();
                    // getDevices writes the no-exception header itself, ahead of the array, and
                    // returns early so the shared header below is not written twice. The flag
                    // marks the devices as a return value.
                    reply.writeTypedArray(devices, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case TRANSACTION_registerCallback:
                    // The callback binder is wrapped like any interface binder: a null binder
                    // gives a null callback, and a local one is used directly.
                    registerCallback(IBarcodePluginCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_startScan:
                    startScan();
                    break;
                default:
                    stopScan();
            }
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements IBarcodePlugin {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Sends one call and hands back the reply for the caller to read and recycle. The
             * request parcel is always recycled, and on any failure the reply is recycled before
             * the exception is rethrown.
             */
            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
                return reply;
            }

            /**
             * Every request starts with the interface token, which onTransact checks with
             * enforceInterface.
             */
            private static Parcel start() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public void configureSettings(Bundle bundle) throws RemoteException {
                Parcel data = start();
                if (bundle != null) {
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                call(TRANSACTION_configureSettings, data).recycle();
            }

            @Override
            public ScannerDevice[] getDevices() throws RemoteException {
                Parcel reply = call(TRANSACTION_getDevices, start());
                try {
                    return reply.createTypedArray(ScannerDevice.CREATOR);
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void registerCallback(IBarcodePluginCallback callback) throws RemoteException {
                Parcel data = start();
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                call(TRANSACTION_registerCallback, data).recycle();
            }

            @Override
            public void startScan() throws RemoteException {
                // Calls with no arguments and no result send only the token and recycle the reply
                // at once.
                call(TRANSACTION_startScan, start()).recycle();
            }

            @Override
            public void stopScan() throws RemoteException {
                call(TRANSACTION_stopScan, start()).recycle();
            }
        }
    }
}
