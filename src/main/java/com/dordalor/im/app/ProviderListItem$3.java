/*
 * Opens the new-chat screen for a provider list item's account when the attached view is clicked.
 * The click builds an explicit intent for NewChatActivity, stores the item's account id as an
 * extra and starts it from the item's context. When the static $change field holds a patch,
 * construction and clicks are dispatched to it by signature instead. The second constructor and
 * access$super let that patch create instances and call inherited Object methods by signature
 * hash.
 */
package com.dordalor.im.app;

import android.content.Intent;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class ProviderListItem$3 implements View.OnClickListener {

    /**
     * Static and volatile, so setting it once reroutes every instance, and any thread handling a
     * click sees the current value.
     */
    public static transient volatile IncrementalChange $change;
    /**
     * The list item this listener belongs to.
     */
    public final ProviderListItem this$0;

    public ProviderListItem$3(ProviderListItem item) {
        // Read once so the null check and the dispatch use the same patch.
        var change = $change;
        // Assigned before dispatching, so this$0 always holds the caller's item.
        this.this$0 = item;
        ProviderListItem bodyItem;
        if (change != null) {
            // Slot 0 points at the array itself, slot 1 at the item. init$args can change slot 1,
            // and the next step reads it back.
            Object[] initArgs = new Object[2];
            initArgs[0] = initArgs;
            initArgs[1] = item;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/ProviderListItem;)Ljava/lang/Object;",
                    initArgs);
            bodyItem = (ProviderListItem) initArgs[1];
        } else {
            bodyItem = item;
        }
        // init$body gets this instance and the item left in slot 1. With no patch, nothing more
        // runs.
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/dordalor/im/app/ProviderListItem$3;Lcom/dordalor/im/app/ProviderListItem;)V",
                    new Object[]{this, bodyItem});
        }
    }

    /**
     * The view passed in is not used by the local body. Only the item's context and account id
     * matter.
     */
    @Override
    public void onClick(View v) {
        var change = $change;
        if (change != null) {
            change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, v});
        } else {
            // An explicit intent naming the class, so no intent filter is involved in choosing the
            // screen.
            Intent intent = new Intent(this$0.getContext(), NewChatActivity.class);
            // The account id travels under the extra key that NewChatActivity reads.
            intent.putExtra(ContactListActivity.EXTRA_ACCOUNT_ID, ProviderListItem.getAccountId(this$0));

            // Started from the item's view context rather than from an activity reference held by
            // the item.
            this$0.getContext().startActivity(intent);
        }
    }

    /** Instant Run entry point that picks the constructor by the hash of its signature. */
    ProviderListItem$3(Object[] args, InstantReloadException e) {
        // Slot 0 holds the constructor signature. One case copies the item from slot 1, the other
        // leaves this$0 null, and an unmatched hash throws InstantReloadException.
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -1968665286:
                this.this$0 = null;
                break;
            case -834333019:
                this.this$0 = (ProviderListItem) args[1];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/dordalor/im/app/ProviderListItem$3"));
        }
    }

    /** Lets Instant Run patches call superclass methods by signature hash. */
    public static Object access$super(ProviderListItem$3 instance, String signature, Object... args) {
        try {
            Object result;
            // Matches only on the signature's hash. Numeric arguments are unboxed through Number,
            // primitive results are boxed, and void calls return null.
            switch (signature.hashCode()) {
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
                            signature, Integer.valueOf(signature.hashCode()), "com/dordalor/im/app/ProviderListItem$3"));
            }
            return result;
        } catch (Throwable throwable) {
            // Routes every failure, checked or not, out unchanged through rethrow$.
            throw rethrow$(throwable);
        }
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable propagates as is with no throws clause. The
        // return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * These helpers call Object's methods through super on the instance, which the static
     * dispatcher cannot do directly.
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
