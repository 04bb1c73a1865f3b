/*
 * Passes text typed into a field of ContactsPickerActivity to the activity's mFilter, so filtering
 * reruns on each change with the full current text. Only onTextChanged does local work.
 * beforeTextChanged and afterTextChanged are empty unless an Instant Run patch sits in $change,
 * and when one does, all three forward to it. The constructor chain, initArgs and checkInitArgs
 * follow the same patch protocol for the single activity argument, and access$super exposes
 * Object's methods to a patch.
 */
package com.dordalor.im.app;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class ContactsPickerActivity$1 implements TextWatcher {
    /**
     * One slot for the whole class; when non-null, every method below hands its call to the patch
     * instead of running its own body.
     */
    public static transient volatile IncrementalChange $change;
    public final ContactsPickerActivity this$0;

    /**
     * Passes the current $change down, so the later constructor steps all agree on whether a patch
     * is active.
     */
    public ContactsPickerActivity$1(ContactsPickerActivity activity) {
        this(activity, $change);
    }

    private ContactsPickerActivity$1(ContactsPickerActivity activity, IncrementalChange change) {
        this(activity, change, change != null ? initArgs(change, activity) : null);
    }

    /**
     * this$0 is set before any dispatch, so a patched body already sees the owning activity.
     */
    private ContactsPickerActivity$1(ContactsPickerActivity activity, IncrementalChange change, Object[] os) {
        this$0 = activity;
        ContactsPickerActivity activity1;
        if (change != null) {
            // the patched constructor may have replaced the argument
            activity1 = (ContactsPickerActivity) os[1];
        } else {
            activity1 = activity;
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/dordalor/im/app/ContactsPickerActivity$1;Lcom/dordalor/im/app/ContactsPickerActivity;)V",
                    new Object[]{this, activity1});
        }
    }

    // Lets an Instant Run patch see and adjust the constructor argument.
    private static Object[] initArgs(IncrementalChange change, ContactsPickerActivity activity) {
        Object[] os = new Object[2];
        // The array is its own first element and slot 1 carries the activity.
        os[0] = os;
        os[1] = activity;
        Object[] os1 = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/ContactsPickerActivity;)Ljava/lang/Object;",
                os);
        // Fails with InstantReloadException unless the patch reply names one of the two accepted
        // constructors.
        checkInitArgs(os1);
        return os;
    }

    // Accepts only the constructors a patch may select.
    private static void checkInitArgs(Object[] os) {
        // A null or non-String slot 0 would fail here before the hash check.
        String s = (String) os[0];
        switch (s.hashCode()) {
            case -1968665286:
                break;
            case -811785141:
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        s, Integer.valueOf(s.hashCode()), "com/dordalor/im/app/ContactsPickerActivity$1")));
        }
    }

    /**
     * Does nothing locally; it only forwards when patched.
     */
    @Override
    public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("beforeTextChanged.(Ljava/lang/CharSequence;III)V",
                    new Object[]{this, cs, new Integer(start), new Integer(count), new Integer(after)});

        }

    }

    @Override
    public void onTextChanged(CharSequence cs, int start, int before, int count) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onTextChanged.(Ljava/lang/CharSequence;III)V",
                    new Object[]{this, cs, new Integer(start), new Integer(before), new Integer(count)});
        } else {
            // cs is the whole text after the edit, not only the changed range: typing n after a
            // gives cs "an" with start 1, before 0, count 1. Clearing the field passes an empty
            // string.
            this.this$0.mFilter.filter(cs);
        }

    }

    /**
     * Likewise empty without a patch; the Editable goes to the patch as is.
     */
    @Override
    public void afterTextChanged(Editable e) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("afterTextChanged.(Landroid/text/Editable;)V", new Object[]{this, e});
        }

    }

    /**
     * Picks the Object method by the hash of its signature string and runs it on o; int and
     * boolean results come back boxed.
     */
    public static Object access$super(ContactsPickerActivity$1 o, String s, Object... os) {
        try {
            Object o1;
            switch (s.hashCode()) {
                case -2128160755:
                    o1 = o.super$toString();
                    break;
                case -1600833221:
                    // Unboxes through Number, reading slot 0 as the long timeout and slot 1 as the
                    // int nanos.
                    o.super$wait(((Number) os[0]).longValue(), ((Number) os[1]).intValue());
                    o1 = null;
                    break;
                case -1554832987:
                    o.super$finalize();
                    o1 = null;
                    break;
                case -1166127280:
                    o.super$notify();
                    o1 = null;
                    break;
                case -1021472056:
                    o.super$wait(((Number) os[0]).longValue());
                    o1 = null;
                    break;
                case -712101345:
                    o.super$notifyAll();
                    o1 = null;
                    break;
                case 201261558:
                    o1 = o.super$getClass();
                    break;
                case 244142972:
                    o.super$wait();
                    o1 = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = o.super$hashCode();
                        o1 = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = o.super$equals(os[0]);
                        o1 = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    o1 = o.super$clone();
                    break;
                default:
                    // An unrecognised signature throws here, and the catch below passes it on
                    // unchanged.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/dordalor/im/app/ContactsPickerActivity$1"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws its argument as the unchecked type inferred at the call site, so checked exceptions
     * need no throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * These helpers exist because the static access$super cannot call super on o directly.
     */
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
