/*
 * Reacts to sign-in state reports for the activity held in this$0. A SIGNED_IN report hands
 * control back to the activity's handleIntent, a NO_NETWORK report shows a long toast, and
 * connectedToService does nothing of its own. Each method first reads the class-wide $change hook;
 * when it is set, the method passes its arguments to that object's _access$dispatch. The second
 * constructor builds an instance from a descriptor string and an argument array. access$super and
 * the private super$ wrappers let a replacement reach Object's own methods on an instance.
 */
package com.dordalor.im.app;

import android.widget.Toast;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Listener for account state changing.
 */
public class ImUrlActivity$1 implements SignInHelper.SignInListener {

    /**
     * One hook is shared by all instances, and volatile makes a value set on one thread visible to
     * the next call on any thread. Each method copies it into a local once, so the null test and
     * the dispatch use the same object.
     */
    public static transient volatile IncrementalChange $change;

    /**
     * Final, so it keeps the activity given at construction for the listener's whole life. The
     * Object[] constructor may leave it null.
     */
    public final ImUrlActivity this$0;

    public ImUrlActivity$1(final ImUrlActivity activity) {
        IncrementalChange incrementalChange = $change;
        this.this$0 = activity;
        ImUrlActivity imUrlActivity;
        if (incrementalChange != null) {
            Object[] initArgs = new Object[2];
            initArgs[0] = initArgs;
            initArgs[1] = activity;
            // The replacement gets an array whose slot 1 holds the activity, and it may change
            // that slot. Slot 1 is read back, and only that value reaches init$body, because
            // this$0 was already set from the argument.
            Object[] superArgs = (Object[]) incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/ImUrlActivity;)Ljava/lang/Object;", initArgs);
            imUrlActivity = (ImUrlActivity) initArgs[1];
        } else {
            imUrlActivity = activity;
        }
        // Runs the replacement's constructor body after every field is set. With no hook, the
        // constructor only stores the activity.
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/dordalor/im/app/ImUrlActivity$1;Lcom/dordalor/im/app/ImUrlActivity;)V", new Object[]{this, imUrlActivity});
        }
    }

    @Override
    public void connectedToService() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // With no hook this callback does nothing, so a connected notification changes no
            // state here.
            incrementalChange._access$dispatch("connectedToService.()V", new Object[]{this});
        }
    }

    /**
     * Handles the intent once signed in and shows an error when there is no network.
     */
    @Override
    public void stateChanged(final int state, final long accountId) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // state and accountId are boxed because dispatch takes an Object array. The return
            // stops the original body from also running. The original body never reads accountId.
            incrementalChange._access$dispatch("stateChanged.(IJ)V", new Object[]{this, new Integer(state), new Long(accountId)});
            return;
        }
        // Only SIGNED_IN and NO_NETWORK are acted on. Any other state is ignored without feedback.
        if (state == SignInHelper.SIGNED_IN) {
            this.this$0.handleIntent();
        } else {
            if (state != SignInHelper.NO_NETWORK) {
                return;
            }
            // The activity serves as the Toast context. For example, state == NO_NETWORK gives one
            // long toast with message_no_network and nothing else.
            Toast.makeText(this.this$0, R.string.message_no_network, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Constructor selected by the Instant Run runtime through the given constructor descriptor.
     */
    ImUrlActivity$1(final Object[] args, final InstantReloadException unused) {
        String constructor = (String) args[0];
        // Selection uses only the string's hashCode. One known value leaves this$0 null, another
        // takes the activity from args[1], and any other value throws InstantReloadException
        // naming the string, its hash and this class. The second parameter only tells this
        // constructor apart from the public one.
        switch (constructor.hashCode()) {
            case -1968665286:
                this.this$0 = null;
                break;
            case 2000336355:
                this.this$0 = (ImUrlActivity) args[1];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        constructor, Integer.valueOf(constructor.hashCode()), "com/dordalor/im/app/ImUrlActivity$1"));
        }
    }

    /**
     * Static entry through which a replacement calls Object's implementation of a method on a
     * given listener, since super calls cannot be made from outside the class. The method string's
     * hashCode picks one of eleven super$ wrappers.
     */
    public static Object access$super(final ImUrlActivity$1 listener, final String method, final Object... args) {
        try {
            Object result;
            switch (method.hashCode()) {
                case -2128160755:
                    result = listener.super$toString();
                    break;
                case -1600833221:
                    // Arguments arrive as Objects. Casting to Number and calling longValue or
                    // intValue accepts any boxed number, so a Long 500 and an Integer 0 become
                    // wait(500L, 0).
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
                    // Primitive results are boxed so every branch yields an Object, and void calls
                    // yield null.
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
                            method, Integer.valueOf(method.hashCode()), "com/dordalor/im/app/ImUrlActivity$1"));
            }
            return result;
        } catch (Throwable throwable) {
            // Catches everything, including checked exceptions such as InterruptedException and
            // the InstantReloadException thrown above. It passes each one to rethrow$, so it
            // leaves unchanged without being declared.
            throw rethrow$(throwable);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(final Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw rethrow$(...), which tells
        // the compiler that the path ends there.
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$wait(final long timeout, final int nanos) throws InterruptedException {
        // Calls to wait and notify through these wrappers need the caller to hold this listener's
        // monitor, or Object throws IllegalMonitorStateException.
        super.wait(timeout, nanos);
    }

    private void super$finalize() throws Throwable {
        // finalize and clone are protected in Object, so these private wrappers are how
        // access$super reaches them.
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
