/*
 * Binder endpoint registered under the IRegisterCallback interface descriptor. A remote caller
 * sends transaction 1 carrying a status, a string and optional extra data. onTransact checks the
 * interface token, reads the parcel in that fixed order and rejects parcels with leftover bytes.
 * It then forwards either an error or the string to its RegisterCallback.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

public final class RegisterCallbackStub extends Binder implements IInterface {
    public final RegisterCallback callback;

    /**
     * owner must be non-null but is not kept; attachInterface registers this object under the
     * descriptor.
     */
    public RegisterCallbackStub(ServiceHost owner, RegisterCallback callback) {
        this.callback = callback;
        Objects.requireNonNull(owner);
        attachInterface(this, "com.google.android.gms.cloudmessaging.internal.IRegisterCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION go to the Binder superclass first. If the superclass
        // does not handle one, the method returns false, because such a code can't equal 1. Lower
        // codes must carry the matching interface token.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        if (code == 1) {
            Parcelable.Creator<Status> statusCreator = Status.CREATOR;
            int helperMarker = ParcelHelper.marker;
            // Each parcelable is preceded by an int flag, and 0 means null.
            Status status = (Status) (data.readInt() == 0 ? null : statusCreator.createFromParcel(data));
            String responseString = data.readString();
            Parcelable.Creator<ExtraData> extraCreator = ExtraData.CREATOR;
            ExtraData extraData = (ExtraData) (data.readInt() == 0 ? null : extraCreator.createFromParcel(data));
            int dataAvail = data.dataAvail();
            if (dataAvail > 0) {
                throw new BadParcelableException("Parcel data not fully consumed, unread size: " + dataAvail);
            }
            // When status.U is above zero, onError receives a ResolvableStatus if status.W is set
            // and a StatusError otherwise. In all other cases onSuccess receives the string.
            if (status.U > 0) {
                this.callback.onError(status.W != null ? new ResolvableStatus(status) : new StatusError(status));
                return true;
            }
            this.callback.onSuccess(responseString);
            return true;
        }
        return false;
    }
}
