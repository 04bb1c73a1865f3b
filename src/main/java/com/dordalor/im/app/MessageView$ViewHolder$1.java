/*
 * Forwards a view click to onClickMediaIcon on the MessageView reached through this$1.this$0,
 * passing the mime type and body captured when the listener was built. Because the two strings are
 * fixed at construction, a click reports the values given then, not whatever the row holds later.
 * When the static $change is set, the constructor and onClick forward to it and skip their own
 * bodies. The Object[] constructor and access$super let that replacement build instances and reach
 * the Object methods by the hash of a signature string.
 */
package com.dordalor.im.app;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class MessageView$ViewHolder$1
        implements View.OnClickListener
{
    public static transient volatile IncrementalChange $change;
    public MessageView.ViewHolder this$1;
    public String val$mimeType;
    public String val$body;

    /**
     * Fields are set before the dispatch. init$args may replace slots 1 to 3 of its array, and
     * init$body then gets those read-back values rather than the originals; the constructor
     * returns right after.
     */
    public MessageView$ViewHolder$1(MessageView.ViewHolder viewholder, String mimeType, String body)
    {
        IncrementalChange localIncrementalChange = $change;
        this.this$1 = viewholder;
        this.val$mimeType = mimeType;
        this.val$body = body;
        if (localIncrementalChange != null)
        {
            Object[] args = new Object[4];
            args[0] = args;
            args[1] = viewholder;
            args[2] = mimeType;
            args[3] = body;
            localIncrementalChange._access$dispatch(
                    "init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/MessageView$ViewHolder;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/Object;",
                    args);
            viewholder = (MessageView.ViewHolder)args[1];
            mimeType = (String)args[2];
            body = (String)args[3];
        }
        if (localIncrementalChange != null)
        {
            localIncrementalChange._access$dispatch(
                    "init$body.(Lcom/dordalor/im/app/MessageView$ViewHolder$1;Lcom/dordalor/im/app/MessageView$ViewHolder;Ljava/lang/String;Ljava/lang/String;)V",
                    new Object[] { this, viewholder, mimeType, body });
            return;
        }
    }

    @Override
    public void onClick(View view)
    {
        // A single read of the volatile $change keeps the check and the dispatch consistent. When
        // it is set, the view is forwarded along with this, and the local call below never runs.
        IncrementalChange localIncrementalChange = $change;
        if (localIncrementalChange != null)
        {
            localIncrementalChange._access$dispatch("onClick.(Landroid/view/View;)V", new Object[] { this, view });
            return;
        }
        // The clicked view itself is not passed on, only the two captured strings. A null this$1
        // or this$0 would raise NullPointerException here.
        this.this$1.this$0.onClickMediaIcon(this.val$mimeType, this.val$body);
    }

    // Constructor that Instant Run selects by the signature hash in os[0].
    MessageView$ViewHolder$1(Object[] os, InstantReloadException e)
    {
        // Unlike the normal constructor, this one does no $change dispatch. It copies os[1] to
        // os[3] into the fields when the hash is 770185517 and leaves them null for -1968665286.
        String s = (String) os[0];
        switch (s.hashCode())
        {
            case -1968665286:
                break;
            case 770185517:
                this.this$1 = (MessageView.ViewHolder) os[1];
                this.val$mimeType = (String) os[2];
                this.val$body = (String) os[3];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        s, Integer.valueOf(s.hashCode()), "com/dordalor/im/app/MessageView$ViewHolder$1"));
        }
    }

    // Lets Instant Run call the Object methods of this instance by signature hash.
    public static Object access$super(MessageView$ViewHolder$1 o, String s, Object... os)
    {
        // Only the eleven hashes listed reach a helper; any other name throws
        // InstantReloadException, which leaves through the catch unchanged.
        try
        {
            Object result;
            switch (s.hashCode())
            {
                case -2128160755:
                    result = o.super$toString();
                    break;
                case -1600833221:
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
                case 1403628309:
                {
                    int hashCode = o.super$hashCode();
                    result = new Integer(hashCode);
                    break;
                }
                case 1814730534:
                {
                    // equals is Object's identity test here, so the Boolean is true only when
                    // os[0] is this same instance.
                    boolean equals = o.super$equals(os[0]);
                    result = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    result = o.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/dordalor/im/app/MessageView$ViewHolder$1"));
            }
            return result;
        }
        catch (Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        // The erased cast means the caught throwable propagates with its original type, checked or
        // not.
        throw (T) thrown;
    }

    private String super$toString()
    {
        return super.toString();
    }

    private void super$wait(long p0, int p1) throws InterruptedException
    {
        super.wait(p0, p1);
    }

    private void super$finalize() throws Throwable
    {
        super.finalize();
    }

    private void super$notify()
    {
        super.notify();
    }

    private void super$wait(long p0) throws InterruptedException
    {
        super.wait(p0);
    }

    private void super$notifyAll()
    {
        super.notifyAll();
    }

    /**
     * Object.getClass is final, so this returns the runtime class of the instance.
     */
    private Class super$getClass()
    {
        return super.getClass();
    }

    private void super$wait() throws InterruptedException
    {
        super.wait();
    }

    private int super$hashCode()
    {
        return super.hashCode();
    }

    private boolean super$equals(Object p0)
    {
        return super.equals(p0);
    }

    /**
     * Object.clone throws CloneNotSupportedException here, since this class implements only
     * View.OnClickListener and not Cloneable.
     */
    private Object super$clone() throws CloneNotSupportedException
    {
        return super.clone();
    }
}
