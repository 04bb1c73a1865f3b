/*
 * Implements Parcelable.Creator for ActiveChatListView.SavedState: createFromParcel hands the
 * Parcel to a SavedState constructor with null as its second argument, and newArray allocates a
 * typed array. Construction runs through initInstance, which, when the $change hook is set, first
 * asks the hook for constructor arguments, lets initFromArgs choose a path from them, then
 * forwards the constructor body. The second constructor skips the hook check and goes straight to
 * initFromArgs with arguments from its caller.
 */
package com.dordalor.im.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class ActiveChatListView$SavedState$1 implements Parcelable.Creator<ActiveChatListView.SavedState> {
    /**
     * Read at the start of each method; while it is null the plain code runs.
     */
    public static transient volatile IncrementalChange $change;

    public ActiveChatListView$SavedState$1() {
        // All setup lives in initInstance so that initFromArgs can run it again.
        initInstance();
    }

    @Override
    public ActiveChatListView.SavedState createFromParcel(Parcel in) {
        IncrementalChange incrementalChange = $change;
        // The Parcel is passed on unread, so the SavedState constructor decides what it consumes.
        return incrementalChange != null ? (ActiveChatListView.SavedState) incrementalChange._access$dispatch("createFromParcel.(Landroid/os/Parcel;)Lcom/dordalor/im/app/ActiveChatListView$SavedState;", new Object[]{this, in}) : new ActiveChatListView.SavedState(in, null);
    }

    @Override
    public ActiveChatListView.SavedState[] newArray(int size) {
        IncrementalChange incrementalChange = $change;
        // size is used as given: zero yields an empty array and a negative value throws
        // NegativeArraySizeException.
        return incrementalChange != null ? (ActiveChatListView.SavedState[]) incrementalChange._access$dispatch("newArray.(I)[Lcom/dordalor/im/app/ActiveChatListView$SavedState;", new Object[]{this, new Integer(size)}) : new ActiveChatListView.SavedState[size];
    }

    /**
     * Bypasses the hook check in initInstance; os[0] must be a String whose hash initFromArgs
     * accepts, otherwise it throws.
     */
    ActiveChatListView$SavedState$1(Object[] os, InstantReloadException e) {
        initFromArgs(os, e);
    }

    // Lets swapped-in code reach the superclass implementations by method signature.
    public static Object access$super(ActiveChatListView$SavedState$1 o, String s, Object... os) {
        try {
            Object o1;
            // Same dispatch as in the other listeners, limited to Object's methods.
            switch (s.hashCode()) {
                case -2128160755:
                    o1 = o.super$toString();
                    break;
                case -1600833221:
                    o.super$wait(((Number) os[0]).longValue(), ((Number) os[1]).intValue());
                    o1 = null;
                    break;
                case -1554832987:
                    o.super$finalize();
                    o1 = null;
                    break;
                case -1166127280:
                    o.super$notify();
                    o1 = null;
                    break;
                case -1021472056:
                    o.super$wait(((Number) os[0]).longValue());
                    o1 = null;
                    break;
                case -712101345:
                    o.super$notifyAll();
                    o1 = null;
                    break;
                case 201261558:
                    o1 = o.super$getClass();
                    break;
                case 244142972:
                    o.super$wait();
                    o1 = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = o.super$hashCode();
                        o1 = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = o.super$equals(os[0]);
                        o1 = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    o1 = o.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/dordalor/im/app/ActiveChatListView$SavedState$1"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private void initInstance() {
        // Copied once so both dispatches below use the same hook.
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            Object[] os = new Object[1];
            os[0] = os;
            // The hook returns an argument array whose first entry selects the constructor path;
            // the null exception argument is never read by initFromArgs.
            initFromArgs((Object[]) incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", os), null);
        }
        if (incrementalChange != null) {
            // Runs after the argument step, so the forwarded body sees an object already set up.
            incrementalChange._access$dispatch("init$body.(Lcom/dordalor/im/app/ActiveChatListView$SavedState$1;)V",
                    new Object[]{this});
        }
    }

    // Picks the constructor named by the swapped-in code.
    private void initFromArgs(Object[] os, InstantReloadException e) {
        String s = (String) os[0];
        // Exactly two hashes are accepted: one leaves construction as it is and the other runs
        // initInstance again; any other string throws InstantReloadException.
        switch (s.hashCode()) {
            case -1968665286:
                break;
            case 1946246400:
                initInstance();
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        s, Integer.valueOf(s.hashCode()), "com/dordalor/im/app/ActiveChatListView$SavedState$1"));
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The erased cast lets any throwable, checked or not, leave unchanged.
        throw (T) thrown;
    }

    /**
     * Private wrappers that reach Object's versions for access$super.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long p0, int p1) throws InterruptedException {
        super.wait(p0, p1);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$notify() {
        super.notify();
    }

    private void super$wait(long p0) throws InterruptedException {
        super.wait(p0);
    }

    private void super$notifyAll() {
        super.notifyAll();
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$equals(Object p0) {
        return super.equals(p0);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
