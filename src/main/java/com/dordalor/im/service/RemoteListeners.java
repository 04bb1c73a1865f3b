/*
 * Sends one Call to every listener still registered in a RemoteCallbackList.
 */
package com.dordalor.im.service;

import android.os.IInterface;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

/** The screens' listeners of one kind; a call reaches each that is still there. */
class RemoteListeners<T extends IInterface> extends RemoteCallbackList<T> {
    interface Call<T> {
        void to(T listener) throws RemoteException;
    }

    /**
     * Synchronized because RemoteCallbackList allows only one broadcast at a time, and
     * finishBroadcast must end each one or the next send fails.
     */
    synchronized void send(Call<T> call) {
        for (int i = beginBroadcast() - 1; i >= 0; i--) {
            try {
                call.to(getBroadcastItem(i));
            } catch (RemoteException e) {
                // the listener's process is gone; RemoteCallbackList drops it
            }
        }
        finishBroadcast();
    }
}
