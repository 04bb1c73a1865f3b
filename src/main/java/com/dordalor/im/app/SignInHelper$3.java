/*
 * Dialog click listener that, when no patch is loaded, opens the system sync settings screen using
 * the helper's mContext. Its public constructor keeps the SignInHelper and hands its argument to a
 * loaded patch. The Object-array constructor and access$super serve patched code that needs to
 * build instances or reach Object's methods.
 */
package com.dordalor.im.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class SignInHelper$3 implements DialogInterface.OnClickListener {
    /**
     * Each method copies it into a local once; a non-null value means the patched code handles the
     * call.
     */
    public static transient volatile IncrementalChange $change;
    public final SignInHelper this$0;

    public SignInHelper$3(SignInHelper helper) {
        IncrementalChange incrementalChange = $change;
        this.this$0 = helper;
        if (incrementalChange != null) {
            // A loaded patch may replace the constructor arguments.
            Object[] args = new Object[2];
            // args[0] holds the array itself, so the patch's init$args handler can swap the helper
            // in slot 1 before it is read back.
            args[0] = args;
            args[1] = helper;
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/SignInHelper;)Ljava/lang/Object;", args);
            helper = (SignInHelper) args[1];
            incrementalChange._access$dispatch("init$body.(Lcom/dordalor/im/app/SignInHelper$3;Lcom/dordalor/im/app/SignInHelper;)V", new Object[]{this, helper});
        }
    }

    public void onClick(DialogInterface dialog, int which) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[]{this, dialog, new Integer(which)});
            // This return is required; without it the settings screen would also open after the
            // patch ran.
            return;
        }
        // ACTION_SYNC_SETTINGS with CATEGORY_DEFAULT targets the platform's sync settings screen.
        // The dialog and which arguments are not used, so any button wired to this listener opens
        // that screen.
        Intent intent = new Intent(Settings.ACTION_SYNC_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Uses the helper's mContext, so the helper must hold a context by the time the dialog is
        // clicked or this call fails.
        this.this$0.mContext.startActivity(intent);
    }

    // Constructor used by a patched class to pick which constructor runs.
    SignInHelper$3(Object[] args, InstantReloadException reloadException) {
        // args[0] names the constructor to run, and its hashCode picks the case.
        String name = (String) args[0];
        switch (name.hashCode()) {
            case -1968665286:
                // Object's constructor: the field keeps its default value.
                this.this$0 = null;
                break;
            case -372854199:
                // Takes the helper from args[1], matching the public constructor's single
                // parameter.
                this.this$0 = (SignInHelper) args[1];
                break;
            default:
                // An unknown name throws, and the message gives the string, its hash and this
                // class.
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/dordalor/im/app/SignInHelper$3"));
        }
    }

    // Lets a patched class call the superclass methods of this instance.
    public static Object access$super(SignInHelper$3 instance, String name, Object... args) {
        try {
            Object result;
            // Each case runs the Object method called in its body; void calls yield null and
            // primitive results are boxed.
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
                case 1403628309: {
                    int hashCode = instance.super$hashCode();
                    result = new Integer(hashCode);
                    break;
                }
                case 1814730534: {
                    boolean equals = instance.super$equals(args[0]);
                    result = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/dordalor/im/app/SignInHelper$3"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Checked exceptions pass through rethrow$ unwrapped and unchanged.
            throw rethrow$(undeclared$);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Private forwarders to Object's methods, needed because access$super is static and cannot use
     * super.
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

    /**
     * The timeout is in milliseconds, and the caller must own this instance's monitor.
     */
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

    /**
     * Object.clone throws CloneNotSupportedException here because the class does not implement
     * Cloneable.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
