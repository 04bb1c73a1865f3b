/*
 * Closes the owning DummyActivity when a dialog is dismissed, while letting Instant Run swap in
 * new code at runtime. Every entry point first reads the static $change hook. When the hook is
 * null the built-in body runs; otherwise the call is forwarded through _access$dispatch with a
 * method signature string, the receiver and the arguments. Reloaded code reaches back into this
 * instance through access$super, which picks a private super$ helper by the hash of a signature
 * string. An unexpected signature ends in InstantReloadException.
 */
package com.dordalor.im.app;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class DummyActivity$1 implements DialogInterface.OnDismissListener {
    // Instant Run hook; when set, calls are routed to the reloaded implementation
    public static transient volatile IncrementalChange $change;
    /**
     * The enclosing activity, assigned before any dispatch so that reloaded constructor code and
     * onDismiss can both reach it.
     */
    public final DummyActivity this$0;

    public DummyActivity$1(DummyActivity activity) {
        // Reads the volatile hook once, so both dispatch checks below see the same value even if
        // another thread changes it meanwhile.
        IncrementalChange instantChange = $change;
        this.this$0 = activity;
        DummyActivity bodyActivity;
        if (instantChange != null) {
            // The argument array holds itself in slot 0 and the activity in slot 1, so the
            // init$args handler can rewrite the activity slot in place.
            Object[] initArgs = new Object[2];
            initArgs[0] = initArgs;
            initArgs[1] = activity;
            Object[] ctorArgs = (Object[]) instantChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/DummyActivity;)Ljava/lang/Object;", initArgs);
            // Takes the activity back from slot 1 after dispatch, so a value the handler replaced
            // is the one handed to init$body.
            bodyActivity = (DummyActivity) initArgs[1];
            // ctorArgs[0] must be a String whose hash matches a known target, or
            // InstantReloadException is thrown.
            checkInitTarget(ctorArgs);
        } else {
            bodyActivity = activity;
        }
        if (instantChange != null) {
            // Runs the reloaded constructor body only after this$0 is set, passing this instance
            // and the possibly replaced activity.
            instantChange._access$dispatch("init$body.(Lcom/dordalor/im/app/DummyActivity$1;Lcom/dordalor/im/app/DummyActivity;)V", new Object[]{this, bodyActivity});
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        IncrementalChange instantChange = $change;
        if (instantChange != null) {
            instantChange._access$dispatch("onDismiss.(Landroid/content/DialogInterface;)V", new Object[]{this, dialog});
        } else {
            // With no hook installed, any dismissal of the dialog ends the enclosing activity.
            this.this$0.finish();
        }
    }

    // Accepts only the constructor targets known to this class
    private static void checkInitTarget(Object[] args) {
        // A null first element throws NullPointerException here, and a non-String one throws
        // ClassCastException, before any hash is compared.
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            // Both accepted hashes fall through to the same break, and only the hash is compared,
            // not the string itself.
            case -1968665286:
            case -1895150461:
                break;
            default:
                // The message names the rejected string, its hash and this class; for example, a
                // signature "x" is reported with hashcode 120.
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/dordalor/im/app/DummyActivity$1"));
        }
    }

    /**
     * Lets reloaded code reach Object's own methods on this instance, which super cannot do from
     * another class. The methodSignature is matched by hashCode, and args holds the arguments in
     * order.
     */
    public static Object access$super(DummyActivity$1 instance, String methodSignature, Object... args) {
        // Any failure in the chosen helper, checked or not, is passed to rethrow$ and leaves this
        // method unwrapped.
        try {
            Object result;
            switch (methodSignature.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    // Arguments are unboxed through Number, so either an Integer or a Long timeout
                    // works, while a wrong type throws ClassCastException that is rethrown like
                    // any other failure.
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
                    // Primitive results are boxed because the method returns Object.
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
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/dordalor/im/app/DummyActivity$1"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // rethrow$ never returns, and writing throw lets the compiler accept that this path
            // ends the method.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws any Throwable without wrapping it: the cast to T is erased at runtime and T is
     * inferred as an unchecked type at the call site, so checked exceptions such as
     * InterruptedException need no throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls Object's own version of one method, which only code inside this
     * class can reach with super, and access$super is their only caller here.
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

    /**
     * The class does not implement Cloneable, so Object.clone throws CloneNotSupportedException,
     * which reaches the caller through access$super.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
