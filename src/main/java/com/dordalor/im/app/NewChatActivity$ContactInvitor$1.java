/*
 * Carries a contact invitor and a chat id into a Runnable whose run binds the outer activity's
 * current chat view to that chat and then reports that the invitation to the invitor's contact was
 * sent. Each method first reads the static $change hook; if one is installed, the call goes to it
 * through _access$dispatch and the local body is skipped. access$super and the private super$
 * wrappers let the hook reach the methods inherited from Object, chosen by the hash of a signature
 * string.
 */
package com.dordalor.im.app;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class NewChatActivity$ContactInvitor$1 implements Runnable {
    /**
     * Replacement hook shared by every instance; volatile so a newly installed value is seen on
     * all threads, and null means the code in this class runs.
     */
    public static transient volatile IncrementalChange $change;
    public final NewChatActivity.ContactInvitor this$1;
    /**
     * Chat id fixed at construction and read only by run.
     */
    public final long val$chatId;

    public NewChatActivity$ContactInvitor$1(NewChatActivity.ContactInvitor contactInvitor, long chatId) {
        // Read once into a local so both dispatch checks below use the same hook even if $change
        // is swapped meanwhile.
        IncrementalChange incrementalChange = $change;
        this.this$1 = contactInvitor;
        this.val$chatId = chatId;
        NewChatActivity.ContactInvitor dispatchedInvitor = contactInvitor;
        long dispatchedChatId = chatId;
        // The hook gets the arguments in an array, the invitor at index 1 and the boxed chat id at
        // index 2, and may replace them; the fields already hold the original values, and only the
        // init$body call sees the ones read back.
        if (incrementalChange != null) {
            Object[] args = new Object[3];
            args[0] = args;
            args[1] = contactInvitor;
            args[2] = new Long(chatId);
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/NewChatActivity$ContactInvitor;J)Ljava/lang/Object;", args);
            dispatchedInvitor = (NewChatActivity.ContactInvitor) args[1];
            // Unboxed through Number, so any numeric box the hook stores there is accepted.
            dispatchedChatId = ((Number) args[2]).longValue();
        }
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/dordalor/im/app/NewChatActivity$ContactInvitor$1;Lcom/dordalor/im/app/NewChatActivity$ContactInvitor;J)V", new Object[]{this, dispatchedInvitor, new Long(dispatchedChatId)});
        }
    }

    public void run() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("run.()V", new Object[]{this});
            return;
        }
        ChatView currentChatView = this.this$1.this$0.getCurrentChatView();
        // The outer activity may have no chat view at this point; then nothing is bound and no
        // sent notice appears.
        if (currentChatView != null) {
            // Binding comes first, so the chat is in place before the notice about the contact is
            // shown.
            currentChatView.bindChat(this.val$chatId);
            this.this$1.this$0.showInvitationHasSent(this.this$1.mContact);
        }
    }

    // Instant Run entry point: invokes a superclass method selected by the hash of its signature.
    public static Object access$super(NewChatActivity$ContactInvitor$1 instance, String methodName, Object... args) {
        try {
            Object result;
            switch (methodName.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    // Overloads such as the two-argument wait get their own case, so the key tells
                    // parameter lists apart as well as names; numeric arguments arrive boxed and
                    // are unboxed through Number.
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
                    // Any key not among the cases fails at once, naming the method string, its
                    // hash and this class.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()), "com/dordalor/im/app/NewChatActivity$ContactInvitor$1"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // The original throwable is rethrown as is, so an InterruptedException from wait or
            // the InstantReloadException above reaches the caller unwrapped.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to the erased type T adds no check at run time, so any Throwable, checked or
        // not, is thrown unchanged; the RuntimeException return type only lets callers write throw
        // rethrow$(...).
        throw (T) thrown;
    }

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
        // This class implements only Runnable and not Cloneable, so Object.clone throws
        // CloneNotSupportedException here.
        return super.clone();
    }
}
