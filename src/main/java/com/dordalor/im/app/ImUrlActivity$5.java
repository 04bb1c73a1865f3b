/*
 * Turns any dialog button click into a sign-in request by sending MSG_SIGN_IN through the
 * mHandlerRouter of the activity in this$0. Each method reads the static $change hook first and,
 * when it is set, forwards its arguments to _access$dispatch instead of its own body. The Object[]
 * constructor builds an instance from a descriptor string and an argument array. access$super and
 * the private super$ wrappers let a replacement call Object's own methods on an instance.
 */
package com.dordalor.im.app;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Listener that sends MSG_SIGN_IN to the activity's handler router.
 */
public class ImUrlActivity$5 implements DialogInterface.OnClickListener {

    /**
     * A single hook shared by every instance. volatile lets a newly set value reach later calls on
     * any thread, and methods read it once into a local.
     */
    public static transient volatile IncrementalChange $change;

    /**
     * Final activity reference whose mHandlerRouter receives the sign-in message. It is null only
     * when the Object[] constructor takes its first case.
     */
    public final ImUrlActivity this$0;

    public ImUrlActivity$5(final ImUrlActivity activity) {
        IncrementalChange incrementalChange = $change;
        this.this$0 = activity;
        ImUrlActivity imUrlActivity;
        if (incrementalChange != null) {
            Object[] initArgs = new Object[2];
            initArgs[0] = initArgs;
            initArgs[1] = activity;
            // Slot 1 of the array holds the activity, and the replacement may change it. The value
            // read back goes to init$body, while this$0 keeps the constructor argument.
            Object[] superArgs = (Object[]) incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/ImUrlActivity;)Ljava/lang/Object;", initArgs);
            imUrlActivity = (ImUrlActivity) initArgs[1];
        } else {
            imUrlActivity = activity;
        }
        // With no hook, the constructor's only work is storing the activity.
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/dordalor/im/app/ImUrlActivity$5;Lcom/dordalor/im/app/ImUrlActivity;)V", new Object[]{this, imUrlActivity});
        }
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // The else branch keeps MSG_SIGN_IN from being sent twice when the replacement handled
            // the click.
            incrementalChange._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[]{this, dialog, new Integer(which)});
        } else {
            // Only the code MSG_SIGN_IN travels with the message; neither the dialog nor which is
            // passed on, so every button has the same effect.
            this.this$0.mHandlerRouter.sendEmptyMessage(ImUrlActivity.MSG_SIGN_IN);
        }
    }

    /**
     * Constructor selected by the Instant Run runtime through the given constructor descriptor.
     */
    ImUrlActivity$5(final Object[] args, final InstantReloadException unused) {
        String constructor = (String) args[0];
        // Matches on the hashCode of args[0] alone. One case nulls this$0, another takes the
        // activity from args[1], and an unknown hash throws InstantReloadException naming the
        // string, its hash and this class.
        switch (constructor.hashCode()) {
            case -1968665286:
                this.this$0 = null;
                break;
            case -1447337497:
                this.this$0 = (ImUrlActivity) args[1];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        constructor, Integer.valueOf(constructor.hashCode()), "com/dordalor/im/app/ImUrlActivity$5"));
        }
    }

    /**
     * Static route by which a replacement calls Object's implementation of a method on a given
     * listener. The method string's hashCode selects one of eleven super$ wrappers, and an unknown
     * hash throws InstantReloadException.
     */
    public static Object access$super(final ImUrlActivity$5 listener, final String method, final Object... args) {
        try {
            Object result;
            switch (method.hashCode()) {
                case -2128160755:
                    result = listener.super$toString();
                    break;
                case -1600833221:
                    // Values come in as Objects and are unboxed through Number, so a Long 100 and
                    // an Integer 0 become wait(100L, 0).
                    listener.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    listener.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    listener.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    listener.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    listener.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = listener.super$getClass();
                    break;
                case 244142972:
                    listener.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    // int and boolean results are boxed, and void calls return null, so every
                    // branch yields an Object.
                    result = new Integer(listener.super$hashCode());
                    break;
                case 1814730534:
                    result = new Boolean(listener.super$equals(args[0]));
                    break;
                case 2025021518:
                    result = listener.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            method, Integer.valueOf(method.hashCode()), "com/dordalor/im/app/ImUrlActivity$5"));
            }
            return result;
        } catch (Throwable throwable) {
            // Catches every throwable, including InterruptedException and the
            // InstantReloadException above, and rethrows it unchanged through rethrow$.
            throw rethrow$(throwable);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(final Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates. The RuntimeException
        // return type only lets callers put throw in front of the call.
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$wait(final long timeout, final int nanos) throws InterruptedException {
        // The caller must hold this listener's monitor for the wait and notify wrappers, or Object
        // throws IllegalMonitorStateException.
        super.wait(timeout, nanos);
    }

    private void super$finalize() throws Throwable {
        // finalize and clone are protected in Object, so access$super reaches them only through
        // these private wrappers.
        super.finalize();
    }

    private void super$notify() {
        super.notify();
    }

    private void super$wait(final long timeout) throws InterruptedException {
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

    private boolean super$equals(final Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
