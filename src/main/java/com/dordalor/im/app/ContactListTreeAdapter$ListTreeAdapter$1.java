/*
 * Observer that tells the enclosing ListTreeAdapter its data changed: on every notification it
 * calls notifyDataSetChanged on the adapter, ignoring which observable fired and the data sent.
 * The adapter is reached through this$1. The constructor and update first consult the static
 * $change and, when a patch is loaded, forward to it through _access$dispatch. update then skips
 * its own body. access$super and the super$ helpers let patched code reach this object's Object
 * methods by name.
 */
package com.dordalor.im.app;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.util.Observable;
import java.util.Observer;

public class ContactListTreeAdapter$ListTreeAdapter$1 implements Observer {
    // Instant Run patch; null while the original code runs.
    public static transient volatile IncrementalChange $change;
    /**
     * Adapter notified on each update; set before any dispatch, so it is present even with a patch
     * loaded.
     */
    public final ContactListTreeAdapter.ListTreeAdapter this$1;

    public ContactListTreeAdapter$ListTreeAdapter$1(ContactListTreeAdapter.ListTreeAdapter adapter) {
        // Read once so both checks below see the same value even if the volatile field changes.
        IncrementalChange change = $change;
        this.this$1 = adapter;
        if (change != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = adapter;
            // The patch may swap the adapter held in args[1]; it is read back before init$body
            // receives it.
            Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/ContactListTreeAdapter$ListTreeAdapter;)Ljava/lang/Object;", args);
            adapter = (ContactListTreeAdapter.ListTreeAdapter) args[1];
            checkInitArgs(initArgs);
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/dordalor/im/app/ContactListTreeAdapter$ListTreeAdapter$1;Lcom/dordalor/im/app/ContactListTreeAdapter$ListTreeAdapter;)V", new Object[]{this, adapter});
        }
    }

    /**
     * Overload chosen by its exception parameter; checkInitArgs validates the array and supplies
     * the adapter.
     */
    ContactListTreeAdapter$ListTreeAdapter$1(Object[] args, InstantReloadException e) {
        this(checkInitArgs(args));
    }

    // Accepts only the constructors known to this class and returns the adapter to pass on.
    private static ContactListTreeAdapter.ListTreeAdapter checkInitArgs(Object[] args) {
        String signature = (String) args[0];
        // Matches on the hash of the signature in args[0]: one known case returns null, the other
        // returns args[1] as the adapter, and any other throws InstantReloadException with the
        // signature, its hash and this class.
        switch (signature.hashCode()) {
            case -1968665286:
                return null;
            case 1386648679:
                return (ContactListTreeAdapter.ListTreeAdapter) args[1];
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()),
                        "com/dordalor/im/app/ContactListTreeAdapter$ListTreeAdapter$1")));
        }
    }

    public void update(Observable observable, Object data) {
        IncrementalChange change = $change;
        if (change != null) {
            // The patch receives this observer, the observable and the data, and replaces the
            // refresh below.
            change._access$dispatch("update.(Ljava/util/Observable;Ljava/lang/Object;)V", new Object[]{this, observable, data});
            return;
        }
        // Unlike the activity's observers, there is no destroyed check here: each notification
        // refreshes the adapter, whatever its data argument.
        this.this$1.notifyDataSetChanged();
    }

    /**
     * Runs the superclass version of a method whose signature string is matched by hash; wait
     * arguments are read from args as Number, int and boolean results are boxed, and an unmatched
     * string throws InstantReloadException.
     */
    public static Object access$super(ContactListTreeAdapter$ListTreeAdapter$1 instance, String method, Object... args) {
        try {
            Object result;
            switch (method.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    instance.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    instance.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    instance.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = instance.super$getClass();
                    break;
                case 244142972:
                    instance.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = instance.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            method, Integer.valueOf(method.hashCode()),
                            "com/dordalor/im/app/ContactListTreeAdapter$ListTreeAdapter$1"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Any Throwable from the called method, including checked ones, leaves unchanged
            // through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls the superclass method directly, bypassing overrides, for
     * access$super.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$notify() {
        super.notify();
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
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

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
