package com.dordalor.im.app;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Click listener for a dialog shown by DummyActivity.
 */
public class DummyActivity$2 implements DialogInterface.OnClickListener {
    // Instant Run hook; when set, calls are routed to the reloaded implementation
    public static transient volatile IncrementalChange $change;
    public final DummyActivity this$0;

    /**
     * When a hook is installed, init$args may replace the activity argument through slot 1 of its
     * array, and init$body receives that value. The this$0 field still holds the original
     * argument.
     */
    public DummyActivity$2(DummyActivity this$0) {
        IncrementalChange instantChange = $change;
        this.this$0 = this$0;
        DummyActivity activity;
        if (instantChange != null) {
            Object[] r1 = new Object[2];
            r1[0] = r1;
            r1[1] = this$0;
            Object[] obj = (Object[]) instantChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/DummyActivity;)Ljava/lang/Object;", r1);
            activity = (DummyActivity) r1[1];
            // The first element returned by init$args must be a String with a known hash, or
            // InstantReloadException is thrown.
            checkInitTarget(obj);
        } else {
            activity = this$0;
        }
        if (instantChange != null) {
            instantChange._access$dispatch("init$body.(Lcom/dordalor/im/app/DummyActivity$2;Lcom/dordalor/im/app/DummyActivity;)V", new Object[]{this, activity});
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        IncrementalChange instantChange = $change;
        if (instantChange != null) {
            // The button index is boxed because dispatch takes an Object array.
            instantChange._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[]{this, dialog, new Integer(which)});
        }
    }

    // Accepts only the constructor targets known to this class
    private static void checkInitTarget(Object[] os) {
        // Matching is by hashCode alone. A null first element throws NullPointerException.
        String s = (String) os[0];
        switch (s.hashCode()) {
            case -1968665286:
            case 464156548:
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        s, Integer.valueOf(s.hashCode()), "com/dordalor/im/app/DummyActivity$2"));
        }
    }

    /**
     * Gives reloaded code access to Object's own methods on this instance, since super cannot be
     * used from another class. The selector s is matched by hashCode, and os carries the arguments
     * in order.
     */
    public static Object access$super(DummyActivity$2 o, String s, Object... os) {
        try {
            Object result;
            switch (s.hashCode()) {
                case -2128160755:
                    result = o.super$toString();
                    break;
                case -1600833221:
                    // Arguments are unboxed through Number, so any numeric box type works.
                    o.super$wait(((Number) os[0]).longValue(), ((Number) os[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    o.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    o.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    o.super$wait(((Number) os[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    o.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = o.super$getClass();
                    break;
                case 244142972:
                    o.super$wait();
                    result = null;
                    break;
                case 1403628309: {
                    int hashCode = o.super$hashCode();
                    // Primitive results are boxed, and void calls return null.
                    result = new Integer(hashCode);
                    break;
                }
                case 1814730534: {
                    boolean equals = o.super$equals(os[0]);
                    result = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    result = o.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/dordalor/im/app/DummyActivity$2"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Checked exceptions reach the caller unchanged rather than wrapped.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws the given Throwable through an unchecked cast to T, so checked types need no
     * declaration. The declared return type lets callers write throw rethrow$(...), and the method
     * never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long p0, int p1) throws InterruptedException {
        super.wait(p0, p1);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$notify() {
        super.notify();
    }

    private void super$wait(long p0) throws InterruptedException {
        super.wait(p0);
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

    private boolean super$equals(Object p0) {
        return super.equals(p0);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
