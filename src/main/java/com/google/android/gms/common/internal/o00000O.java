/*
 * Tracks one service binding shared by several ServiceConnection callers. The callers are recorded
 * in a set, the bind goes through the manager's OooO, and connect and disconnect events are
 * relayed to every recorded caller. State moves from 2 to 3 while binding, then to 1 or back to 2.
 * A delayed handler message with what=1 marks the bind timeout and is removed when the service
 * answers or the binding is dropped. Both callbacks run while holding the manager's OooO0o object
 * as a lock.
 */
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

final class o00000O
    implements ServiceConnection
{

    // 1 = connected, 2 = disconnected, 3 = binding
    private int OooO0O0;
    private final OooOOO0.OooO00o_2 OooO0o0;
    private final Set<ServiceConnection> OooO00o;
    private IBinder OooO0Oo;
    private ComponentName OooO0o;
    private boolean OooO0OO;
    private final o00000O0 OooO0oO;

    public o00000O(o00000O0 manager, OooOOO0.OooO00o_2 serviceidentifier)
    {
        OooO0oO = manager;
        OooO0o0 = serviceidentifier;
        // A HashSet, so adding the same connection twice keeps one entry and delivers one callback
        // per event.
        OooO00o = new HashSet<>();
        OooO0O0 = 2;
    }

    /**
     * Only registers the caller; the actual bind happens in OooO0oo.
     */
    public final void OooO0o0(ServiceConnection serviceconnection, String tag)
    {
        com.google.android.gms.common.stats.OooO00o_2 tracker = OooO0oO.OooO;
        Context context = OooO0oO.OooO0oO;
        OooO0o0.OooO0OO(OooO0oO.OooO0oO);
        OooO00o.add(serviceconnection);
    }

    public final void OooO0oo(String tag)
    {
        // Marks binding before the attempt; OooO0OO then records whether the bind call reported
        // success.
        OooO0O0 = 3;
        OooO0OO = OooO0oO.OooO.OooO0Oo(OooO0oO.OooO0oO, tag, OooO0o0.OooO0OO(OooO0oO.OooO0oO), this, OooO0o0.OooO0Oo());
        if (!OooO0OO)
        {
            // A failed bind returns to disconnected and releases the connection, and any
            // IllegalArgumentException thrown by that release is swallowed so the failure path
            // ends quietly.
            OooO0O0 = 2;
            try
            {
                OooO0oO.OooO.OooO0OO(OooO0oO.OooO0oO, this);
            }
            catch (IllegalArgumentException illegalargumentexception) { }
        } else
        {
            // schedules the bind timeout
            Message message = OooO0oO.OooO0oo.obtainMessage(1, OooO0o0);
            // The delay is the manager's OooOO0O, and the message object is this binding's
            // identifier, so removeMessages(1, OooO0o0) clears only this binding's timeout.
            OooO0oO.OooO0oo.sendMessageDelayed(message, OooO0oO.OooOO0O);
        }
    }

    public final IBinder OooO00o()
    {
        return OooO0Oo;
    }

    public final ComponentName OooO0O0()
    {
        return OooO0o;
    }

    public final int OooO0OO()
    {
        return OooO0O0;
    }

    public final boolean OooO0o(ServiceConnection serviceconnection)
    {
        return OooO00o.contains(serviceconnection);
    }

    public final boolean OooOO0()
    {
        return OooO00o.isEmpty();
    }

    public final boolean OooO0Oo()
    {
        return OooO0OO;
    }

    @Override
    public final void onServiceConnected(ComponentName componentname, IBinder ibinder)
    {
        synchronized (OooO0oO.OooO0o)
        {
            // Cancels the pending timeout first, stores binder and component, forwards the event
            // to every caller, and only then marks the state connected.
            OooO0oO.OooO0oo.removeMessages(1, OooO0o0);
            OooO0Oo = ibinder;
            OooO0o = componentname;
            // Each registered caller receives the same component and binder.
            for (Iterator iterator = OooO00o.iterator(); iterator.hasNext(); ((ServiceConnection)iterator.next()).onServiceConnected(componentname, ibinder)) { }
            OooO0O0 = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentname)
    {
        synchronized (OooO0oO.OooO0o)
        {
            OooO0oO.OooO0oo.removeMessages(1, OooO0o0);
            // The binder is cleared but the component name is still stored, so OooO0O0 keeps
            // reporting the last component.
            OooO0Oo = null;
            OooO0o = componentname;
            for (Iterator iterator = OooO00o.iterator(); iterator.hasNext(); ((ServiceConnection)iterator.next()).onServiceDisconnected(componentname)) { }
            OooO0O0 = 2;
        }
    }

    /**
     * Removes the caller only; the binding stays until OooO is called, and OooOO0 reports when the
     * set has become empty.
     */
    public final void OooO0oO(ServiceConnection serviceconnection, String tag)
    {
        com.google.android.gms.common.stats.OooO00o_2 tracker = OooO0oO.OooO;
        Context context = OooO0oO.OooO0oO;
        OooO00o.remove(serviceconnection);
    }

    public final void OooO(String tag)
    {
        // Drops the timeout message, releases the binding and resets both the bound flag and the
        // state; the caller set is left unchanged.
        OooO0oO.OooO0oo.removeMessages(1, OooO0o0);
        OooO0oO.OooO.OooO0OO(OooO0oO.OooO0oO, this);
        OooO0OO = false;
        OooO0O0 = 2;
    }
}
