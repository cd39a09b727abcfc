/*
 * IInterface whose single method delivers a Message and may throw RemoteException.
 */
package com.google.firebase.iid;

import android.os.IInterface;
import android.os.Message;
import android.os.RemoteException;

interface MessengerCallback extends IInterface {
    void dispatchMessage(Message message) throws RemoteException;
}
