/*
 * Binder interface for a single call, onInvalidated, which carries an array of table names between
 * processes. Stub is the receiving side: a subclass implements onInvalidated, and onTransact
 * unpacks incoming parcels into that call. Proxy2 is the sending side: it writes the descriptor
 * and the array into a parcel and transacts code 1. asInterface chooses between a local object and
 * a new Proxy2.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMultiInstanceInvalidationCallback extends IInterface {

    void onInvalidated(String[] tables) throws RemoteException;

    abstract class Stub extends Binder implements IMultiInstanceInvalidationCallback {
        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this object to callers in
            // the same process.
            attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
        }

        public static IMultiInstanceInvalidationCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iInterfaceQueryLocalInterface = obj.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
            // A local object of the right type is returned directly, skipping parceling; anything
            // else is wrapped in a proxy.
            if (iInterfaceQueryLocalInterface == null || !(iInterfaceQueryLocalInterface instanceof IMultiInstanceInvalidationCallback)) {
                return new Proxy2(obj);
            }
            return (IMultiInstanceInvalidationCallback) iInterfaceQueryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                // For this code the stub only replies with its descriptor string.
                reply.writeString("androidx.room.IMultiInstanceInvalidationCallback");
                return true;
            }
            // Throws if the parcel's interface token, written by Proxy2, does not match this
            // descriptor.
            data.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
            onInvalidated(data.createStringArray());
            return true;
        }

        public static class Proxy2 implements IMultiInstanceInvalidationCallback {
            public IBinder mRemote;

            public Proxy2(IBinder iBinder) {
                mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onInvalidated(String[] strArr) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    parcelObtain.writeStringArray(strArr);
                    // No reply parcel is passed, so nothing is read back from the other side.
                    mRemote.transact(1, parcelObtain, null, 1);
                } finally {
                    // Recycled in finally so the parcel goes back to the pool even when transact
                    // throws.
                    parcelObtain.recycle();
                }
            }
        }
    }
}
