/*
 * Runnable that binds the enclosing ContactListActivity to a connection, unless that activity has
 * already been destroyed. It dismisses notifications for the activity's provider and reuses the
 * app's connection for that provider, or creates one with the account id. It then hands the
 * connection to the filter view and the contact list view and applies the hide-offline setting. It
 * works only through the activity's fields via this$0, so mConn written here is shared with the
 * activity. The constructor and run first consult the static $change and, when a patch is loaded,
 * forward to it through _access$dispatch.
 */
package com.dordalor.im.app;

import android.os.RemoteException;
import android.util.Log;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class ContactListActivity$1 implements Runnable {
    // Instant Run patch; null while the original code runs.
    public static transient volatile IncrementalChange $change;
    /**
     * Enclosing activity whose fields run reads and writes; it is assigned before any dispatch, so
     * it is set even when a patch is present.
     */
    public final ContactListActivity this$0;

    public ContactListActivity$1(ContactListActivity activity) {
        // $change is read once into a local so both checks below see the same value even if the
        // volatile field changes meanwhile.
        IncrementalChange change = $change;
        this$0 = activity;
        if (change != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = activity;
            // The patch's init$args handler receives the array with the activity at index 1 and
            // may replace it, so the activity is read back from args[1] before it is passed to
            // init$body.
            Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/ContactListActivity;)Ljava/lang/Object;", args);
            activity = (ContactListActivity) args[1];
            checkInitArgs(initArgs);
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/dordalor/im/app/ContactListActivity$1;Lcom/dordalor/im/app/ContactListActivity;)V", new Object[]{this, activity});
        }
    }

    /**
     * Overload selected by its extra exception parameter; checkInitArgs validates the array and
     * yields the activity that the main constructor receives.
     */
    ContactListActivity$1(Object[] args, InstantReloadException e) {
        this(checkInitArgs(args));
    }

    // Accepts only the constructors known to this class and returns the activity to pass on.
    private static ContactListActivity checkInitArgs(Object[] args) {
        String signature = (String) args[0];
        // Matches on the hash of the signature string in args[0]: one known case yields null, the
        // other yields args[1] as the activity, and any other signature raises
        // InstantReloadException naming the signature, its hash and this class.
        switch (signature.hashCode()) {
            case -1968665286:
                return null;
            case -1489470461:
                return (ContactListActivity) args[1];
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/dordalor/im/app/ContactListActivity$1")));
        }
    }

    public void run() {
        IncrementalChange change = $change;
        if (change != null) {
            // With a patch loaded the whole body is replaced, including the destroyed check below.
            change._access$dispatch("run.()V", new Object[]{this});
            return;
        }
        // When the activity is already destroyed nothing runs, so no notifications are dismissed
        // and no connection is fetched or created.
        if (!this.this$0.mDestroyed) {
            this.this$0.mApp.dismissNotifications(this.this$0.mProviderId);
            this.this$0.mConn = this.this$0.mApp.getConnection(this.this$0.mProviderId);
            // When there is no existing connection, the status is cleared before a new one is
            // created. If creation throws RemoteException, mConn stays null and the user is told.
            if (this.this$0.mConn == null) {
                this.this$0.clearConnectionStatus();
                try {
                    this.this$0.mConn = this.this$0.mApp.createConnection(this.this$0.mProviderId, this.this$0.mAccountId);
                }
                catch (RemoteException e) {
                    Log.e("GB.ImApp", "The connection cannot be created");
                    new SimpleAlertHandler(this.this$0).showServiceErrorAlert(e.getLocalizedMessage());
                }
            }
            // Both views get mConn even when creation failed and it is still null.
            this.this$0.mFilterView.setConnection(this.this$0.mConn);
            this.this$0.mContactListView.setConnection(this.this$0.mConn);
            // The hide-offline flag is read from mGlobalSettings at this moment, after the views
            // have their connection.
            this.this$0.mContactListView.setHideOfflineContacts(this.this$0.mGlobalSettings.getHideOfflineContacts());
        }
    }

    /**
     * Lets patched code call the Object implementation of a method on this instance: the method
     * string is matched by its hash, arguments are unboxed from args (Number for wait times), and
     * int or boolean results are boxed; unknown strings throw InstantReloadException.
     */
    public static Object access$super(ContactListActivity$1 instance, String method, Object... args) {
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
                            method, Integer.valueOf(method.hashCode()), "com/dordalor/im/app/ContactListActivity$1"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Any Throwable, including checked ones such as InterruptedException from wait, is
            // passed on unchanged rather than wrapped.
            throw rethrow$(undeclared$);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ helper below calls the superclass version directly, skipping any override in
     * this class, for access$super to use.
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
