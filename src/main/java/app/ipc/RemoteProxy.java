/*
 * Client side of a Binder interface. newRequestParcel starts a request with the descriptor's
 * interface token, the caller writes its arguments, and transact sends the request to remote and
 * returns the reply. transact recycles the request parcel in every case; the returned reply
 * belongs to the caller, who must recycle it.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface
{
    public final IBinder remote;

    public final String descriptor;


    public final Parcel transact(int code,
                                  Parcel args) throws RemoteException {
        Parcel reply = Parcel.obtain();

        try {

            // Flags 0 make the call synchronous, so it blocks until the remote side has written
            // the reply.
            this.remote.transact(code, args, reply, 0);

            // readException rethrows an exception that the remote side wrote into the reply,
            // before the caller reads any result.
            reply.readException();
        } catch (RuntimeException e) {

            // A failed call recycles the reply here because it will not be returned to anyone.
            reply.recycle();

            throw e;
        } finally {

            args.recycle();

        }

        return reply;
    }


    public final Parcel newRequestParcel() {
        Parcel request = Parcel.obtain();

        request.writeInterfaceToken(descriptor);

        return request;
    }

    public RemoteProxy(IBinder remote, String descriptor) {
        super();
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
