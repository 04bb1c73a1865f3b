/*
 * Handles a dialog button by asking the system for an app to supply an image, then closing the
 * dialog. The request is started from the enclosing activity held in this$0. onClick and init$0
 * first check the static $change hook and hand the call to it when it is set. The constructor
 * entry points and access$super let reloaded code build instances and call the inherited Object
 * methods.
 */
package com.dordalor.im.app;

import android.content.DialogInterface;
import android.content.Intent;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class SettingActivity$2 implements DialogInterface.OnClickListener {
    /**
     * Instant Run hook for this class. It is volatile so a newly set hook is seen by all threads.
     * While it is null, onClick and init$0 run their own bodies.
     */
    public static transient volatile IncrementalChange $change;
    /**
     * Activity that starts the picker. It is set before init$0, so it is available even when the
     * hook runs the constructor body.
     */
    public final SettingActivity this$0;

    public SettingActivity$2(SettingActivity settingActivity) {
        this.this$0 = settingActivity;
        init$0(settingActivity);
    }

    private void init$0(SettingActivity settingActivity) {
        IncrementalChange incrementalChange = $change;
        SettingActivity activity;
        // With a hook set, the activity is packed for the init$args call and read back from args.
        // init$1 then chooses a body from the signature in the returned array.
        if (incrementalChange != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = settingActivity;
            Object[] ctorArgs = (Object[]) incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/SettingActivity;)Ljava/lang/Object;", args);
            activity = (SettingActivity) args[1];
            init$1(ctorArgs);
        } else {
            activity = settingActivity;
        }
        // Only the hook runs a constructor body here. Without one, the constructor has already
        // done all its work by setting this$0.
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/dordalor/im/app/SettingActivity$2;Lcom/dordalor/im/app/SettingActivity;)V", new Object[]{this, activity});
        }
    }

    /**
     * The which index is not read, so any button wired to this listener opens the picker.
     */
    public void onClick(DialogInterface dialogInterface, int which) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // The hook receives the boxed index. The early return keeps the picker code below from
            // also running.
            incrementalChange._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[]{this, dialogInterface, new Integer(which)});
            return;
        }
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The chooser lets the user pick an app under the title "Select Picture". The result
        // arrives in this$0's onActivityResult under REQUEST_PICTURE, which is how it is told
        // apart from other requests.
        this$0.startActivityForResult(Intent.createChooser(intent, "Select Picture"), SettingActivity.REQUEST_PICTURE);
        // Dismisses through the interface passed to this call rather than a stored dialog
        // reference, and only after the picker request has been started.
        dialogInterface.dismiss();
    }

    // Instant Run entry point that picks the constructor body by its signature hash
    SettingActivity$2(Object[] args, InstantReloadException instantReloadException) {
        // this$0 takes args[1] only when the signature hash matches the one-activity constructor;
        // otherwise it is null.
        this.this$0 = ((String) args[0]).hashCode() == -450779644 ? (SettingActivity) args[1] : null;
        init$1(args);
    }

    private void init$1(Object[] args) {
        String signature = (String) args[0];
        // One case reruns init$0 with the passed activity, another does nothing, and an unknown
        // signature throws InstantReloadException.
        switch (signature.hashCode()) {
            case -1968665286:
                break;
            case -450779644:
                init$0((SettingActivity) args[1]);
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/dordalor/im/app/SettingActivity$2")));
        }
    }

    // Instant Run entry point for calling the superclass methods of an instance
    public static Object access$super(SettingActivity$2 instance, String methodName, Object... args) {
        try {
            Object result;
            // Switches on the hash of methodName to call one super$ wrapper. int and boolean
            // results are boxed, and void calls yield null.
            switch (methodName.hashCode()) {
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
                // An unmatched name is reported with the name, its hash and this class's path.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()), "com/dordalor/im/app/SettingActivity$2"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Checked throwables such as InterruptedException from wait or
            // CloneNotSupportedException from clone pass up through rethrow$ without being
            // declared.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked cast to an inferred T lets any Throwable be thrown without wrapping or a
     * throws clause. The return type only lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The super$ wrappers from here down call the inherited Object methods on this instance so
     * access$super can reach them.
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
