/*
 * Serves as the click listener for a dialog of DummyActivity, built so that Instant Run can
 * replace its code at runtime. Each entry point reads the static $change hook and, when it is set,
 * forwards the call through _access$dispatch with a signature string, the receiver and the
 * arguments. When the hook is null, the constructor only stores the activity and onClick returns
 * without acting. Reloaded code reaches Object's methods on this instance through access$super,
 * which picks a private super$ helper by signature hash and throws InstantReloadException for
 * unknown ones.
 */
package com.dordalor.im.app;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class DummyActivity$2 implements DialogInterface.OnClickListener {
    // Instant Run hook; when set, calls are routed to the reloaded implementation
    public static transient volatile IncrementalChange $change;
    /**
     * Enclosing activity, assigned first so it is already set when any reloaded constructor code
     * runs.
     */
    public final DummyActivity this$0;

    public DummyActivity$2(DummyActivity activity) {
        // Single read of the volatile hook, so the two dispatch checks below agree with each
        // other.
        IncrementalChange instantChange = $change;
        this.this$0 = activity;
        DummyActivity bodyActivity;
        if (instantChange != null) {
            // Slot 0 refers to the array itself and slot 1 to the activity, letting the init$args
            // handler replace the activity in place.
            Object[] initArgs = new Object[2];
            initArgs[0] = initArgs;
            initArgs[1] = activity;
            Object[] ctorArgs = (Object[]) instantChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/DummyActivity;)Ljava/lang/Object;", initArgs);
            // Whatever activity the handler left in slot 1 becomes the one passed to init$body.
            bodyActivity = (DummyActivity) initArgs[1];
            checkInitTarget(ctorArgs);
        } else {
            bodyActivity = activity;
        }
        if (instantChange != null) {
            // Dispatches the reloaded constructor body with this instance, only after
            // checkInitTarget has accepted the returned signature.
            instantChange._access$dispatch("init$body.(Lcom/dordalor/im/app/DummyActivity$2;Lcom/dordalor/im/app/DummyActivity;)V", new Object[]{this, bodyActivity});
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        IncrementalChange instantChange = $change;
        // There is no else branch, so without a hook a click has no effect.
        if (instantChange != null) {
            // The which index is boxed into an Integer because dispatch arguments travel as an
            // Object array.
            instantChange._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[]{this, dialog, new Integer(which)});
        }
    }

    // Accepts only the constructor targets known to this class
    private static void checkInitTarget(Object[] args) {
        // A null first element throws NullPointerException and a non-String one throws
        // ClassCastException, before the hash is compared.
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            // Only these two hashes are accepted, and matching compares hashes, not the strings
            // themselves.
            case -1968665286:
            case 464156548:
                break;
            default:
                // For example, a signature "ab" is reported with hashcode 3105 together with this
                // class path.
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/dordalor/im/app/DummyActivity$2"));
        }
    }

    /**
     * Gives reloaded code access to Object's own methods on this instance, since super cannot be
     * used from another class. The methodSignature is matched by hashCode, and args carries the
     * arguments in order.
     */
    public static Object access$super(DummyActivity$2 instance, String methodSignature, Object... args) {
        // Any throwable from the selected helper, checked or not, passes through rethrow$
        // unwrapped.
        try {
            Object result;
            switch (methodSignature.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    // Both arguments are unboxed through Number, so Integer and Long values are
                    // accepted, and any other type throws ClassCastException.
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
                    // Boxed so the primitive result fits the Object return type.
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
                // An unknown signature fails inside the try, and the catch below rethrows the
                // InstantReloadException unchanged.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/dordalor/im/app/DummyActivity$2"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // rethrow$ never returns normally, and the throw keyword marks this path as ending for
            // the compiler.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows the given throwable as is: T is erased at runtime and inferred as unchecked by the
     * caller, so checked exceptions escape without being declared or wrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ helper exists because super can only be used inside this class, and access$super
     * selects among them by hash.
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
     * Object.clone throws CloneNotSupportedException here because this class does not implement
     * Cloneable.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
