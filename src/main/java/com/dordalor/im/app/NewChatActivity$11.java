/*
 * Serves as a dialog button listener for the activity, and its onClick body does nothing unless
 * the static $change hook is set, in which case the call goes to the hook. The constructor
 * likewise defers to the hook, and access$super lets the hook reach the Object methods of an
 * instance by name.
 */
package com.dordalor.im.app;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class NewChatActivity$11
implements DialogInterface.OnClickListener {
    // Instant Run hook; when set, calls are redirected to the patched code.
    public static transient volatile IncrementalChange $change;
    /**
     * The activity given to the constructor; a replacement from the hook reaches only init$body,
     * not this field.
     */
    public final NewChatActivity this$0;

    /**
     * init$args receives the argument array so the hook may replace the activity at index 1 before
     * init$body runs with it.
     */
    public NewChatActivity$11(NewChatActivity activity) {
        IncrementalChange change = $change;
        this$0 = activity;
        NewChatActivity patchedActivity;
        if (change != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = activity;
            // The patch may replace the constructor arguments.
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/NewChatActivity;)Ljava/lang/Object;", args);
            patchedActivity = (NewChatActivity) args[1];
        } else {
            patchedActivity = activity;
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/dordalor/im/app/NewChatActivity$11;Lcom/dordalor/im/app/NewChatActivity;)V", new Object[]{this, patchedActivity});
        }
    }

    // The button only dismisses the dialog.
    public void onClick(DialogInterface dialog, int whichButton) {
        IncrementalChange change = $change;
        if (change != null) {
            // The dialog and the button index go to the hook with this first, the index boxed as
            // an Integer to fit the Object array.
            change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[]{this, dialog, new Integer(whichButton)});
        }
    }

    /**
     * Calls an Object method on an instance by its signature name for the hook. The name's
     * hashCode picks the case; primitive results are boxed, void ones give null, numeric arguments
     * arrive as boxed Number values, and an unknown name throws InstantReloadException naming this
     * class.
     */
    public static Object access$super(NewChatActivity$11 instance, String name, Object... args) {
        try {
            Object result;
            switch (name.hashCode()) {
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
                            name, Integer.valueOf(name.hashCode()), "com/dordalor/im/app/NewChatActivity$11"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Any throwable, checked ones included, leaves unchanged through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }

    /**
     * Each super$ helper forwards to the Object implementation through super, giving access$super
     * a private entry to it.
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
