/*
 * Binder base class that registers itself under a descriptor and screens incoming transactions.
 * Codes above 0xFFFFFF go to Binder's own handling first. Every other code must carry the matching
 * interface token. Anything not handled reaches onCustomTransact, which subclasses override and
 * which returns false by default.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceStub extends Binder implements IInterface {


        /**
         * attachInterface makes queryLocalInterface with this descriptor return this object to
         * callers in the same process.
         */
        public InterfaceStub(String descriptor) {
            attachInterface(this, descriptor);
        }

        /**
         * Lets the base class handle system transaction codes and checks the interface token
         * of all others before passing them on.
         */
        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 0xFFFFFF is Binder's last user call code, so larger codes are system transactions
            // such as the interface query.
            if (code > 0xFFFFFF) {
                // A system code that Binder does not handle still reaches onCustomTransact, with
                // no interface check.
                if (super.onTransact(code, data, reply, flags)) {
                    return true;
                }
            } else {
                // enforceInterface throws SecurityException when the parcel's token differs from
                // this descriptor, so onCustomTransact never sees such a call.
                data.enforceInterface(getInterfaceDescriptor());
            }
            return onCustomTransact(code, data, reply, flags);
        }

        public boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            return false;
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

    }
