/*
 * Click listener tied to the contact list fragment that, on a click, starts the invitation flow of
 * the activity hosting that fragment. Each method first checks the static $change hook and
 * forwards to it through _access$dispatch when one is set. access$super and the super$ wrappers
 * give that hook Object's inherited methods, chosen by the hash of a signature string.
 */
package com.dordalor.im.app;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class NewChatActivity$ContactListFragment$2 implements View.OnClickListener {
    /**
     * Replacement hook shared by every instance; volatile so all threads see a new value, and null
     * means the local bodies run.
     */
    public static transient volatile IncrementalChange $change;
    /**
     * Fragment whose hosting activity is looked up on each click.
     */
    public final NewChatActivity.ContactListFragment this$0;

    /**
     * this$0 is set before dispatch, so the field keeps the original fragment even if the hook
     * changes the one read back from index 1 for init$body.
     */
    public NewChatActivity$ContactListFragment$2(NewChatActivity.ContactListFragment contactListFragment) {
        IncrementalChange incrementalChange = $change;
        this.this$0 = contactListFragment;
        NewChatActivity.ContactListFragment dispatchedFragment = contactListFragment;
        if (incrementalChange != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = contactListFragment;
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/NewChatActivity$ContactListFragment;)Ljava/lang/Object;", args);
            dispatchedFragment = (NewChatActivity.ContactListFragment) args[1];
        }
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/dordalor/im/app/NewChatActivity$ContactListFragment$2;Lcom/dordalor/im/app/NewChatActivity$ContactListFragment;)V", new Object[]{this, dispatchedFragment});
        }
    }

    public void onClick(View view) {
        IncrementalChange incrementalChange = $change;
        // The else branch makes dispatch and the local body exclusive, as the early return does in
        // the other methods.
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, view});
        } else {
            // getActivity() is cast to NewChatActivity, so at click time the fragment must be
            // hosted by a NewChatActivity, or a ClassCastException follows; the clicked view is
            // not used, so every view sharing this listener starts the same flow.
            NewChatActivity.startInvitation((NewChatActivity) this.this$0.getActivity());
        }
    }

    // Instant Run entry point: invokes a superclass method selected by the hash of its signature.
    public static Object access$super(NewChatActivity$ContactListFragment$2 instance, String methodName, Object... args) {
        try {
            Object result;
            // Keys select the inherited Object method; each case boxes a primitive result, yields
            // null for void methods, and the two wait overloads with arguments get separate cases.
            switch (methodName.hashCode()) {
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
                    // Any key not among the cases fails at once, naming the method string, its
                    // hash and this class.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()),
                            "com/dordalor/im/app/NewChatActivity$ContactListFragment$2"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // The original throwable is rethrown as is, so InterruptedException or the
            // InstantReloadException above reaches the caller unwrapped.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to the erased T lets a checked Throwable escape without a throws
        // clause; the return type only allows throw rethrow$(...) at call sites.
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
        // The direct superclass is Object, so this is the identity hash of the instance.
        return super.hashCode();
    }

    private boolean super$equals(Object other) {
        // Object's equals compares by identity, so only the same instance is equal.
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        // This class implements View.OnClickListener but not Cloneable, so Object.clone throws
        // CloneNotSupportedException here.
        return super.clone();
    }
}
