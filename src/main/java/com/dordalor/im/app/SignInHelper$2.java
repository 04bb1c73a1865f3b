/*
 * Dialog click listener bound to a SignInHelper whose click handling exists only on the patch
 * path: with no patch loaded, onClick does nothing. The public constructor stores the helper and
 * offers its argument to a loaded patch. The Object-array constructor and access$super let patched
 * code create instances and call Object's methods on them.
 */
package com.dordalor.im.app;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class SignInHelper$2 implements DialogInterface.OnClickListener {
    /**
     * Read once per call into a local. It is volatile so a patch installed on another thread is
     * seen.
     */
    public static transient volatile IncrementalChange $change;
    public final SignInHelper this$0;

    public SignInHelper$2(SignInHelper helper) {
        IncrementalChange incrementalChange = $change;
        this.this$0 = helper;
        if (incrementalChange != null) {
            // A loaded patch may replace the constructor arguments.
            Object[] args = new Object[2];
            // The self-reference lets init$args rewrite the helper in place; the value read back
            // is passed only to the init$body dispatch.
            args[0] = args;
            args[1] = helper;
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/SignInHelper;)Ljava/lang/Object;", args);
            helper = (SignInHelper) args[1];
            incrementalChange._access$dispatch("init$body.(Lcom/dordalor/im/app/SignInHelper$2;Lcom/dordalor/im/app/SignInHelper;)V", new Object[]{this, helper});
        }
    }

    public void onClick(DialogInterface dialog, int which) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // A patch receives the dialog and the boxed button index. Without one, the method
            // returns having done nothing, so the click has no effect here.
            incrementalChange._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[]{this, dialog, new Integer(which)});
        }
    }

    // Constructor used by a patched class to pick which constructor runs.
    SignInHelper$2(Object[] args, InstantReloadException reloadException) {
        // The name in args[0] selects the constructor by its hashCode. Only two cases are handled,
        // and any other name throws.
        String name = (String) args[0];
        switch (name.hashCode()) {
            case -1968665286:
                // Object's constructor: the field keeps its default value.
                this.this$0 = null;
                break;
            case -1834434198:
                // The helper comes from args[1], the same slot the public constructor's argument
                // uses.
                this.this$0 = (SignInHelper) args[1];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/dordalor/im/app/SignInHelper$2"));
        }
    }

    // Lets a patched class call the superclass methods of this instance.
    public static Object access$super(SignInHelper$2 instance, String name, Object... args) {
        try {
            Object result;
            // Maps the hash of a method name to the Object method called in that case, using the
            // private super$ forwarders. Void methods return null; hashCode and equals results are
            // boxed.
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
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/dordalor/im/app/SignInHelper$2"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Checked exceptions, such as InterruptedException from wait, leave here without being
            // wrapped.
            throw rethrow$(undeclared$);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The static access$super has no super of its own, so each Object method gets one private
     * forwarder.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    /**
     * Runs Object.finalize, which does nothing by default.
     */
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

    /**
     * Object.clone throws CloneNotSupportedException here because the class does not implement
     * Cloneable.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
