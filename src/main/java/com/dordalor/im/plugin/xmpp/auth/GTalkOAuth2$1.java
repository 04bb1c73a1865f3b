/*
 * Implements an account-manager callback whose run method and construction can be redirected
 * through a static Instant Run hook. When $change is set, run and init$0 pass their arguments to
 * _access$dispatch along with a method descriptor string; otherwise they return without further
 * work. access$super lets reloaded code reach the inherited Object methods through private super$
 * wrappers, because a super call can only be written inside the class itself. init$1 chooses a
 * construction path from the name in args[0] and throws InstantReloadException for any name it
 * does not recognise.
 */
package com.dordalor.im.plugin.xmpp.auth;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.os.Bundle;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class GTalkOAuth2$1 implements AccountManagerCallback<Bundle> {
    // Instant Run hook: when set, calls are dispatched to the reloaded implementation.
    public static transient volatile IncrementalChange $change;

    public GTalkOAuth2$1() {
        super();
        // Construction goes through init$0 so that a hook installed before this object is created
        // can replace the constructor's argument step and its body.
        init$0();
    }

    @Override
    public void run(final AccountManagerFuture<Bundle> accountManagerFuture) {
        // The volatile field is read once into a local, so the null check and the dispatch use the
        // same hook even if another thread swaps it in between.
        final IncrementalChange change = $change;
        if (change != null) {
            // The receiver is passed as the first array element so the replacement code can act on
            // this instance.
            change._access$dispatch("run.(Landroid/accounts/AccountManagerFuture;)V", new Object[]{this, accountManagerFuture});
        } else {
        }
    }

    /**
     * Used when reloaded code builds an instance itself; args[0] must hold a String naming the
     * constructor, or init$1 throws.
     */
    GTalkOAuth2$1(final Object[] args, final InstantReloadException exception) {
        init$1(args, exception);
    }

    // Routes calls from reloaded code to the superclass methods, selected by the hash of their descriptor.
    public static Object access$super(final GTalkOAuth2$1 target, final String methodName, final Object... args) {
        try {
            // The result is held as an Object, so primitive results are boxed and void methods
            // yield null.
            Object result;
            switch (methodName.hashCode()) {
                case -2128160755:
                    result = target.super$toString();
                    break;
                case -1600833221:
                    // Arguments arrive as Objects, so casting to Number and unboxing accepts any
                    // numeric wrapper. A missing or non-numeric argument throws, and the catch
                    // below rethrows it unchanged.
                    target.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    target.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    target.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    target.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    target.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = target.super$getClass();
                    break;
                case 244142972:
                    target.super$wait();
                    result = null;
                    break;
                case 1403628309: {
                    final int hashCode = target.super$hashCode();
                    result = new Integer(hashCode);
                    break;
                }
                case 1814730534: {
                    final boolean equals = target.super$equals(args[0]);
                    result = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    result = target.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()), "com/dordalor/im/plugin/xmpp/auth/GTalkOAuth2$1"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Any failure, including checked exceptions from finalize or wait, escapes without
            // being wrapped.
            throw rethrow$(undeclared$);
        }
    }

    private void init$0() {
        final IncrementalChange change = $change;
        if (change != null) {
            final Object[] args = new Object[1];
            args[0] = args;
            // The hook's return value is used as the argument array for init$1, which selects the
            // construction path from its first element.
            init$1((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
        } else {
        }
        if (change != null) {
            // This second dispatch runs the replacement constructor body against the object that
            // has already been created.
            change._access$dispatch("init$body.(Lcom/dordalor/im/plugin/xmpp/auth/GTalkOAuth2$1;)V", new Object[]{this});
        }
    }

    private void init$1(final Object[] args, final InstantReloadException exception) {
        // Throws ClassCastException if the first element is not a String.
        final String constructorName = (String) args[0];
        switch (constructorName.hashCode()) {
            case -1968665286:
                break;
            case -679809652:
                init$0();
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        constructorName, Integer.valueOf(constructorName.hashCode()), "com/dordalor/im/plugin/xmpp/auth/GTalkOAuth2$1"));
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(final Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable leaves as it is. The RuntimeException
        // return type only lets callers write throw rethrow$(...) so that their own method still
        // type-checks.
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$wait(final long timeout, final int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    private void super$finalize() throws Throwable {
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
