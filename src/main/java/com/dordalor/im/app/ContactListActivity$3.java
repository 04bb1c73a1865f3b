/*
 * Search listener for the contact list activity: both typed text and submitted queries go to the
 * activity's mFilterView.doFilter, and both callbacks return true. It reaches the filter view
 * through this$0. The constructor and both callbacks first consult the static $change; with a
 * patch loaded, each callback returns the patch's Boolean result instead of running its own body.
 * access$super also exposes the superclass onQueryTextChange and onQueryTextSubmit, besides the
 * Object methods, so patched code can reach them by name.
 */
package com.dordalor.im.app;

import android.support.v4.widget.SearchViewCompat;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class ContactListActivity$3 extends SearchViewCompat.OnQueryTextListenerCompat {
    // Instant Run patch; null while the original code runs.
    public static transient volatile IncrementalChange $change;
    /**
     * Activity whose mFilterView receives the query text; assigned before any dispatch.
     */
    public final ContactListActivity this$0;

    public ContactListActivity$3(ContactListActivity activity) {
        // Read once so both checks see one value even if the volatile field changes meanwhile.
        IncrementalChange change = $change;
        this$0 = activity;
        if (change != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = activity;
            // The patch may replace the activity held in args[1]; it is read back before being
            // given to init$body.
            Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/ContactListActivity;)Ljava/lang/Object;", args);
            activity = (ContactListActivity) args[1];
            checkInitArgs(initArgs);
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/dordalor/im/app/ContactListActivity$3;Lcom/dordalor/im/app/ContactListActivity;)V", new Object[]{this, activity});
        }
    }

    /**
     * Overload picked by its exception parameter; checkInitArgs checks the array and returns the
     * activity for the main constructor.
     */
    ContactListActivity$3(Object[] args, InstantReloadException e) {
        this(checkInitArgs(args));
    }

    // Accepts only the constructors known to this class and returns the activity to pass on.
    private static ContactListActivity checkInitArgs(Object[] args) {
        String signature = (String) args[0];
        // Matches on the hash of the signature in args[0]: one known case returns args[1] as the
        // activity, another returns null, and any other throws InstantReloadException with the
        // signature and its hash.
        switch (signature.hashCode()) {
            case -1842558843:
                return (ContactListActivity) args[1];
            case -449900264:
                return null;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/dordalor/im/app/ContactListActivity$3")));
        }
    }

    public boolean onQueryTextChange(String newText) {
        IncrementalChange change = $change;
        if (change != null) {
            // The patch's result is cast to Boolean and unboxed to become this callback's return
            // value.
            return (Boolean) change._access$dispatch("onQueryTextChange.(Ljava/lang/String;)Z", new Object[]{this, newText});
        }
        // Filtering is applied on every text change, so the list follows each keystroke, including
        // an emptied field.
        this.this$0.mFilterView.doFilter(newText);
        // Returning true reports the change as handled by this listener.
        return true;
    }

    public boolean onQueryTextSubmit(String query) {
        IncrementalChange change = $change;
        if (change != null) {
            return (Boolean) change._access$dispatch("onQueryTextSubmit.(Ljava/lang/String;)Z", new Object[]{this, query});
        }
        // Submission runs the same filter as typing, so submitting text already typed filters
        // again with the same string.
        this.this$0.mFilterView.doFilter(query);
        // True tells the search view the query was handled here, so it does not perform its
        // default submit action.
        return true;
    }

    /**
     * Invokes the superclass version of a method chosen by the hash of its signature string,
     * including the two query callbacks, whose String argument is args[0] and whose boolean result
     * is boxed; an unknown string throws InstantReloadException.
     */
    public static Object access$super(ContactListActivity$3 instance, String method, Object... args) {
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
                case -1494816061:
                    {
                        boolean onQueryTextSubmit = instance.super$onQueryTextSubmit((String) args[0]);
                        result = new Boolean(onQueryTextSubmit);
                        break;
                    }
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
                case -500925349:
                    {
                        boolean onQueryTextChange = instance.super$onQueryTextChange((String) args[0]);
                        result = new Boolean(onQueryTextChange);
                        break;
                    }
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
                            method, Integer.valueOf(method.hashCode()), "com/dordalor/im/app/ContactListActivity$3"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Exceptions from the called method pass through unchanged, checked ones included.
            throw rethrow$(undeclared$);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    /**
     * Each super$ helper calls the superclass version directly, skipping this class's override,
     * for access$super; for the query callbacks this reaches OnQueryTextListenerCompat's own
     * implementation instead of doFilter.
     */
    private boolean super$onQueryTextSubmit(String query) {
        return super.onQueryTextSubmit(query);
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

    private boolean super$onQueryTextChange(String newText) {
        return super.onQueryTextChange(newText);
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
