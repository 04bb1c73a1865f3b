/*
 * Receives subscription callbacks over Binder for the chat screen. A subscription request opens
 * the enclosing NewChatActivity's subscription dialog for the contact's address under the given
 * provider id. Approvals and declines get no local handling. Every public method first reads the
 * static $change field; when an IncrementalChange is installed there, the call is handed to it
 * with a signature string and boxed arguments. For onSubScriptionRequest the local body is then
 * skipped, while the constructor stores this$0 before dispatching. The Object[]-taking constructor
 * and access$super let replacement code build instances and reach superclass methods by signature
 * hash, and rethrow$ carries any exception out unchanged.
 */
package com.dordalor.im.app;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.im.ISubscriptionListener;
import com.dordalor.im.engine.Contact;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class NewChatActivity$15 extends ISubscriptionListener.Stub {
    /**
     * One handler shared by all instances; while it is null every method runs its own body. Being
     * volatile, a newly installed handler is seen by whichever thread delivers the next callback,
     * without locking.
     */
    public static transient volatile IncrementalChange $change;
    /**
     * Enclosing activity; the dialog call in onSubScriptionRequest goes through it.
     */
    public final NewChatActivity this$0;

    public NewChatActivity$15(NewChatActivity newChatActivity) {
        super();
        this$0 = newChatActivity;
        // Read once into a local so both checks below see the same handler, even if the static
        // field changes in between.
        IncrementalChange change = $change;
        NewChatActivity newChatActivity2 = newChatActivity;
        if (change != null) {
            Object[] objectArray = new Object[2];
            objectArray[0] = objectArray;
            objectArray[1] = newChatActivity;
            // init$args may replace objectArray[1]. The value read back is passed only to
            // init$body, while this$0 keeps the argument given.
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/NewChatActivity;)Ljava/lang/Object;", objectArray);
            newChatActivity2 = (NewChatActivity) objectArray[1];
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/dordalor/im/app/NewChatActivity$15;Lcom/dordalor/im/app/NewChatActivity;)V",
                    new Object[]{this, newChatActivity2});
        }
    }

    /**
     * accountId is used only when the call is handed to $change; the local body ignores it.
     */
    public void onSubScriptionRequest(Contact contact, long providerId, long accountId) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onSubScriptionRequest.(Lcom/dordalor/im/engine/Contact;JJ)V",
                    new Object[]{this, contact, new Long(providerId), new Long(accountId)});
            // Returning here keeps the handler's version from running alongside the local body.
            return;
        }
        // contact and its getAddress() result must be non-null, or this throws
        // NullPointerException on the Binder call path. Only the address string and providerId
        // reach the dialog.
        this.this$0.showSubscriptionDialog(providerId, contact.getAddress().getAddress());
    }

    /**
     * With no $change set this method does nothing. With one set it dispatches and then falls
     * through to the same empty end.
     */
    public void onSubscriptionApproved(Contact contact, long providerId, long accountId) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onSubscriptionApproved.(Lcom/dordalor/im/engine/Contact;JJ)V",
                    new Object[]{this, contact, new Long(providerId), new Long(accountId)});
        }
    }

    /**
     * Same shape as onSubscriptionApproved: a dispatch when $change is set, otherwise no effect.
     */
    public void onSubscriptionDeclined(Contact contact, long providerId, long accountId) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onSubscriptionDeclined.(Lcom/dordalor/im/engine/Contact;JJ)V",
                    new Object[]{this, contact, new Long(providerId), new Long(accountId)});
        }
    }

    // Constructor reached from hot-swapped code; picks the target constructor by its signature hash.
    NewChatActivity$15(Object[] args, InstantReloadException marker) {
        super();
        String signature = (String) args[0];
        // Matches the signature string in args[0] by hashCode. One case binds this$0 from args[1]
        // and the other leaves it null. Any other hash throws InstantReloadException naming the
        // signature, its hash and this class.
        switch (signature.hashCode()) {
            case -1623865870:
                this$0 = (NewChatActivity) args[1];
                break;
            case -282871310:
                this$0 = null;
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/dordalor/im/app/NewChatActivity$15"));
        }
    }

    // Lets hot-swapped code call superclass methods by signature hash.
    public static Object access$super(NewChatActivity$15 target, String signature, Object... args) {
        try {
            Object result;
            // Each case calls one super$ wrapper, unboxing arguments from args by position
            // (Numbers through longValue or intValue) and boxing primitive results; void calls
            // yield null. For example, the two-argument wait case passes args[0] as a long and
            // args[1] as an int.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = target.super$toString();
                    break;
                case -1961601062:
                    result = target.super$asBinder();
                    break;
                case -1610634747:
                    target.super$dump((FileDescriptor) args[0], (PrintWriter) args[1], (String[]) args[2]);
                    result = null;
                    break;
                case -1600833221:
                    target.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    target.super$finalize();
                    result = null;
                    break;
                case -1517982649:
                    {
                        boolean pingBinder = target.super$pingBinder();
                        result = new Boolean(pingBinder);
                        break;
                    }
                case -1439188215:
                    target.super$linkToDeath((IBinder.DeathRecipient) args[0], ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1166127280:
                    target.super$notify();
                    result = null;
                    break;
                case -1080993995:
                    {
                        boolean transact = target.super$transact(((Number) args[0]).intValue(), (Parcel) args[1], (Parcel) args[2],
                                ((Number) args[3]).intValue());
                        result = new Boolean(transact);
                        break;
                    }
                case -1021472056:
                    target.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    target.super$notifyAll();
                    result = null;
                    break;
                case -661835801:
                    result = target.super$getInterfaceDescriptor();
                    break;
                case -514608515:
                    result = target.super$queryLocalInterface((String) args[0]);
                    break;
                case -383963180:
                    {
                        boolean unlinkToDeath = target.super$unlinkToDeath((IBinder.DeathRecipient) args[0],
                                ((Number) args[1]).intValue());
                        result = new Boolean(unlinkToDeath);
                        break;
                    }
                case 94517172:
                    {
                        boolean onTransact = target.super$onTransact(((Number) args[0]).intValue(), (Parcel) args[1],
                                (Parcel) args[2], ((Number) args[3]).intValue());
                        result = new Boolean(onTransact);
                        break;
                    }
                case 201261558:
                    result = target.super$getClass();
                    break;
                case 244142972:
                    target.super$wait();
                    result = null;
                    break;
                case 775348872:
                    target.super$dumpAsync((FileDescriptor) args[0], (String[]) args[1]);
                    result = null;
                    break;
                case 925510084:
                    {
                        boolean binderAlive = target.super$isBinderAlive();
                        result = new Boolean(binderAlive);
                        break;
                    }
                case 1403628309:
                    {
                        int hashCode = target.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1423889525:
                    target.super$attachInterface((IInterface) args[0], (String) args[1]);
                    result = null;
                    break;
                case 1814730534:
                    {
                        boolean equals = target.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = target.super$clone();
                    break;
                case 2047152124:
                    target.super$dump((FileDescriptor) args[0], (String[]) args[1]);
                    result = null;
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/dordalor/im/app/NewChatActivity$15"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Any Throwable, including a checked RemoteException or InterruptedException from a
            // wrapper, leaves access$super unchanged, although the method declares no checked
            // exceptions.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The cast to T is unchecked and erased, so the original Throwable is thrown as it is. The
     * RuntimeException return type lets callers write throw rethrow$(...) so that the branch
     * visibly ends.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ wrapper below forwards to the superclass method of the same name, so
     * access$super can call past any override in this class.
     */
    private String super$toString() {
        return super.toString();
    }

    private IBinder super$asBinder() {
        return super.asBinder();
    }

    private void super$dump(FileDescriptor p0, PrintWriter p1, String[] p2) {
        super.dump(p0, p1, p2);
    }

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

    private void super$notify() {
        super.notify();
    }

    /**
     * Forwards to the Stub's transact; a RemoteException propagates up through access$super and
     * rethrow$.
     */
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

    private IInterface super$queryLocalInterface(String p0) {
        return super.queryLocalInterface(p0);
    }

    private boolean super$unlinkToDeath(IBinder.DeathRecipient p0, int p1) {
        return super.unlinkToDeath(p0, p1);
    }

    /**
     * onTransact is where the Stub decodes incoming Binder calls into the listener methods above;
     * this wrapper reaches that superclass version directly.
     */
    private boolean super$onTransact(int p0, Parcel p1, Parcel p2, int p3) throws RemoteException {
        return super.onTransact(p0, p1, p2, p3);
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private void super$dumpAsync(FileDescriptor p0, String[] p1) {
        super.dumpAsync(p0, p1);
    }

    private boolean super$isBinderAlive() {
        return super.isBinderAlive();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private void super$attachInterface(IInterface p0, String p1) {
        super.attachInterface(p0, p1);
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
