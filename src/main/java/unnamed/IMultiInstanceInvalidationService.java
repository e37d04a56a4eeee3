/*
 * Defines the Binder interface for Room's cross-process invalidation service, with register,
 * unregister and broadcastInvalidation calls. Stub is the receiving side: onTransact reads each
 * call's arguments and dispatches them to the methods a subclass supplies. Proxy is the sending
 * side: it writes the same arguments to a Parcel in the same order and sends them through the
 * remote binder. asInterface picks between the two. It returns the local object when the binder
 * lives in this process and wraps it in Proxy otherwise.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMultiInstanceInvalidationService extends IInterface {

    public static abstract class Stub extends Binder implements IMultiInstanceInvalidationService {
        /**
         * The proxy writes this token and onTransact checks it with enforceInterface, so both
         * sides must use the same string or every call is refused.
         */
        private static final String DESCRIPTOR = "androidx.room.IMultiInstanceInvalidationService";

        public static class Proxy implements IMultiInstanceInvalidationService {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            /**
             * The write order (token, callback binder, name) must match the order onTransact reads
             * them. The reply is read in its own order, exception first and then the int. A null
             * callback is sent as a null binder.
             */
            @Override
            public int register(wi callback, String name) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    _data.writeString(name);
                    this.remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * No reply parcel is passed and none is read, so no result and no remote exception
             * come back to the caller.
             */
            @Override
            public void broadcastInvalidation(int clientId, String[] tables) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    _data.writeInt(clientId);
                    _data.writeStringArray(tables);
                    this.remote.transact(3, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            /**
             * The reply holds no value. It is read only so that an exception thrown on the remote
             * side reaches the caller.
             */
            @Override
            public void unregister(wi callback, int clientId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    _data.writeInt(clientId);
                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }

        /**
         * Attaching itself under DESCRIPTOR lets queryLocalInterface find this object, so
         * asInterface skips the Proxy when in the same process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMultiInstanceInvalidationService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A missing local interface, or one of another type, means the binder is remote, so
            // calls go through a Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IMultiInstanceInvalidationService)) {
                return new Proxy(iBinder);
            }
            return (IMultiInstanceInvalidationService) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Codes 1, 2 and 3 map to register, unregister and broadcastInvalidation. Codes it doesn't
         * recognize go to Binder.onTransact.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            if (code != 1) {
                if (code == 2) {
                    data.enforceInterface(descriptor);
                    // Arguments are read in the order Proxy.unregister wrote them: binder first,
                    // then the int.
                    unregister(wi.a.a(data.readStrongBinder()), data.readInt());
                    reply.writeNoException();
                    return true;
                } else if (code == 3) {
                    data.enforceInterface(descriptor);
                    // Nothing is written to reply, which matches the proxy sending this call
                    // without a reply parcel.
                    broadcastInvalidation(data.readInt(), data.createStringArray());
                    return true;
                } else if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                } else {
                    // interface descriptor query
                    reply.writeString(descriptor);
                    return true;
                }
            }
            data.enforceInterface(descriptor);
            // The reply writes no-exception and then the result, in the same order that
            // Proxy.register reads them.
            int result = register(wi.a.a(data.readStrongBinder()), data.readString());
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }
    }

    int register(wi callback, String name) throws RemoteException;

    void broadcastInvalidation(int clientId, String[] tables) throws RemoteException;

    void unregister(wi callback, int clientId) throws RemoteException;
}
