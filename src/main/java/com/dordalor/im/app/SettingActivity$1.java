/*
 * Handles a click on a preference by running SettingActivity.access$000 on the enclosing activity
 * and reporting the click as handled. That activity is stored in this$0 before init$0 runs.
 * onPreferenceClick and init$0 first read the static $change. When it is set, the call and its
 * arguments go to it instead. The constructor entry points and access$super let reloaded code
 * build instances and reach the inherited Object methods.
 */
package com.dordalor.im.app;

import android.preference.Preference;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class SettingActivity$1 implements Preference.OnPreferenceClickListener {
    /**
     * Instant Run hook for this class. Being volatile, a newly set hook is seen by all threads.
     * While it is null, the bodies below run as written.
     */
    public static transient volatile IncrementalChange $change;
    /**
     * Enclosing activity. It is assigned before init$0, so it is set even when the hook takes over
     * the constructor body.
     */
    public final SettingActivity this$0;

    public SettingActivity$1(SettingActivity settingActivity) {
        this.this$0 = settingActivity;
        init$0(settingActivity);
    }

    private void init$0(SettingActivity settingActivity) {
        IncrementalChange incrementalChange = $change;
        SettingActivity activity;
        // With a hook set, the activity is packed for the init$args call and read back from args
        // afterwards. init$1 then picks a body from the signature in the returned array.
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
        // The hook runs the constructor body. Without a hook there is nothing left to do, since
        // this$0 is already set.
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/dordalor/im/app/SettingActivity$1;Lcom/dordalor/im/app/SettingActivity;)V", new Object[]{this, activity});
        }
    }

    public boolean onPreferenceClick(Preference preference) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // The hook's Boolean result is unboxed and returned in place of the default true.
            return ((Boolean) incrementalChange._access$dispatch("onPreferenceClick.(Landroid/preference/Preference;)Z", new Object[]{this, preference})).booleanValue();
        }
        // Passes the enclosing activity to its static accessor. Returning true marks the click as
        // handled.
        SettingActivity.access$000(this$0);
        return true;
    }

    // Instant Run entry point that picks the constructor body by its signature hash
    SettingActivity$1(Object[] args, InstantReloadException instantReloadException) {
        // this$0 takes args[1] only when the signature hash matches the one-activity constructor;
        // otherwise it stays null.
        this.this$0 = ((String) args[0]).hashCode() == -2083005 ? (SettingActivity) args[1] : null;
        init$1(args);
    }

    private void init$1(Object[] args) {
        String signature = (String) args[0];
        // One case runs init$0 on the passed activity, another does nothing, and unknown
        // signatures throw InstantReloadException.
        switch (signature.hashCode()) {
            case -1968665286:
                break;
            case -2083005:
                init$0((SettingActivity) args[1]);
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/dordalor/im/app/SettingActivity$1")));
        }
    }

    // Instant Run entry point for calling the superclass methods of an instance
    public static Object access$super(SettingActivity$1 instance, String methodName, Object... args) {
        try {
            Object result;
            // Maps the hash of methodName to a super$ wrapper. int and boolean results are boxed,
            // and void calls return null.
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
                // An unknown name fails with the name, its hash and this class's path in the
                // message.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()), "com/dordalor/im/app/SettingActivity$1"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Checked throwables from the wrappers, such as InterruptedException from wait, leave
            // through rethrow$ without being declared.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The cast to an inferred unchecked T passes any Throwable up unwrapped. The RuntimeException
     * return type only allows the throw rethrow$(...) form at call sites.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The super$ wrappers expose each inherited Object method to access$super under a private
     * name.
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
