/*
 * Listens for connection events for an ActiveChatListView, passing the given Handler on to
 * ConnectionListenerAdapter. Each entry point first reads the static $change hook, and when it is
 * set forwards the call and its arguments to IncrementalChange._access$dispatch under a
 * method-signature string. The one override, onConnectionStateChange, has no body beyond that
 * forwarding, so with no hook installed it returns without acting and without calling the
 * adapter's own handler. access$super gives swapped-in code a route back to every inherited method
 * through one private super$ wrapper each, and rethrow$ lets their exceptions escape unchanged.
 */
package com.dordalor.im.app;

import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.im.IImConnection;
import com.dordalor.im.app.adapter.ConnectionListenerAdapter;
import com.dordalor.im.engine.ImErrorInfo;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class ActiveChatListView$1 extends ConnectionListenerAdapter {
    /**
     * Static and volatile, so one assignment redirects every instance of this class and other
     * threads see the new value without locking; while it is null the code in this file runs as
     * written.
     */
    public static transient volatile IncrementalChange $change;
    /**
     * Enclosing view, set once in the constructor and final afterwards.
     */
    public final ActiveChatListView this$0;

    /**
     * this$0 is assigned before the hook is consulted, so a forwarded constructor body already
     * sees the enclosing view; the Handler goes straight to ConnectionListenerAdapter.
     */
    public ActiveChatListView$1(ActiveChatListView view, Handler handler) {
        super(handler);
        IncrementalChange incrementalChange = $change;
        this.this$0 = view;
        if (incrementalChange != null) {
            // The signature string names the constructor with its parameter types, and the
            // argument array puts this first, then the parameters in declaration order.
            incrementalChange._access$dispatch("init$body.(Lcom/dordalor/im/app/ActiveChatListView$1;Lcom/dordalor/im/app/ActiveChatListView;Landroid/os/Handler;)V", new Object[]{this, view, handler});
        }
    }

    @Override
    public void onConnectionStateChange(IImConnection conn, int state, ImErrorInfo error) {
        // $change is copied once into a local so a concurrent reassignment cannot slip in between
        // the null test and the call; the int state is boxed as Integer because dispatch takes an
        // Object array.
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onConnectionStateChange.(Lcom/dordalor/im/IImConnection;ILcom/dordalor/im/engine/ImErrorInfo;)V", new Object[]{this, conn, new Integer(state), error});
        }
    }

    // Lets swapped-in code reach the superclass implementations by method signature.
    public static Object access$super(ActiveChatListView$1 o, String s, Object... os) {
        // Any Throwable from a case or from the default branch is caught below and passed on
        // unchanged through rethrow$, so callers see the original exception type.
        try {
            Object o1;
            // The target is chosen by s.hashCode() alone; each case casts the entries of os to the
            // parameter types of one inherited method, reading numbers through Number so any boxed
            // numeric type is accepted.
            switch (s.hashCode()) {
                case -2128160755:
                    o1 = o.super$toString();
                    break;
                case -1961601062:
                    o1 = o.super$asBinder();
                    break;
                case -1665006938:
                    // Cases for void methods leave o1 null, so access$super returns null for them.
                    o.super$onUpdatePresenceError((IImConnection) os[0], (ImErrorInfo) os[1]);
                    o1 = null;
                    break;
                case -1610634747:
                    o.super$dump((FileDescriptor) os[0], (PrintWriter) os[1], (String[]) os[2]);
                    o1 = null;
                    break;
                case -1600833221:
                    // Both arguments arrive as objects: os[0] becomes the long timeout and os[1]
                    // the int extra, in the order of the method's own parameters.
                    o.super$wait(((Number) os[0]).longValue(), ((Number) os[1]).intValue());
                    o1 = null;
                    break;
                case -1554832987:
                    o.super$finalize();
                    o1 = null;
                    break;
                case -1517982649:
                    {
                        // Primitive results are boxed so that every branch can return Object; here
                        // a boolean becomes a Boolean.
                        boolean pingBinder = o.super$pingBinder();
                        o1 = new Boolean(pingBinder);
                        break;
                    }
                case -1439188215:
                    o.super$linkToDeath((IBinder.DeathRecipient) os[0], ((Number) os[1]).intValue());
                    o1 = null;
                    break;
                case -1199552238:
                    o.super$onUpdateSelfPresenceError((IImConnection) os[0], (ImErrorInfo) os[1]);
                    o1 = null;
                    break;
                case -1166127280:
                    o.super$notify();
                    o1 = null;
                    break;
                case -1080993995:
                    {
                        // Four entries of os are read in order as int, Parcel, Parcel, int; a
                        // shorter array throws ArrayIndexOutOfBoundsException, which the catch
                        // below passes on.
                        boolean transact = o.super$transact(((Number) os[0]).intValue(), (Parcel) os[1], (Parcel) os[2],
                                ((Number) os[3]).intValue());
                        o1 = new Boolean(transact);
                        break;
                    }
                case -1021472056:
                    o.super$wait(((Number) os[0]).longValue());
                    o1 = null;
                    break;
                case -712101345:
                    o.super$notifyAll();
                    o1 = null;
                    break;
                case -661835801:
                    o1 = o.super$getInterfaceDescriptor();
                    break;
                case -655727898:
                    o.super$onStateChanged((IImConnection) os[0], ((Number) os[1]).intValue(), (ImErrorInfo) os[2]);
                    o1 = null;
                    break;
                case -514608515:
                    o1 = o.super$queryLocalInterface((String) os[0]);
                    break;
                case -383963180:
                    {
                        boolean unlinkToDeath = o.super$unlinkToDeath((IBinder.DeathRecipient) os[0],
                                ((Number) os[1]).intValue());
                        o1 = new Boolean(unlinkToDeath);
                        break;
                    }
                case 94517172:
                    {
                        boolean onTransact = o.super$onTransact(((Number) os[0]).intValue(), (Parcel) os[1],
                                (Parcel) os[2], ((Number) os[3]).intValue());
                        o1 = new Boolean(onTransact);
                        break;
                    }
                case 201261558:
                    o1 = o.super$getClass();
                    break;
                case 244142972:
                    o.super$wait();
                    o1 = null;
                    break;
                case 705662280:
                    // This is the only path in this class to the adapter's
                    // onConnectionStateChange, because the override above does not call it.
                    o.super$onConnectionStateChange((IImConnection) os[0], ((Number) os[1]).intValue(),
                            (ImErrorInfo) os[2]);
                    o1 = null;
                    break;
                case 775348872:
                    o.super$dumpAsync((FileDescriptor) os[0], (String[]) os[1]);
                    o1 = null;
                    break;
                case 925510084:
                    {
                        boolean binderAlive = o.super$isBinderAlive();
                        o1 = new Boolean(binderAlive);
                        break;
                    }
                case 1357116179:
                    o.super$onSelfPresenceUpdated((IImConnection) os[0]);
                    o1 = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = o.super$hashCode();
                        o1 = new Integer(hashCode);
                        break;
                    }
                case 1423889525:
                    o.super$attachInterface((IInterface) os[0], (String) os[1]);
                    o1 = null;
                    break;
                case 1520036916:
                    o.super$onUserPresenceUpdated((IImConnection) os[0]);
                    o1 = null;
                    break;
                case 1814730534:
                    {
                        boolean equals = o.super$equals(os[0]);
                        o1 = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    o1 = o.super$clone();
                    break;
                case 2047152124:
                    o.super$dump((FileDescriptor) os[0], (String[]) os[1]);
                    o1 = null;
                    break;
                default:
                    // Reached when no case matches the hash; the message carries the signature,
                    // its hash and this class's path so the unmatched call can be traced.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/dordalor/im/app/ActiveChatListView$1"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            // rethrow$ always throws and never returns; the throw keyword here only tells the
            // compiler that this path ends.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the generic cast is erased, so
        // nothing is checked at run time and checked exceptions such as InterruptedException leave
        // without a throws clause.
        throw (T) thrown;
    }

    /**
     * Each private super$ wrapper calls the inherited version through super, skipping any override
     * declared in this class; access$super is their only caller in this file.
     */
    private String super$toString() {
        return super.toString();
    }

    private IBinder super$asBinder() {
        return super.asBinder();
    }

    private void super$onUpdatePresenceError(IImConnection p0, ImErrorInfo p1) {
        super.onUpdatePresenceError(p0, p1);
    }

    private void super$dump(FileDescriptor p0, PrintWriter p1, String[] p2) {
        super.dump(p0, p1, p2);
    }

    /**
     * Checked exceptions declared by these wrappers surface in access$super, whose catch rethrows
     * them unchanged.
     */
    private void super$wait(long p0, int p1) throws InterruptedException {
        super.wait(p0, p1);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private boolean super$pingBinder() {
        return super.pingBinder();
    }

    private void super$linkToDeath(IBinder.DeathRecipient p0, int p1) {
        super.linkToDeath(p0, p1);
    }

    private void super$onUpdateSelfPresenceError(IImConnection p0, ImErrorInfo p1) {
        super.onUpdateSelfPresenceError(p0, p1);
    }

    private void super$notify() {
        super.notify();
    }

    private boolean super$transact(int p0, Parcel p1, Parcel p2, int p3) throws RemoteException {
        return super.transact(p0, p1, p2, p3);
    }

    private void super$wait(long p0) throws InterruptedException {
        super.wait(p0);
    }

    private void super$notifyAll() {
        super.notifyAll();
    }

    private String super$getInterfaceDescriptor() {
        return super.getInterfaceDescriptor();
    }

    private void super$onStateChanged(IImConnection p0, int p1, ImErrorInfo p2) {
        super.onStateChanged(p0, p1, p2);
    }

    private IInterface super$queryLocalInterface(String p0) {
        return super.queryLocalInterface(p0);
    }

    private boolean super$unlinkToDeath(IBinder.DeathRecipient p0, int p1) {
        return super.unlinkToDeath(p0, p1);
    }

    private boolean super$onTransact(int p0, Parcel p1, Parcel p2, int p3) throws RemoteException {
        return super.onTransact(p0, p1, p2, p3);
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    /**
     * Runs the adapter's handler, which the override in this class skips.
     */
    private void super$onConnectionStateChange(IImConnection p0, int p1, ImErrorInfo p2) {
        super.onConnectionStateChange(p0, p1, p2);
    }

    private void super$dumpAsync(FileDescriptor p0, String[] p1) {
        super.dumpAsync(p0, p1);
    }

    private boolean super$isBinderAlive() {
        return super.isBinderAlive();
    }

    private void super$onSelfPresenceUpdated(IImConnection p0) {
        super.onSelfPresenceUpdated(p0);
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private void super$attachInterface(IInterface p0, String p1) {
        super.attachInterface(p0, p1);
    }

    private void super$onUserPresenceUpdated(IImConnection p0) {
        super.onUserPresenceUpdated(p0);
    }

    private boolean super$equals(Object p0) {
        return super.equals(p0);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private void super$dump(FileDescriptor p0, String[] p1) {
        super.dump(p0, p1);
    }
}
