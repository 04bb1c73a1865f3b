/*
 * Supplies a Handler for a provider list item whose own message handling is the platform default,
 * which does nothing with a message, unless a patch in $change takes over. The implicit super()
 * call binds it to the looper of the constructing thread, so it must be built on a thread with a
 * prepared looper. Each method reads $change once and, when it is set, dispatches by signature
 * string instead of running locally. The second constructor and access$super let a patch create
 * instances and reach each inherited Handler and Object method by signature hash.
 */
package com.dordalor.im.app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Printer;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class ProviderListItem$2 extends Handler {

    /**
     * Shared by all instances. A non-null value reroutes construction and handleMessage, and being
     * volatile, a new patch is seen by the looper thread without locking.
     */
    public static transient volatile IncrementalChange $change;
    /**
     * The list item this handler belongs to.
     */
    public final ProviderListItem this$0;

    public ProviderListItem$2(ProviderListItem item) {
        // One read, so the test and both dispatches agree on a single patch value.
        var change = $change;
        // Set first, so this$0 keeps the caller's item even when the patch hands a different one
        // to init$body.
        this.this$0 = item;
        ProviderListItem bodyItem;
        if (change != null) {
            // Slot 0 refers to the array itself and slot 1 to the item, which init$args may
            // overwrite in place.
            Object[] initArgs = new Object[2];
            initArgs[0] = initArgs;
            initArgs[1] = item;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/ProviderListItem;)Ljava/lang/Object;",
                    initArgs);
            // Read back from slot 1 after the dispatch, so the body step sees any replacement made
            // there.
            bodyItem = (ProviderListItem) initArgs[1];
        } else {
            bodyItem = item;
        }
        // The body step gets this instance and the chosen item. Unpatched, construction ends with
        // this$0 set and the looper bound.
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/dordalor/im/app/ProviderListItem$2;Lcom/dordalor/im/app/ProviderListItem;)V",
                    new Object[]{this, bodyItem});
        }
    }

    /**
     * Runs on the bound looper's thread for each delivered message. A patch replaces this handling
     * entirely; otherwise the message goes to the base class.
     */
    @Override
    public void handleMessage(Message message) {
        var change = $change;
        if (change != null) {
            change._access$dispatch("handleMessage.(Landroid/os/Message;)V", new Object[]{this, message});
        } else {
            // Handler's own handleMessage is empty, so an unpatched instance consumes messages
            // with no effect.
            super.handleMessage(message);
        }
    }

    /** Instant Run entry point that picks the constructor by the hash of its signature. */
    ProviderListItem$2(Object[] args, InstantReloadException e) {
        // Reads the constructor signature from slot 0. Of the five known hashes, only one copies
        // the item from slot 1, the other four leave this$0 null, and any other hash throws
        // InstantReloadException.
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -1683340634:
                this.this$0 = null;
                break;
            case 190360902:
                this.this$0 = (ProviderListItem) args[1];
                break;
            case 282580031:
                this.this$0 = null;
                break;
            case 1085487441:
                this.this$0 = null;
                break;
            case 1259199064:
                this.this$0 = null;
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/dordalor/im/app/ProviderListItem$2"));
        }
    }

    /** Lets Instant Run patches call superclass methods by signature hash. */
    public static Object access$super(ProviderListItem$2 instance, String signature, Object... args) {
        try {
            Object result;
            // Only the hash is compared, never the string, so any signature with a listed hash
            // reaches that case. Arguments arrive boxed and are narrowed through Number, so an
            // Integer or a Long both work where a long is expected.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -2100490980:
                    // A null token removes every pending callback and message of this handler.
                    instance.super$removeCallbacksAndMessages(args[0]);
                    result = null;
                    break;
                case -1943593085:
                    {
                        // The time is in uptime milliseconds, the clock that stops during deep
                        // sleep. The boolean is false when the runnable could not be queued, for
                        // example because the looper is quitting.
                        boolean postAtTime = instance.super$postAtTime((Runnable) args[0], ((Number) args[1]).longValue());
                        result = new Boolean(postAtTime);
                        break;
                    }
                case -1921215897:
                    {
                        // The token lets removeCallbacks or removeCallbacksAndMessages cancel this
                        // post later.
                        boolean postAtTime = instance.super$postAtTime((Runnable) args[0], args[1], ((Number) args[2]).longValue());
                        result = new Boolean(postAtTime);
                        break;
                    }
                case -1829913693:
                    result = instance.super$getLooper();
                    break;
                case -1759533234:
                    {
                        // Queues a message carrying only the what code, to be delivered at the
                        // given uptime.
                        boolean sendEmptyMessageAtTime = instance.super$sendEmptyMessageAtTime(((Number) args[0]).intValue(),
                                ((Number) args[1]).longValue());
                        result = new Boolean(sendEmptyMessageAtTime);
                        break;
                    }
                case -1600833221:
                    // Object.wait and notify need the instance's monitor held by the calling
                    // thread, or they throw IllegalMonitorStateException; this holds for each wait
                    // and notify case here.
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
                case -842766737:
                    // The obtainMessage variants take a Message from the shared pool with this
                    // handler as its target, rather than allocating a new one.
                    result = instance.super$obtainMessage(((Number) args[0]).intValue());
                    break;
                case -756875587:
                    {
                        boolean sendMessage = instance.super$sendMessage((Message) args[0]);
                        result = new Boolean(sendMessage);
                        break;
                    }
                case -732574752:
                    result = instance.super$obtainMessage();
                    break;
                case -712101345:
                    instance.super$notifyAll();
                    result = null;
                    break;
                case -686646420:
                    // Removes pending messages with this what code. The variant with an object
                    // also matches on that object, and a null object matches any.
                    instance.super$removeMessages(((Number) args[0]).intValue());
                    result = null;
                    break;
                case -580870615:
                    {
                        boolean post = instance.super$post((Runnable) args[0]);
                        result = new Boolean(post);
                        break;
                    }
                case -430052461:
                    // Fills what and obj; arg1 and arg2 stay zero.
                    result = instance.super$obtainMessage(((Number) args[0]).intValue(), args[1]);
                    break;
                case -99070389:
                    instance.super$removeCallbacks((Runnable) args[0], args[1]);
                    result = null;
                    break;
                case 40891567:
                    {
                        boolean sendMessageAtTime = instance.super$sendMessageAtTime((Message) args[0],
                                ((Number) args[1]).longValue());
                        result = new Boolean(sendMessageAtTime);
                        break;
                    }
                case 72182663:
                    // dispatchMessage runs the message's own callback if it has one, then the
                    // handler's Callback, and only then handleMessage.
                    instance.super$dispatchMessage((Message) args[0]);
                    result = null;
                    break;
                case 201261558:
                    result = instance.super$getClass();
                    break;
                case 244142972:
                    instance.super$wait();
                    result = null;
                    break;
                case 312901767:
                    // Writes this handler's state and its looper's queue to the printer, each line
                    // starting with the prefix.
                    instance.super$dump((Printer) args[0], (String) args[1]);
                    result = null;
                    break;
                case 417794120:
                    instance.super$removeMessages(((Number) args[0]).intValue(), args[1]);
                    result = null;
                    break;
                case 459287294:
                    {
                        boolean sendEmptyMessage = instance.super$sendEmptyMessage(((Number) args[0]).intValue());
                        result = new Boolean(sendEmptyMessage);
                        break;
                    }
                case 474783820:
                    {
                        boolean sendEmptyMessageDelayed = instance.super$sendEmptyMessageDelayed(((Number) args[0]).intValue(),
                                ((Number) args[1]).longValue());
                        result = new Boolean(sendEmptyMessageDelayed);
                        break;
                    }
                case 620931958:
                    {
                        boolean hasMessages = instance.super$hasMessages(((Number) args[0]).intValue(), args[1]);
                        result = new Boolean(hasMessages);
                        break;
                    }
                case 655322159:
                    instance.super$removeCallbacks((Runnable) args[0]);
                    result = null;
                    break;
                case 673877017:
                    instance.super$handleMessage((Message) args[0]);
                    result = null;
                    break;
                case 684780417:
                    {
                        // Puts the message ahead of every pending one, so ordering against earlier
                        // sends is not kept.
                        boolean sendMessageAtFrontOfQueue = instance.super$sendMessageAtFrontOfQueue((Message) args[0]);
                        result = new Boolean(sendMessageAtFrontOfQueue);
                        break;
                    }
                case 729126170:
                    {
                        boolean hasMessages = instance.super$hasMessages(((Number) args[0]).intValue());
                        result = new Boolean(hasMessages);
                        break;
                    }
                case 739937715:
                    // Fills what, arg1, arg2 and obj. The three-int form further down leaves obj
                    // null.
                    result = instance.super$obtainMessage(((Number) args[0]).intValue(), ((Number) args[1]).intValue(),
                            ((Number) args[2]).intValue(), args[3]);
                    break;
                case 794156929:
                    {
                        // The delay counts from now, unlike the AtTime variants, which take an
                        // absolute uptime.
                        boolean postDelayed = instance.super$postDelayed((Runnable) args[0], ((Number) args[1]).longValue());
                        result = new Boolean(postDelayed);
                        break;
                    }
                case 876961291:
                    {
                        boolean sendMessageDelayed = instance.super$sendMessageDelayed((Message) args[0],
                                ((Number) args[1]).longValue());
                        result = new Boolean(sendMessageDelayed);
                        break;
                    }
                case 1115937034:
                    // Gives a readable name for the message, based on its callback or its what
                    // code.
                    result = instance.super$getMessageName((Message) args[0]);
                    break;
                case 1306133805:
                    {
                        boolean postAtFrontOfQueue = instance.super$postAtFrontOfQueue((Runnable) args[0]);
                        result = new Boolean(postAtFrontOfQueue);
                        break;
                    }
                case 1403628309:
                    {
                        int hashCode = instance.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1515933839:
                    result = instance.super$obtainMessage(((Number) args[0]).intValue(), ((Number) args[1]).intValue(),
                            ((Number) args[2]).intValue());
                    break;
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
                            signature, Integer.valueOf(signature.hashCode()), "com/dordalor/im/app/ProviderListItem$2"));
            }
            return result;
        } catch (Throwable throwable) {
            // Every throwable leaves unwrapped through rethrow$, including the checked ones that
            // wait, finalize and clone declare.
            throw rethrow$(throwable);
        }
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original throwable propagates unchanged.
        // The declared RuntimeException result only lets the caller write throw.
        throw (T) thrown;
    }

    /**
     * Each super$ helper reaches the Handler or Object implementation directly, past any override
     * in this class, which the static access$super cannot do on its own.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$removeCallbacksAndMessages(Object token) {
        super.removeCallbacksAndMessages(token);
    }

    private boolean super$postAtTime(Runnable runnable, long uptimeMillis) {
        return super.postAtTime(runnable, uptimeMillis);
    }

    private boolean super$postAtTime(Runnable runnable, Object token, long uptimeMillis) {
        return super.postAtTime(runnable, token, uptimeMillis);
    }

    private Looper super$getLooper() {
        return super.getLooper();
    }

    private boolean super$sendEmptyMessageAtTime(int what, long uptimeMillis) {
        return super.sendEmptyMessageAtTime(what, uptimeMillis);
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

    private Message super$obtainMessage(int what) {
        return super.obtainMessage(what);
    }

    private boolean super$sendMessage(Message message) {
        return super.sendMessage(message);
    }

    private Message super$obtainMessage() {
        return super.obtainMessage();
    }

    private void super$notifyAll() {
        super.notifyAll();
    }

    private void super$removeMessages(int what) {
        super.removeMessages(what);
    }

    private boolean super$post(Runnable runnable) {
        return super.post(runnable);
    }

    private Message super$obtainMessage(int what, Object obj) {
        return super.obtainMessage(what, obj);
    }

    private void super$removeCallbacks(Runnable runnable, Object token) {
        super.removeCallbacks(runnable, token);
    }

    private boolean super$sendMessageAtTime(Message message, long uptimeMillis) {
        return super.sendMessageAtTime(message, uptimeMillis);
    }

    /**
     * Goes through the base dispatch order, which ends in this class's handleMessage override and
     * so its $change check.
     */
    private void super$dispatchMessage(Message message) {
        super.dispatchMessage(message);
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private void super$dump(Printer printer, String prefix) {
        super.dump(printer, prefix);
    }

    private void super$removeMessages(int what, Object obj) {
        super.removeMessages(what, obj);
    }

    private boolean super$sendEmptyMessage(int what) {
        return super.sendEmptyMessage(what);
    }

    private boolean super$sendEmptyMessageDelayed(int what, long delayMillis) {
        return super.sendEmptyMessageDelayed(what, delayMillis);
    }

    private boolean super$hasMessages(int what, Object obj) {
        return super.hasMessages(what, obj);
    }

    private void super$removeCallbacks(Runnable runnable) {
        super.removeCallbacks(runnable);
    }

    private void super$handleMessage(Message message) {
        // Calls the base handleMessage directly, skipping this class's override and its $change
        // check.
        super.handleMessage(message);
    }

    private boolean super$sendMessageAtFrontOfQueue(Message message) {
        return super.sendMessageAtFrontOfQueue(message);
    }

    private boolean super$hasMessages(int what) {
        return super.hasMessages(what);
    }

    private Message super$obtainMessage(int what, int arg1, int arg2, Object obj) {
        return super.obtainMessage(what, arg1, arg2, obj);
    }

    private boolean super$postDelayed(Runnable runnable, long delayMillis) {
        return super.postDelayed(runnable, delayMillis);
    }

    private boolean super$sendMessageDelayed(Message message, long delayMillis) {
        return super.sendMessageDelayed(message, delayMillis);
    }

    private String super$getMessageName(Message message) {
        return super.getMessageName(message);
    }

    private boolean super$postAtFrontOfQueue(Runnable runnable) {
        return super.postAtFrontOfQueue(runnable);
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private Message super$obtainMessage(int what, int arg1, int arg2) {
        return super.obtainMessage(what, arg1, arg2);
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
