// Stand-in for the measurement conditional user-property parcel zzl (no registry serves it under this name): the 11 fields its creator o0OO0o00 reads, written back in the same safe-parcel ids.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Holds eleven mutable public fields; the copy constructor copies references, so a copy shares its
 * zzfh and zzad objects. writeToParcel writes ids 2 to 12 in field order, nesting those objects
 * and skipping nulls.
 */
public final class zzl extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzl> CREATOR = new o0OO0o00();
    public String OooO0Oo;
    public String OooO0o0;
    public zzfh OooO0o;
    public long OooO0oO;
    public boolean OooO0oo;
    public String OooO;
    public zzad OooOO0;
    public long OooOO0O;
    public zzad OooOO0o;
    public long OooOOO0;
    public zzad OooOOO;

    zzl(zzl other) {
        this(other.OooO0Oo, other.OooO0o0, other.OooO0o, other.OooO0oO, other.OooO0oo, other.OooO, other.OooOO0,
                other.OooOO0O, other.OooOO0o, other.OooOOO0, other.OooOOO);
    }

    zzl(String appId, String origin, zzfh property, long creationTimestamp, boolean active, String triggerEventName,
        zzad timedOutEvent, long triggerTimeout, zzad triggeredEvent, long timeToLive, zzad expiredEvent) {
        OooO0Oo = appId;
        OooO0o0 = origin;
        OooO0o = property;
        OooO0oO = creationTimestamp;
        OooO0oo = active;
        OooO = triggerEventName;
        OooOO0 = timedOutEvent;
        OooOO0O = triggerTimeout;
        OooOO0o = triggeredEvent;
        OooOOO0 = timeToLive;
        OooOOO = expiredEvent;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, OooO0Oo, false);
        SafeParcelWriter.writeString(out, 3, OooO0o0, false);
        SafeParcelWriter.writeParcelable(out, 4, OooO0o, flags, false);
        SafeParcelWriter.writeLong(out, 5, OooO0oO);
        SafeParcelWriter.writeBoolean(out, 6, OooO0oo);
        SafeParcelWriter.writeString(out, 7, OooO, false);
        SafeParcelWriter.writeParcelable(out, 8, OooOO0, flags, false);
        SafeParcelWriter.writeLong(out, 9, OooOO0O);
        SafeParcelWriter.writeParcelable(out, 10, OooOO0o, flags, false);
        SafeParcelWriter.writeLong(out, 11, OooOOO0);
        SafeParcelWriter.writeParcelable(out, 12, OooOOO, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
