/*
 * Lets another process manage named profiles and a global configuration, both carried as
 * RestrictionEntry values, across Binder. Each Proxy method writes the token and its arguments,
 * sends one blocking transaction, and reads back an int, an int standing for a boolean, a string,
 * a string array or an entry. The Stub's onTransact reads the same arguments in the same order,
 * calls the implementation and writes the result after the no-exception header. Nullable entries
 * travel in both directions through the shared writeEntry and readEntry pair, so their null-flag
 * format is the same for requests and replies.
 */
package com.samsung.android.app.smartscan.profile;

import android.content.RestrictionEntry;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The profile-management interface that other apps reach through the bound service, written by
 * hand in the form the aidl tool gives (Stub on the service side, Proxy on the client side).
 */
public interface IProfileManager extends IInterface {
    int cloneProfile(String oldName, String newName) throws RemoteException;

    int createProfile(String name) throws RemoteException;

    int deleteProfile(String name) throws RemoteException;

    String[] getAllProfileNames() throws RemoteException;

    String getDefaultProfileName() throws RemoteException;

    RestrictionEntry getGlobalConfig() throws RemoteException;

    RestrictionEntry getProfile(String name) throws RemoteException;

    int renameProfile(String oldName, String newName) throws RemoteException;

    boolean updateGlobalConfig(RestrictionEntry globalConfig) throws RemoteException;

    int updateProfile(RestrictionEntry profile) throws RemoteException;

