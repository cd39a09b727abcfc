/*
 * Declares the binder interface for a measurement service: sixteen remote calls that take
 * parcelable objects (zzh, zzad, zzl, zzfh), strings, booleans or a long, and return nothing, a
 * string, a byte array or a list of zzl or zzfh. Every method can throw RemoteException, so
 * callers must handle a failed cross-process call.
 */
package com.google.android.gms.measurement.internal;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IMeasurementService extends IInterface {
    void OooOo00(zzh appInfo) throws RemoteException;

    void OooooOO(zzl conditionalUserProperty) throws RemoteException;

    /**
     * The only call that returns raw bytes; its result is written to the reply with
     * writeByteArray.
     */
    byte[] Ooooo0o(zzad event, String appId) throws RemoteException;

    List<zzl> Ooooo00(String name, String str, zzh appInfo) throws RemoteException;

    List<zzl> OooooOo(String appId, String origin, String str) throws RemoteException;

    String OooOO0O(zzh appInfo) throws RemoteException;

    List<zzfh> OooOoOO(zzh appInfo, boolean other) throws RemoteException;

    void OoooOo0(zzad eventParcel, zzh appInfo) throws RemoteException;

    void o000oOoO(zzad eventParcel, String origin, String appId) throws RemoteException;

    List<zzfh> OoooOoo(String name, String str, boolean other, zzh appInfo) throws RemoteException;

    List<zzfh> OooOOOo(String origin, String str, String name, boolean other) throws RemoteException;

    void OooOooo(long eventTime, String appId, String origin, String str) throws RemoteException;

    void OooOoo0(zzh appInfo) throws RemoteException;

    void OooOo0o(zzl conditionalUserProperty, zzh appInfo) throws RemoteException;

    void OooO(zzfh userAttributeParcel, zzh appInfo) throws RemoteException;

    void Oooo0(zzh appInfo) throws RemoteException;
}
