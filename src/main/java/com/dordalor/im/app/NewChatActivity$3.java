/*
 * Handles a click in NewChatActivity by opening SettingActivity for a result, using
 * NewChatActivity.REQUEST_SETTINGS as the request code. The constructor stores the enclosing
 * activity and, when the static $change handler is set, also dispatches init$args and init$body to
 * it. onClick hands the whole call to $change when one is set and returns. The Object[]-taking
 * constructor and access$super let replacement code build instances and reach Object's methods by
 * signature hash, and rethrow$ passes exceptions through unchanged.
 */
package com.dordalor.im.app;

import android.content.Intent;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class NewChatActivity$3
implements View.OnClickListener {
    /**
     * One handler for all instances; while it is null the local bodies run.
     */
    public static transient volatile IncrementalChange $change;
    /**
     * Source of the Context for the Intent, and the activity that receives the settings result.
     */
    public final NewChatActivity this$0;

    public NewChatActivity$3(NewChatActivity newChatActivity) {
        this.this$0 = newChatActivity;
        IncrementalChange change = $change;
        NewChatActivity newChatActivity2 = newChatActivity;
        if (change != null) {
            Object[] objectArray = new Object[2];
            objectArray[0] = objectArray;
            objectArray[1] = newChatActivity;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/NewChatActivity;)Ljava/lang/Object;", objectArray);
            // Only init$body sees this value; this$0 keeps the argument passed in.
            newChatActivity2 = (NewChatActivity) objectArray[1];
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/dordalor/im/app/NewChatActivity$3;Lcom/dordalor/im/app/NewChatActivity;)V",
                    new Object[]{this, newChatActivity2});
        }
    }

    @Override
    public void onClick(View view) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, view});
            // Returning prevents a second launch of the settings screen after the handler ran.
            return;
        }
        // Explicit intent with no extras added here, so SettingActivity receives none from this
        // click.
        Intent intent = new Intent(this.this$0, SettingActivity.class);
        // The enclosing activity's onActivityResult sees REQUEST_SETTINGS as the request code for
        // results from this screen.
        this.this$0.startActivityForResult(intent, NewChatActivity.REQUEST_SETTINGS);
    }

    // Constructor reached from hot-swapped code; picks the target constructor by its signature hash.
    NewChatActivity$3(Object[] args, InstantReloadException marker) {
        String signature = (String) args[0];
        // The signature hash chooses between binding this$0 from args[1] and leaving it null. Any
        // unknown hash throws InstantReloadException.
        switch (signature.hashCode()) {
            case -1968665286:
                this.this$0 = null;
                break;
            case 1540010949:
                this.this$0 = (NewChatActivity) args[1];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/dordalor/im/app/NewChatActivity$3"));
        }
    }

    // Lets hot-swapped code call superclass methods by signature hash.
    public static Object access$super(NewChatActivity$3 target, String signature, Object... args) {
        try {
            Object result;
            // Only Object's methods appear, since this class extends Object directly. Arguments
            // are unboxed by position, primitive results are boxed, and void calls give null.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = target.super$toString();
                    break;
                case -1600833221:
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
                case 1403628309:
                    {
                        int hashCode = target.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = target.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = target.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/dordalor/im/app/NewChatActivity$3"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Checked exceptions from the wrappers, such as CloneNotSupportedException, leave
            // unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The erased cast to T throws the original Throwable without wrapping. The return type only
     * lets callers write throw rethrow$(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ wrapper forwards to the Object method of the same name for access$super.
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
