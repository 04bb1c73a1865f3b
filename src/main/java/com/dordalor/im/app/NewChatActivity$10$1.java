/*
 * Handles a choice in the action bar's account spinner by asking the activity to connect with the
 * ids stored for that row. It reads the two-column table mAccountIds that the enclosing loader
 * callback fills from the account cursor, so a spinner position and a table row refer to the same
 * account. When the static $change hook is set, the constructor and the listener hand their work
 * to it, and access$super lets the hook reach the Object methods of an instance.
 */
package com.dordalor.im.app;

import com.actionbarsherlock.app.ActionBar;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class NewChatActivity$10$1
implements ActionBar.OnNavigationListener {
    // Instant Run hook; when set, calls are redirected to the patched code.
    public static transient volatile IncrementalChange $change;
    /**
     * The loader callback that created this listener; the activity is reached through its this$0.
     */
    public final NewChatActivity$10 this$1;

    /**
     * Apart from storing the outer reference, the constructor works only through the hook:
     * init$args may rewrite the argument array and init$body then runs with the possibly replaced
     * outer object, while this$1 keeps the original.
     */
    public NewChatActivity$10$1(NewChatActivity$10 outer) {
        IncrementalChange change = $change;
        this$1 = outer;
        NewChatActivity$10 patchedOuter;
        if (change != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = outer;
            // The patch may replace the constructor arguments.
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/NewChatActivity$10;)Ljava/lang/Object;", args);
            patchedOuter = (NewChatActivity$10) args[1];
        } else {
            patchedOuter = outer;
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/dordalor/im/app/NewChatActivity$10$1;Lcom/dordalor/im/app/NewChatActivity$10;)V", new Object[]{this, patchedOuter});
        }
    }

    /**
     * itemPosition indexes mAccountIds directly and itemId is not read. Example: picking the
     * second spinner entry passes mAccountIds[1][0] and mAccountIds[1][1] to initConnection. A
     * position outside the table's bounds throws ArrayIndexOutOfBoundsException.
     */
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        IncrementalChange change = $change;
        if (change != null) {
            return (Boolean) change._access$dispatch("onNavigationItemSelected.(IJ)Z", new Object[]{this, new Integer(itemPosition), new Long(itemId)});
        }
        this$1.this$0.initConnection(this$1.this$0.mAccountIds[itemPosition][0], this$1.this$0.mAccountIds[itemPosition][1]);
        // Returning true reports the navigation event as handled.
        return true;
    }

    /**
     * Calls an Object method on an instance by its signature name for the hook. The name's
     * hashCode picks the case; primitive results are boxed, void ones give null, and an unknown
     * name throws InstantReloadException naming this class.
     */
    public static Object access$super(NewChatActivity$10$1 instance, String name, Object... args) {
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
                            name, Integer.valueOf(name.hashCode()), "com/dordalor/im/app/NewChatActivity$10$1"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Checked exceptions such as InterruptedException pass through rethrow$ without being
            // wrapped.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast is erased at run time, so this throws the given object itself; the return type
        // exists only so the caller can write throw.
        throw (T) thrown;
    }

    /**
     * Each super$ helper forwards to the Object implementation through super, so access$super can
     * reach it.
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
