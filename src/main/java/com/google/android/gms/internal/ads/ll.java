/*
 * Declares a Binder interface whose calls pass ObjectWrapper handles, zzm requests, optional zzs
 * sizes, strings and an ol listener, or return flags and result objects. Every value-returning
 * method declares RemoteException and no void method declares a checked exception, so only the
 * getters force callers to catch it.
 */
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzs;

import java.util.ArrayList;
import java.util.List;

import loader.SdkInfo;
import wrapper.ObjectWrapper;

public interface ll extends IInterface {
    void B0(ObjectWrapper wrapper, zzm request, String str, ol listener);

    boolean C() throws RemoteException;

    void D2(zzm request, String str);

    boolean F() throws RemoteException;

    void H();

    rl I() throws RemoteException;

    void I0(ObjectWrapper wrapper);

    void J0(ObjectWrapper wrapper, zzm request, String str, ol listener);

    void K2(boolean enabled);

    /**
     * Same parameter list as y1: wrapper, zzs size, request, two strings and listener.
     */
    void L0(ObjectWrapper wrapper, zzs size, zzm request, String str, String str2, ol listener);

    void N();

    void R0();

    void U0(ObjectWrapper wrapper, uj config, ArrayList arrayList);

    sl W() throws RemoteException;

    SdkInfo c() throws RemoteException;

    void d0();

    void d2(ObjectWrapper wrapper);

    void g1(ObjectWrapper wrapper);

    pl h() throws RemoteException;

    ul i() throws RemoteException;

    void i3(ObjectWrapper wrapper);

    ObjectWrapper j() throws RemoteException;

    void k();

    zzbrs l() throws RemoteException;

    zzbrs m() throws RemoteException;

    /**
     * The widest call, which adds zzbfl options and a list after the usual wrapper, request,
     * strings and listener.
     */
    void q2(ObjectWrapper wrapper, zzm request, String str, String str2, ol listener, zzbfl adOptions, List list);

    void q3(ObjectWrapper wrapper, zzm request, String str, ol listener);

    /**
     * Shares the ap options type with x0, which takes a list in place of the request and string.
     */
    void s1(ObjectWrapper wrapper, zzm request, ap options, String str);

    void t0(ObjectWrapper wrapper, zzm request, String str, String str2, ol listener);

    void x0(ObjectWrapper wrapper, ap options, List list);

    void y1(ObjectWrapper wrapper, zzs size, zzm request, String str, String str2, ol listener);
}
