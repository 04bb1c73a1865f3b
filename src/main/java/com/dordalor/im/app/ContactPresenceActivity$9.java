/*
 * Handles a button press on a dialog whose content view holds a question field and an answer
 * field. On click it reads both texts and hands them to the owning ContactPresenceActivity. Every
 * entry point first checks the static $change slot. When an Instant Run patch is installed there,
 * the call goes to the patch as a signature string plus an argument array, and the local body is
 * skipped. The constructors, initArgs and checkInitArgs let a patch see and vet constructor
 * arguments, while access$super and the super$ helpers let a patch reach this instance's Object
 * methods.
 */
package com.dordalor.im.app;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class ContactPresenceActivity$9 implements DialogInterface.OnClickListener {
    /**
     * Stays null until a patch is installed; volatile, so a patch set on another thread is seen by
     * the next call.
     */
    public static transient volatile IncrementalChange $change;
    public final ContactPresenceActivity this$0;
    /**
     * onClick looks up both text fields inside this view, so it must contain them.
     */
    public final View val$viewSmp;

    /**
     * Reads $change once and passes that value down, so every constructor step agrees on whether a
     * patch is active.
     */
    public ContactPresenceActivity$9(ContactPresenceActivity activity, View vsmp) {
        this(activity, vsmp, $change);
    }

    private ContactPresenceActivity$9(ContactPresenceActivity activity, View vsmp, IncrementalChange change) {
        this(activity, vsmp, change, change != null ? initArgs(change, activity, vsmp) : null);
    }

    private ContactPresenceActivity$9(ContactPresenceActivity activity, View vsmp, IncrementalChange change, Object[] os) {
        this$0 = activity;
        val$viewSmp = vsmp;
        ContactPresenceActivity activity1;
        View view1;
        if (change != null) {
            // the patched constructor may have replaced the arguments
            activity1 = (ContactPresenceActivity) os[1];
            view1 = (View) os[2];
        } else {
            view1 = vsmp;
            activity1 = activity;
        }
        // Fields are set before the dispatch, so a patched constructor body already sees them;
        // without a patch, setting them is all construction does.
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/dordalor/im/app/ContactPresenceActivity$9;Lcom/dordalor/im/app/ContactPresenceActivity;Landroid/view/View;)V",
                    new Object[]{this, activity1, view1});
        }
    }

    // Lets an Instant Run patch see and adjust the constructor arguments.
    private static Object[] initArgs(IncrementalChange change, ContactPresenceActivity activity, View vsmp) {
        Object[] os = new Object[3];
        // Slot 0 holds the array itself, followed by the constructor arguments in order, the
        // layout the init$args dispatch receives.
        os[0] = os;
        os[1] = activity;
        os[2] = vsmp;
        Object[] os1 = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/ContactPresenceActivity;Landroid/view/View;)Ljava/lang/Object;",
                os);
        // The reply must carry a String in slot 0 whose hash is one of the two accepted values, or
        // construction fails.
        checkInitArgs(os1);
        return os;
    }

    // Accepts only the constructors a patch may select.
    private static void checkInitArgs(Object[] os) {
        String s = (String) os[0];
        switch (s.hashCode()) {
            case -1968665286:
                break;
            case 1485677063:
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        s, Integer.valueOf(s.hashCode()), "com/dordalor/im/app/ContactPresenceActivity$9")));
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        // Read into a local once, so the null check and the dispatch use the same patch even if
        // $change is replaced meanwhile.
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V",
                    new Object[]{this, dialog, new Integer(whichButton)});
        } else {
            // findViewById returns null when the id is absent from val$viewSmp, and getText below
            // would then throw NullPointerException.
            EditText questionField = (EditText) this.val$viewSmp.findViewById(R.id.smpQuestion);
            EditText answerField = (EditText) this.val$viewSmp.findViewById(R.id.smpAnswer);
            String question = questionField.getText().toString();
            String answer = answerField.getText().toString();
            // The texts are passed as typed, not trimmed, so empty fields arrive as empty strings.
            ContactPresenceActivity.access$500(this.this$0, question, answer);
        }

    }

    /**
     * Runs the Object method named by the signature string s on o, for a patch that cannot call
     * super itself; void methods return null.
     */
    public static Object access$super(ContactPresenceActivity$9 o, String s, Object... os) {
        try {
            Object o1;
            switch (s.hashCode()) {
                case -2128160755:
                    o1 = o.super$toString();
                    break;
                case -1600833221:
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
                        // Primitive results are boxed so every branch returns through the one
                        // Object result.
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
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/dordalor/im/app/ContactPresenceActivity$9"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The cast to T, inferred as RuntimeException at the call site, lets checked exceptions escape
     * without a throws clause; the return type only lets callers write throw rethrow$(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls the Object implementation directly, which the static access$super
     * cannot do itself.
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
