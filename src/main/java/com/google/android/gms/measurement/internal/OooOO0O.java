/*
 * Server-side stub that turns incoming binder transactions into calls on the IMeasurementService
 * methods a concrete subclass supplies. The constructor hands the interface descriptor string to
 * the superclass. For each request, OooO0o takes the transaction code, reads that method's
 * arguments from the data parcel in a fixed order, calls the method, then writes a no-exception
 * marker and any return value into the reply parcel.
 */
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.o0OO00O;
import com.google.android.gms.internal.measurement.o0Oo0oo;

import java.util.List;

public abstract class OooOO0O extends o0Oo0oo implements IMeasurementService {
    public OooOO0O() {
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    // Dispatches an incoming binder transaction code to the matching service method.
    @Override
    protected final boolean OooO0o(int what, Parcel data, Parcel reply, int flags) throws RemoteException {
        List<zzfh> queryUserAttributes;
        byte[] exportEventBatch;
        String appInstanceId;
        List<zzfh> userAttrs;
        List<zzl> conditionalUserProperties;
        // Parcel reads are sequential, so each case must read its arguments in exactly the order
        // the sender wrote them. Swapping two readString calls would silently swap values such as
        // origin and appId.
        switch (what) {
            case 1:
                OoooOo0(o0OO00O.OooO0O0(data, zzad.CREATOR), o0OO00O.OooO0O0(data, zzh.CREATOR));
                // The no-exception marker is written before any result, so the reader can check
                // for an exception first and then read the value.
                reply.writeNoException();
                break;
            case 2:
                OooO(o0OO00O.OooO0O0(data, zzfh.CREATOR), o0OO00O.OooO0O0(data, zzh.CREATOR));
                reply.writeNoException();
                break;
            case 4:
                OooOoo0(o0OO00O.OooO0O0(data, zzh.CREATOR));
                reply.writeNoException();
                break;
            case 5:
                // Case 5 reads a zzad and then two strings, which become origin and appId in that
                // order.
                o000oOoO(o0OO00O.OooO0O0(data, zzad.CREATOR), data.readString(), data.readString());
                reply.writeNoException();
                break;
            case 6:
                Oooo0(o0OO00O.OooO0O0(data, zzh.CREATOR));
                reply.writeNoException();
                break;
            case 7:
                // The value read by o0OO00O.OooO0Oo is passed as the boolean parameter named
                // other.
                List<zzfh> userAttributes = OooOoOO(o0OO00O.OooO0O0(data, zzh.CREATOR), o0OO00O.OooO0Oo(data));
                reply.writeNoException();
                reply.writeTypedList(userAttributes);
                break;
            case 9:
                exportEventBatch = Ooooo0o(o0OO00O.OooO0O0(data, zzad.CREATOR), data.readString());
                reply.writeNoException();
                reply.writeByteArray(exportEventBatch);
                break;
            case 10:
                // Case 10 reads a long (eventTime) followed by three strings: appId, origin and
                // one more.
                OooOooo(data.readLong(), data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                break;
            case 11:
                appInstanceId = OooOO0O(o0OO00O.OooO0O0(data, zzh.CREATOR));
                reply.writeNoException();
                reply.writeString(appInstanceId);
                break;
            case 12:
                OooOo0o(o0OO00O.OooO0O0(data, zzl.CREATOR), o0OO00O.OooO0O0(data, zzh.CREATOR));
                reply.writeNoException();
                break;
            case 13:
                OooooOO(o0OO00O.OooO0O0(data, zzl.CREATOR));
                reply.writeNoException();
                break;
            case 14:
                // The two strings come first here, then the boolean, then the zzh; case 15 instead
                // reads three strings before its boolean.
                userAttrs = OoooOoo(data.readString(), data.readString(), o0OO00O.OooO0Oo(data), o0OO00O.OooO0O0(data, zzh.CREATOR));
                reply.writeNoException();
                reply.writeTypedList(userAttrs);
                break;
            case 15:
                queryUserAttributes = OooOOOo(data.readString(), data.readString(), data.readString(), o0OO00O.OooO0Oo(data));
                reply.writeNoException();
                reply.writeTypedList(queryUserAttributes);
                break;
            case 16:
                conditionalUserProperties = Ooooo00(data.readString(), data.readString(), o0OO00O.OooO0O0(data, zzh.CREATOR));
                reply.writeNoException();
                reply.writeTypedList(conditionalUserProperties);
                break;
            case 17:
                conditionalUserProperties = OooooOo(data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeTypedList(conditionalUserProperties);
                break;
            case 18:
                OooOo00(o0OO00O.OooO0O0(data, zzh.CREATOR));
                reply.writeNoException();
                break;
            // Codes with no case (for example 3, 8, or anything above 18) return false and leave
            // the reply untouched, which marks the transaction as not handled.
            default:
                return false;
        }
        // Returning true reports that the code was recognised and that the reply has been filled
        // in.
        return true;
    }
}