    abstract class Stub extends Binder implements IProfileManager {
        private static final String DESCRIPTOR = "com.samsung.android.app.smartscan.profile.IProfileManager";
        /**
         * Numbered upward from FIRST_CALL_TRANSACTION in declaration order. Both sides use these
         * values, and the range check in onTransact needs cloneProfile to be the lowest and
         * updateProfile the highest.
         */
        static final int TRANSACTION_cloneProfile = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_createProfile = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_deleteProfile = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getAllProfileNames = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getDefaultProfileName = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_getGlobalConfig = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_getProfile = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_renameProfile = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_updateGlobalConfig = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_updateProfile = IBinder.FIRST_CALL_TRANSACTION + 9;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local object when the binder is in this process, so nothing is parceled;
         * otherwise it returns a Proxy. Null in gives null out.
         */
        public static IProfileManager asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IProfileManager) {
                return (IProfileManager) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is Binder's descriptor query, and it is answered without the
            // token check.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Outside the ten codes Binder's own handling runs, so the default branch below serves
            // only updateProfile.
            if (code < TRANSACTION_cloneProfile || code > TRANSACTION_updateProfile) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws when the request does not start with this DESCRIPTOR token, before any
            // argument is read.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_cloneProfile:
                    reply.writeNoException();
                    // oldName is read before newName, the order in which Proxy.cloneProfile writes
                    // them; changing either side alone swaps the names.
                    reply.writeInt(cloneProfile(data.readString(), data.readString()));
                    break;
                case TRANSACTION_createProfile:
                    reply.writeNoException();
                    reply.writeInt(createProfile(data.readString()));
                    break;
                case TRANSACTION_deleteProfile:
                    reply.writeNoException();
                    reply.writeInt(deleteProfile(data.readString()));
                    break;
                case TRANSACTION_getAllProfileNames:
                    reply.writeNoException();
                    // The Proxy reads this back with createStringArray, and a null array crosses
                    // as null.
                    reply.writeStringArray(getAllProfileNames());
                    break;
                case TRANSACTION_getDefaultProfileName:
                    reply.writeNoException();
                    reply.writeString(getDefaultProfileName());
                    break;
                case TRANSACTION_getGlobalConfig:
                    reply.writeNoException();
                    // The entry follows its null flag, so a missing configuration reaches the
                    // caller as null.
                    writeEntry(reply, getGlobalConfig());
                    break;
                case TRANSACTION_getProfile:
                    reply.writeNoException();
                    writeEntry(reply, getProfile(data.readString()));
                    break;
                case TRANSACTION_renameProfile:
                    reply.writeNoException();
                    reply.writeInt(renameProfile(data.readString(), data.readString()));
                    break;
                case TRANSACTION_updateGlobalConfig:
                    reply.writeNoException();
                    // The boolean crosses as an int, 1 for true and 0 for false. The Proxy treats
                    // any nonzero value as true.
                    reply.writeInt(updateGlobalConfig(readEntry(data)) ? 1 : 0);
                    break;
                default:
                    reply.writeNoException();
                    reply.writeInt(updateProfile(readEntry(data)));
                    break;
            }
            return true;
        }

        /**
         * Null is sent as a single int 0; otherwise the method writes 1 and then the entry's own
         * fields. For example, a null result from getProfile crosses as one 0 and is read back as
         * null.
         */
        static void writeEntry(Parcel parcel, RestrictionEntry entry) {
            if (entry == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                entry.writeToParcel(parcel, 0);
            }
        }

        /**
         * Reads what writeEntry wrote: a flag of 0 gives null, and any other value means an entry
         * follows.
         */
        static RestrictionEntry readEntry(Parcel parcel) {
            return parcel.readInt() != 0 ? RestrictionEntry.CREATOR.createFromParcel(parcel) : null;
        }

        private static class Proxy implements IProfileManager {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /** Sends one call with its arguments written by args and returns the reply. */
            private Parcel call(int code, ParcelWriter args) throws RemoteException {
                // The request parcel is always recycled. On success the reply is returned unread
                // for the caller to parse and recycle; on failure the reply is recycled before the
                // exception is rethrown.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    args.write(data);
                    mRemote.transact(code, data, reply, 0);
                    // Rethrows an exception the service wrote into the reply, so callers see it as
                    // if it were thrown locally.
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            /**
             * Reads the single int result and recycles the reply even when reading fails.
             */
            private int callInt(int code, ParcelWriter args) throws RemoteException {
                Parcel reply = call(code, args);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            /**
             * Follows the same pattern for entry results, using readEntry so that a null entry
             * comes back as null.
             */
            private RestrictionEntry callEntry(int code, ParcelWriter args) throws RemoteException {
                Parcel reply = call(code, args);
                try {
                    return readEntry(reply);
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int cloneProfile(String oldName, String newName) throws RemoteException {
                // Arguments go out in parameter order, matching the reads in onTransact.
                return callInt(TRANSACTION_cloneProfile, d -> { d.writeString(oldName); d.writeString(newName); });
            }

            @Override
            public int createProfile(String name) throws RemoteException {
                return callInt(TRANSACTION_createProfile, d -> d.writeString(name));
            }

            @Override
            public int deleteProfile(String name) throws RemoteException {
                return callInt(TRANSACTION_deleteProfile, d -> d.writeString(name));
            }

            @Override
            public String[] getAllProfileNames() throws RemoteException {
                // Calls with no arguments pass an empty writer, so only the token is sent.
                Parcel reply = call(TRANSACTION_getAllProfileNames, d -> { });
                try {
                    return reply.createStringArray();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public String getDefaultProfileName() throws RemoteException {
                Parcel reply = call(TRANSACTION_getDefaultProfileName, d -> { });
                try {
                    return reply.readString();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public RestrictionEntry getGlobalConfig() throws RemoteException {
                return callEntry(TRANSACTION_getGlobalConfig, d -> { });
            }

            @Override
            public RestrictionEntry getProfile(String name) throws RemoteException {
                return callEntry(TRANSACTION_getProfile, d -> d.writeString(name));
            }

            @Override
            public int renameProfile(String oldName, String newName) throws RemoteException {
                // Uses the same argument order as cloneProfile, old name first.
                return callInt(TRANSACTION_renameProfile, d -> { d.writeString(oldName); d.writeString(newName); });
            }

            @Override
            public boolean updateGlobalConfig(RestrictionEntry globalConfig) throws RemoteException {
                // Any nonzero int from the service counts as success.
                return callInt(TRANSACTION_updateGlobalConfig, d -> writeEntry(d, globalConfig)) != 0;
            }

            @Override
            public int updateProfile(RestrictionEntry profile) throws RemoteException {
                // The profile goes through writeEntry, so a null profile is sent as the flag 0
                // alone.
                return callInt(TRANSACTION_updateProfile, d -> writeEntry(d, profile));
            }
        }

        /**
         * Lets each Proxy method write its arguments as a lambda inside call, after the token and
         * before transact.
         */
        private interface ParcelWriter {
            void write(Parcel data);
        }
    }
}
