/*
 * Captures one account's values (helper, active flag, provider id, account id, password and
 * provider name) in a Runnable and acts on them when run. If SignInHelper.access$100 reports
 * serviceConnected, it tells the object from access$200 (when non-null) connectedToService,
 * activates the account if it was passed in as inactive, and then calls SignInHelper.access$300.
 * Every entry point reads the static $change once; when a patch is loaded the call goes to the
 * patch and the body here is skipped. The Object-array constructor and access$super let patched
 * code build instances and reach Object's methods.
 */
package com.dordalor.im.app;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class SignInHelper$1 implements Runnable {
    /**
     * Non-null once a patch is loaded. It is volatile so every thread sees the swap, and each
     * method copies it into a local once so a single call takes one path even if the field changes
     * meanwhile.
     */
    public static transient volatile IncrementalChange $change;
    public final SignInHelper this$0;
    /**
     * The six final fields are set once at construction and are only read afterwards, by run.
     */
    public final long val$accountId;
    public final boolean val$isActive;
    public final long val$providerId;
    public final String val$providerName;
    public final String val$password;

    public SignInHelper$1(SignInHelper helper, boolean isActive, long providerId, long accountId, String password, String providerName) {
        IncrementalChange incrementalChange = $change;
        this.this$0 = helper;
        this.val$isActive = isActive;
        this.val$providerId = providerId;
        this.val$accountId = accountId;
        this.val$password = password;
        this.val$providerName = providerName;
        if (incrementalChange != null) {
            // A loaded patch may replace the constructor arguments.
            Object[] args = new Object[7];
            // args[0] points at the array itself, so the patch's init$args handler can write
            // replacement values into the same array that is read back below.
            args[0] = args;
            args[1] = helper;
            args[2] = new Boolean(isActive);
            args[3] = new Long(providerId);
            args[4] = new Long(accountId);
            args[5] = password;
            args[6] = providerName;
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/SignInHelper;ZJJLjava/lang/String;Ljava/lang/String;)Ljava/lang/Object;", args);
            helper = (SignInHelper) args[1];
            // Values are read back through Number.longValue, so a patch may store any boxed
            // numeric type. args[2] must be a non-null Boolean or unboxing fails.
            isActive = (Boolean) args[2];
            providerId = ((Number) args[3]).longValue();
            accountId = ((Number) args[4]).longValue();
            password = (String) args[5];
            providerName = (String) args[6];
            incrementalChange._access$dispatch("init$body.(Lcom/dordalor/im/app/SignInHelper$1;Lcom/dordalor/im/app/SignInHelper;ZJJLjava/lang/String;Ljava/lang/String;)V", new Object[]{this, helper, new Boolean(isActive), new Long(providerId), new Long(accountId), password, providerName});
        }
    }

    public void run() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("run.()V", new Object[]{this});
        } else if (SignInHelper.access$100(this.this$0).serviceConnected()) {
            if (SignInHelper.access$200(this.this$0) != null) {
                SignInHelper.access$200(this.this$0).connectedToService();
            }
            // activateAccount is called before access$300, so for an inactive account the
            // activation is requested before that call; an account passed in as active skips it.
            if (!this.val$isActive) {
                this.this$0.activateAccount(this.val$providerId, this.val$accountId);
            }
            SignInHelper.access$300(this.this$0, this.val$password, this.val$providerId, this.val$providerName, this.val$accountId);
        }
    }

    // Constructor used by a patched class to pick which constructor runs.
    SignInHelper$1(Object[] args, InstantReloadException reloadException) {
        // args[0] names the constructor to run and its hashCode selects the case; the remaining
        // entries are that constructor's arguments in order.
        String name = (String) args[0];
        switch (name.hashCode()) {
            case -1968665286:
                // Object's constructor: fields keep their default values.
                this.this$0 = null;
                this.val$isActive = false;
                this.val$providerId = 0L;
                this.val$accountId = 0L;
                this.val$password = null;
                this.val$providerName = null;
                break;
            case 1320467069:
                // Rebuilds each field from args[1] to args[6] in the public constructor's
                // parameter order: helper, isActive, providerId, accountId, password,
                // providerName.
                this.this$0 = (SignInHelper) args[1];
                this.val$isActive = ((Boolean) args[2]).booleanValue();
                this.val$providerId = ((Number) args[3]).longValue();
                this.val$accountId = ((Number) args[4]).longValue();
                this.val$password = (String) args[5];
                this.val$providerName = (String) args[6];
                break;
            default:
                // An unknown name fails, and the message gives the name, its hash and this class.
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/dordalor/im/app/SignInHelper$1"));
        }
    }

    // Lets a patched class call the superclass methods of this instance.
    public static Object access$super(SignInHelper$1 instance, String name, Object... args) {
        try {
            Object result;
            // Each case's hash selects the Object method called in its body. Void calls give null,
            // and int or boolean results are boxed, so every path returns an Object.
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
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/dordalor/im/app/SignInHelper$1"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Any Throwable, checked ones included, is rethrown unchanged through rethrow$ rather
            // than wrapped.
            throw rethrow$(undeclared$);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * These private forwarders are needed because the static access$super cannot use super itself;
     * each one calls Object's implementation directly.
     */
    private String super$toString() {
        return super.toString();
    }

    /**
     * As with Object.wait, the caller must hold this instance's monitor, and nanos must be between
     * 0 and 999999.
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
     * The class does not implement Cloneable, so Object.clone throws CloneNotSupportedException
     * here, and access$super passes it on.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
