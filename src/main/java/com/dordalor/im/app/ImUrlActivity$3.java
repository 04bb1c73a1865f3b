/*
 * Opens NewChatActivity for the Uri captured in val$data when a dialog button is clicked, asking
 * for a result under REQUEST_CHAT. The listener keeps the activity and the Uri in final fields
 * from construction onward. Each method checks the static $change hook and, if it is set, forwards
 * its arguments to _access$dispatch in place of its own body. The Object[] constructor rebuilds an
 * instance from a descriptor string. access$super and the super$ wrappers let a replacement call
 * Object's own methods on an instance.
 */
package com.dordalor.im.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Listener that opens NewChatActivity with the given data.
 */
public class ImUrlActivity$3 implements DialogInterface.OnClickListener {

    /**
     * Shared across all instances and volatile, so a hook set later is seen by the next call on
     * any thread. Methods copy it into a local before testing it.
     */
    public static transient volatile IncrementalChange $change;

    /**
     * The activity that serves as the intent's context and receives the started activity's result.
     */
    public final ImUrlActivity this$0;

    /**
     * The Uri passed at construction, handed unchanged to NewChatActivity as intent data on every
     * click. It is null only if null was passed or the Object[] constructor took its first case.
     */
    public final Uri val$data;

    public ImUrlActivity$3(final ImUrlActivity activity, final Uri uri) {
        IncrementalChange incrementalChange = $change;
        this.this$0 = activity;
        this.val$data = uri;
        ImUrlActivity imUrlActivity;
        Uri dataUri;
        if (incrementalChange != null) {
            Object[] initArgs = new Object[3];
            initArgs[0] = initArgs;
            initArgs[1] = activity;
            initArgs[2] = uri;
            // The array carries the activity in slot 1 and the Uri in slot 2. Both are read back
            // after the call and go to init$body, while the final fields keep the constructor
            // arguments.
            Object[] superArgs = (Object[]) incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/ImUrlActivity;Landroid/net/Uri;)Ljava/lang/Object;", initArgs);
            imUrlActivity = (ImUrlActivity) initArgs[1];
            dataUri = (Uri) initArgs[2];
        } else {
            dataUri = uri;
            imUrlActivity = activity;
        }
        // Without a hook, construction ends once both fields are stored.
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/dordalor/im/app/ImUrlActivity$3;Lcom/dordalor/im/app/ImUrlActivity;Landroid/net/Uri;)V", new Object[]{this, imUrlActivity, dataUri});
        }
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // which is boxed for the Object array, and the else branch keeps the chat from being
            // opened twice.
            incrementalChange._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[]{this, dialog, new Integer(which)});
        } else {
            // The intent names NewChatActivity explicitly, so only that activity can be started.
            // dialog and which play no part, so every button does the same.
            final Intent intent = new Intent(this.this$0, NewChatActivity.class);
            intent.setData(this.val$data);
            // The result comes back to the activity's onActivityResult under REQUEST_CHAT.
            this.this$0.startActivityForResult(intent, ImUrlActivity.REQUEST_CHAT);
        }
    }

    /**
     * Constructor selected by the Instant Run runtime through the given constructor descriptor.
     */
    ImUrlActivity$3(final Object[] args, final InstantReloadException unused) {
        String constructor = (String) args[0];
        // Only the hashCode of args[0] is matched. One case nulls both fields, another takes the
        // activity from args[1] and the Uri from args[2], and anything else throws
        // InstantReloadException naming the string, its hash and this class.
        switch (constructor.hashCode()) {
            case -1968665286:
                this.this$0 = null;
                this.val$data = null;
                break;
            case 2063675394:
                this.this$0 = (ImUrlActivity) args[1];
                this.val$data = (Uri) args[2];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        constructor, Integer.valueOf(constructor.hashCode()), "com/dordalor/im/app/ImUrlActivity$3"));
        }
    }

    /**
     * Lets a replacement run Object's implementation of a method on a given listener. The method
     * string's hashCode selects one of eleven super$ wrappers.
     */
    public static Object access$super(final ImUrlActivity$3 listener, final String method, final Object... args) {
        try {
            Object result;
            switch (method.hashCode()) {
                case -2128160755:
                    result = listener.super$toString();
                    break;
                case -1600833221:
                    // Boxed arguments are unboxed through Number, so for example an Integer 2000
                    // and an Integer 5 become wait(2000L, 5).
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
                    // Results become Objects: int and boolean are boxed, and void calls give null.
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
                            method, Integer.valueOf(method.hashCode()), "com/dordalor/im/app/ImUrlActivity$3"));
            }
            return result;
        } catch (Throwable throwable) {
            // Catches any throwable, including the InstantReloadException from the default case,
            // and rethrows it unchanged through rethrow$.
            throw rethrow$(throwable);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(final Throwable thrown) throws T {
        // The generic cast has no run-time effect, so the given throwable is thrown itself. The
        // RuntimeException return type exists only so callers can write throw rethrow$(...).
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$wait(final long timeout, final int nanos) throws InterruptedException {
        // Callers must hold this listener's monitor for wait, notify and notifyAll, or Object
        // throws IllegalMonitorStateException.
        super.wait(timeout, nanos);
    }

    private void super$finalize() throws Throwable {
        // finalize and clone are protected in Object, so access$super needs these private wrappers
        // to call them.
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
