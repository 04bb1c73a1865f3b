/*
 * Runnable that, when run, calls SignoutActivity.access$000 with the activity and with the
 * provider and account ids captured at construction. Every entry point reads the static $change
 * once and, when a patch is loaded, hands the call to it instead of running the body here. The
 * Object-array constructor and access$super let patched code rebuild instances from an argument
 * array and call Object's methods on them.
 */
package com.dordalor.im.app;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class SignoutActivity$1 implements Runnable {
    /**
     * It is volatile so a patch installed on one thread is seen by a run on another; transient
     * keeps it out of serialization.
     */
    public static transient volatile IncrementalChange $change;
    public final SignoutActivity this$0;
    /**
     * The captured ids are final and set once. run passes them on as providerId and then
     * accountId, which is the reverse of their declaration order here.
     */
    public final long val$accountId;
    public final long val$providerId;

    public SignoutActivity$1(SignoutActivity activity, long providerId, long accountId) {
        IncrementalChange incrementalChange = $change;
        this.this$0 = activity;
        this.val$providerId = providerId;
        this.val$accountId = accountId;
        if (incrementalChange != null) {
            // A loaded patch may replace the constructor arguments.
            Object[] args = new Object[4];
            // Pointing args[0] at the array lets the patch's init$args handler write new values
            // into slots 1 to 3, which are read back below.
            args[0] = args;
            args[1] = activity;
            args[2] = new Long(providerId);
            args[3] = new Long(accountId);
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/SignoutActivity;JJ)Ljava/lang/Object;", args);
            activity = (SignoutActivity) args[1];
            // Number.longValue accepts whatever boxed numeric type the patch stored; a null in
            // that slot fails with NullPointerException.
            providerId = ((Number) args[2]).longValue();
            accountId = ((Number) args[3]).longValue();
            incrementalChange._access$dispatch("init$body.(Lcom/dordalor/im/app/SignoutActivity$1;Lcom/dordalor/im/app/SignoutActivity;JJ)V", new Object[]{this, activity, new Long(providerId), new Long(accountId)});
        }
    }

    public void run() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // With a patch loaded, the original body is skipped entirely.
            incrementalChange._access$dispatch("run.()V", new Object[]{this});
        } else {
            // Without a patch, run always calls access$000 and makes no checks, whatever values
            // the ids hold.
            SignoutActivity.access$000(this.this$0, this.val$providerId, this.val$accountId);
        }
    }

    // Constructor used by a patched class to pick which constructor runs.
    SignoutActivity$1(Object[] args, InstantReloadException reloadException) {
        // args[0] names the constructor, and its hashCode picks which case rebuilds the fields.
        String name = (String) args[0];
        switch (name.hashCode()) {
            case -1968665286:
                // Object's constructor: fields keep their default values.
                this.this$0 = null;
                this.val$providerId = 0L;
                this.val$accountId = 0L;
                break;
            case 187991523:
                // Restores the activity, providerId and accountId from args[1] to args[3], in the
                // public constructor's parameter order.
                this.this$0 = (SignoutActivity) args[1];
                this.val$providerId = ((Number) args[2]).longValue();
                this.val$accountId = ((Number) args[3]).longValue();
                break;
            default:
                // An unknown name throws, with the name, its hash and this class in the message.
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/dordalor/im/app/SignoutActivity$1"));
        }
    }

    // Lets a patched class call the superclass methods of this instance.
    public static Object access$super(SignoutActivity$1 instance, String name, Object... args) {
        try {
            Object result;
            // Dispatches on the hash of a method name to the Object method called in that case,
            // through the private super$ forwarders. Void calls return null; int and boolean
            // results come back boxed.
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
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/dordalor/im/app/SignoutActivity$1"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Any Throwable, checked or not, leaves unchanged through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * access$super is static and cannot write super, so each Object method gets a private
     * forwarder here.
     */
    private String super$toString() {
        return super.toString();
    }

    /**
     * The caller must hold this instance's monitor, and nanos must lie between 0 and 999999.
     */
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
     * Always throws CloneNotSupportedException, because the class does not implement Cloneable.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
