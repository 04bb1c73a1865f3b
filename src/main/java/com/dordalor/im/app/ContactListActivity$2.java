/*
 * Observer that, on each notification, re-applies the global hide-offline setting to the enclosing
 * activity's contact list view, unless that activity has been destroyed. It reaches the activity's
 * mDestroyed, mContactListView and mGlobalSettings through this$0. The constructor and update
 * first consult the static $change and, when a patch is loaded, hand the call to it through
 * _access$dispatch. update then skips its own body. access$super and the super$ helpers let
 * patched code reach this object's Object methods by name.
 */
package com.dordalor.im.app;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.util.Observable;
import java.util.Observer;

public class ContactListActivity$2 implements Observer {
    // Instant Run patch; null while the original code runs.
    public static transient volatile IncrementalChange $change;
    /**
     * Activity whose contact list view and settings update uses; assigned before any dispatch.
     */
    public final ContactListActivity this$0;

    public ContactListActivity$2(ContactListActivity activity) {
        // Read once so the two checks below agree even if the volatile field changes between them.
        IncrementalChange change = $change;
        this$0 = activity;
        if (change != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = activity;
            // The patch may replace the activity in args[1], which is why it is read back before
            // init$body runs.
            Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/ContactListActivity;)Ljava/lang/Object;", args);
            activity = (ContactListActivity) args[1];
            checkInitArgs(initArgs);
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/dordalor/im/app/ContactListActivity$2;Lcom/dordalor/im/app/ContactListActivity;)V", new Object[]{this, activity});
        }
    }

    /**
     * Overload chosen by its exception parameter; checkInitArgs validates the array and supplies
     * the activity.
     */
    ContactListActivity$2(Object[] args, InstantReloadException e) {
        this(checkInitArgs(args));
    }

    // Accepts only the constructors known to this class and returns the activity to pass on.
    private static ContactListActivity checkInitArgs(Object[] args) {
        String signature = (String) args[0];
        // Matches on the hash of the signature in args[0]: one known case returns null, the other
        // returns args[1] as the activity, and any other throws InstantReloadException with the
        // signature and its hash.
        switch (signature.hashCode()) {
            case -1968665286:
                return null;
            case 481468996:
                return (ContactListActivity) args[1];
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/dordalor/im/app/ContactListActivity$2")));
        }
    }

    public void update(Observable observed, Object updateData) {
        IncrementalChange change = $change;
        if (change != null) {
            // The observable and its data are passed on to the patch, which replaces the rest of
            // the method.
            change._access$dispatch("update.(Ljava/util/Observable;Ljava/lang/Object;)V", new Object[]{this, observed, updateData});
            return;
        }
        // After the activity is destroyed, notifications are ignored, so the view is not touched.
        if (!this.this$0.mDestroyed) {
            // The setting is re-read from mGlobalSettings on each call rather than taken from
            // updateData.
            this.this$0.mContactListView.setHideOfflineContacts(this.this$0.mGlobalSettings.getHideOfflineContacts());
        }
    }

    /**
     * Calls the superclass version of a method named by its signature string, matched by hash;
     * wait arguments arrive as Number and are narrowed to long and int, int and boolean results
     * are boxed, and an unmatched string throws InstantReloadException.
     */
    public static Object access$super(ContactListActivity$2 instance, String method, Object... args) {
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
                            method, Integer.valueOf(method.hashCode()), "com/dordalor/im/app/ContactListActivity$2"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Checked exceptions from wait, finalize or clone pass through unchanged instead of
            // being wrapped.
            throw rethrow$(undeclared$);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * These super$ helpers each invoke the superclass method, bypassing overrides, for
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
