/*
 * Client-side binder proxy for the measurement service interface. Each method writes its arguments
 * into a parcel from newParcelWithToken and sends it under a fixed transaction code. Parcelables
 * are written with o0OO00O.OooO0OO and booleans with o0OO00O.OooO00o. Void methods hand the parcel
 * to transactAndRecycle; the others get a reply parcel from transactAndRead, read one value from
 * it, then recycle it. The write order and the codes form the format the service reads, so
 * changing either breaks the call.
 */
package com.google.android.gms.measurement.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.o0OO00O;
import com.google.android.gms.internal.base.InterfaceProxy;

import java.util.List;

public final class OooOOO0 extends InterfaceProxy implements IMeasurementService {
	
	OooOOO0(IBinder iBinder) {
		// The descriptor passed to the superclass has to match the one the service checks.
		super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
	}
	
	/**
	 * Codes 4, 6 and 18 each send only a zzh, so the code alone picks which operation the service
	 * runs.
	 */
	@Override
	public final void OooOoo0(zzh appInfo) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		o0OO00O.OooO0OO(parcel, appInfo);
		transactAndRecycle(4, parcel);
	}
	
	@Override
	public final void Oooo0(zzh appInfo) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		o0OO00O.OooO0OO(parcel, appInfo);
		transactAndRecycle(6, parcel);
	}
	
	@Override
	public final void OooOo00(zzh appInfo) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		o0OO00O.OooO0OO(parcel, appInfo);
		transactAndRecycle(18, parcel);
	}
	
	@Override
	public final void OooOooo(long value, String first, String second, String third) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		parcel.writeLong(value);
		parcel.writeString(first);
		parcel.writeString(second);
		parcel.writeString(third);
		transactAndRecycle(10, parcel);
	}
	
	@Override
	public final void OoooOo0(zzad eventParcel, zzh appInfo) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		o0OO00O.OooO0OO(parcel, eventParcel);
		o0OO00O.OooO0OO(parcel, appInfo);
		transactAndRecycle(1, parcel);
	}
	
	@Override
	public final void o000oOoO(zzad eventParcel, String first, String second) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		o0OO00O.OooO0OO(parcel, eventParcel);
		parcel.writeString(first);
		parcel.writeString(second);
		transactAndRecycle(5, parcel);
	}
	
	@Override
	public final String OooOO0O(zzh appInfo) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		o0OO00O.OooO0OO(parcel, appInfo);
		// From here, parcel refers to the reply; readString gives null if the service wrote a null
		// string.
		parcel = transactAndRead(11, parcel);
		String result = parcel.readString();
		parcel.recycle();
		return result;
	}
	
	@Override
	public final List<zzl> Ooooo00(String first, String second, zzh appInfo) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		parcel.writeString(first);
		parcel.writeString(second);
		o0OO00O.OooO0OO(parcel, appInfo);
		parcel = transactAndRead(16, parcel);
		// The list is built with zzl.CREATOR; createTypedArrayList returns null if the reply
		// carries a negative length.
		List<zzl> createTypedArrayList = parcel.createTypedArrayList(zzl.CREATOR);
		parcel.recycle();
		return createTypedArrayList;
	}
	
	@Override
	public final void OooOo0o(zzl conditionalUserProperty, zzh appInfo) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		o0OO00O.OooO0OO(parcel, conditionalUserProperty);
		o0OO00O.OooO0OO(parcel, appInfo);
		transactAndRecycle(12, parcel);
	}
	
	@Override
	public final void OooO(zzfh userAttribute, zzh appInfo) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		o0OO00O.OooO0OO(parcel, userAttribute);
		o0OO00O.OooO0OO(parcel, appInfo);
		transactAndRecycle(2, parcel);
	}
	
	@Override
	public final List<zzfh> OooOoOO(zzh appInfo, boolean flag) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		o0OO00O.OooO0OO(parcel, appInfo);
		// The boolean is written after the app info here, but before it in the code-14 call below.
		o0OO00O.OooO00o(parcel, flag);
		parcel = transactAndRead(7, parcel);
		List<zzfh> createTypedArrayList = parcel.createTypedArrayList(zzfh.CREATOR);
		parcel.recycle();
		return createTypedArrayList;
	}
	
	@Override
	public final List<zzfh> OooOOOo(String first, String second, String third, boolean flag) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		parcel.writeString(first);
		parcel.writeString(second);
		parcel.writeString(third);
		o0OO00O.OooO00o(parcel, flag);
		// Code 15 sends three strings and a flag with no app info; code 14 below sends two
		// strings, the flag and a zzh.
		parcel = transactAndRead(15, parcel);
		List<zzfh> createTypedArrayList = parcel.createTypedArrayList(zzfh.CREATOR);
		parcel.recycle();
		return createTypedArrayList;
	}
	
	@Override
	public final List<zzfh> OoooOoo(String first, String second, boolean flag, zzh appInfo) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		parcel.writeString(first);
		parcel.writeString(second);
		o0OO00O.OooO00o(parcel, flag);
		o0OO00O.OooO0OO(parcel, appInfo);
		parcel = transactAndRead(14, parcel);
		List<zzfh> createTypedArrayList = parcel.createTypedArrayList(zzfh.CREATOR);
		parcel.recycle();
		return createTypedArrayList;
	}
	
	@Override
	public final List<zzl> OooooOo(String first, String second, String third) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		parcel.writeString(first);
		parcel.writeString(second);
		parcel.writeString(third);
		parcel = transactAndRead(17, parcel);
		List<zzl> createTypedArrayList = parcel.createTypedArrayList(zzl.CREATOR);
		parcel.recycle();
		return createTypedArrayList;
	}
	
	@Override
	public final byte[] Ooooo0o(zzad eventParcel, String text) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		o0OO00O.OooO0OO(parcel, eventParcel);
		parcel.writeString(text);
		parcel = transactAndRead(9, parcel);
		// createByteArray returns null if the service wrote a null array.
		byte[] createByteArray = parcel.createByteArray();
		parcel.recycle();
		return createByteArray;
	}
	
	@Override
	public final void OooooOO(zzl conditionalUserProperty) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		o0OO00O.OooO0OO(parcel, conditionalUserProperty);
		transactAndRecycle(13, parcel);
	}
}
