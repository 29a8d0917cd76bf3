/*
 * Receives the App Set id callback over Binder and completes a ResultSink. On transaction 1 it
 * unparcels a Status and an optional zzc, then either sets an AppSetIdInfo result or fails the
 * sink's task with an API exception. attachInterface in the constructor registers this object
 * under the callback descriptor, which enforceInterface later checks incoming calls against.
 */
package com.google.android.gms.internal.appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

import appsetid.AppSetIdInfo;
import callback.ResultSink;

public final class g_2 extends Binder implements IInterface {
    /**
     * Completion target: success goes through setResult, and failure goes straight to its task.
     */
    public final ResultSink c;

    public g_2(ResultSink callback) {
        super();
        this.c = callback;
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        AppSetIdInfo info;
        // Codes above 16777215, the top of the range for user-defined Binder transactions, go to
        // Binder's own handling first; if that declines, the code is not 1 and false is returned.
        if (code > 16777215) {
            if (super.onTransact(code, parcel, reply, flags)) {
                return true;
            }
        } else {
            // The caller's interface token must match this descriptor or enforceInterface throws.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        if (code == 1) {
            Parcelable.Creator<Status> statusCreator = Status.CREATOR;
            // Each parcelable is preceded by an int, where 0 means null and any other value lets
            // the creator read the object.
            Status status = (Status) (parcel.readInt() == 0 ? null : (Parcelable) statusCreator.createFromParcel(parcel));
            Parcelable.Creator<zzc> idCreator = zzc.CREATOR;
            zzc idParcel = (zzc) (parcel.readInt() == 0 ? null : (Parcelable) idCreator.createFromParcel(parcel));
            if (idParcel == null) {
                info = null;
            } else {
                info = new AppSetIdInfo(idParcel.c, idParcel.d);
            }
            // A status code of 0 or below counts as success even when info is null; a positive
            // code fails the task, using ResolvableApiException when the status carries e.
            if (status.c <= 0) {
                this.c.setResult(info);
            } else {
                ApiException exception;
                if (status.e != null) {
                    exception = new ResolvableApiException(status);
                } else {
                    exception = new ApiException(status);
                }
                this.c.task.setException(exception);
            }
        } else {
            return false;
        }
        return true;
    }
}
