// Stand-in for the measurement app-info parcel zzh (no registry serves it under this name): keeps the 18 fields its creator o0OO0 reads, written back in the same safe-parcel ids.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Holds eighteen values set once by the constructors: seven strings, five longs, one int and five
 * booleans. writeToParcel writes them under safe-parcel ids 2 to 19 in field order, with no id 1,
 * and leaves out null strings rather than writing empty entries. The second constructor unboxes
 * its two Boolean arguments, so passing null for either throws NullPointerException.
 */
public final class zzh extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzh> CREATOR = new o0OO0();
    public final String OooO0Oo;
    public final String OooO0o0;
    public final String OooO0o;
    public final String OooO0oO;
    public final long OooO0oo;
    public final long OooO;
    public final String OooOO0;
    public final boolean OooOO0O;
    public final boolean OooOO0o;
    public final long OooOOO0;
    public final String OooOOO;
    public final long OooOOOO;
    public final long OooOOOo;
    public final int OooOOo0;
    public final boolean OooOOo;
    public final boolean OooOOoo;
    public final boolean OooOo00;
    public final String OooOo0;

    zzh(String f2, String f3, String f4, String f5, long f6, long f7, String f8, boolean f9, boolean f10,
        long f11, String f12, long f13, long f14, int f15, boolean f16, boolean f17, boolean f18, String f19) {
        OooO0Oo = f2;
        OooO0o0 = f3;
        OooO0o = f4;
        OooO0oO = f5;
        OooO0oo = f6;
        OooO = f7;
        OooOO0 = f8;
        OooOO0O = f9;
        OooOO0o = f10;
        OooOOO0 = f11;
        OooOOO = f12;
        OooOOOO = f13;
        OooOOOo = f14;
        OooOOo0 = f15;
        OooOOo = f16;
        OooOOoo = f17;
        OooOo00 = f18;
        OooOo0 = f19;
    }

    /** The same fields in the order OooOOO gathers them: the version code goes to field 11, the others keep their order. */
    zzh(String packageName, String gmpAppId, String versionName, long versionCode, String installer, long localVersion,
        long installTime, String eventName, boolean adbOS, boolean enabled, String firebaseAppInstanceId, long sessionId,
        long foreground, int gmsCheckResult, Boolean adidCollection, Boolean ssaidCollection, boolean debugView,
        String appInstanceId) {
        this(packageName, gmpAppId, versionName, installer, localVersion, installTime, eventName, adbOS, enabled,
                versionCode, firebaseAppInstanceId, sessionId, foreground, gmsCheckResult, adidCollection,
                ssaidCollection, debugView, appInstanceId);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, OooO0Oo, false);
        SafeParcelWriter.writeString(out, 3, OooO0o0, false);
        SafeParcelWriter.writeString(out, 4, OooO0o, false);
        SafeParcelWriter.writeString(out, 5, OooO0oO, false);
        SafeParcelWriter.writeLong(out, 6, OooO0oo);
        SafeParcelWriter.writeLong(out, 7, OooO);
        SafeParcelWriter.writeString(out, 8, OooOO0, false);
        SafeParcelWriter.writeBoolean(out, 9, OooOO0O);
        SafeParcelWriter.writeBoolean(out, 10, OooOO0o);
        SafeParcelWriter.writeLong(out, 11, OooOOO0);
        SafeParcelWriter.writeString(out, 12, OooOOO, false);
        SafeParcelWriter.writeLong(out, 13, OooOOOO);
        SafeParcelWriter.writeLong(out, 14, OooOOOo);
        SafeParcelWriter.writeInt(out, 15, OooOOo0);
        SafeParcelWriter.writeBoolean(out, 16, OooOOo);
        SafeParcelWriter.writeBoolean(out, 17, OooOOoo);
        SafeParcelWriter.writeBoolean(out, 18, OooOo00);
        SafeParcelWriter.writeString(out, 19, OooOo0, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
