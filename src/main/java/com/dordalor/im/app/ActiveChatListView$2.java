/*
 * Handles taps on rows of the chat list shown by an ActiveChatListView. onItemClick takes the
 * clicked row's Cursor from the list's adapter and routes on two of its columns: a contact request
 * with a pending subscription starts an activity with NewChatActivity.ACTION_MANAGE_SUBSCRIPTION
 * through the view's mScreen, and every other row goes to the view's startChat. A non-null $change
 * hook takes over each call, and access$super with its super$ wrappers exposes the methods
 * inherited from Object.
 */
package com.dordalor.im.app;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.im.provider.Imps;

public class ActiveChatListView$2 implements AdapterView.OnItemClickListener {
    /**
     * Static, so one assignment governs every instance; while it is null the click logic below
     * runs.
     */
    public static transient volatile IncrementalChange $change;
    /**
     * Enclosing view, used for its mScreen and startChat.
     */
    public final ActiveChatListView this$0;

    public ActiveChatListView$2(ActiveChatListView view) {
        IncrementalChange incrementalChange = $change;
        this.this$0 = view;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/dordalor/im/app/ActiveChatListView$2;Lcom/dordalor/im/app/ActiveChatListView;)V", new Object[]{this, view});
        }
    }

    @Override
    public void onItemClick(AdapterView<?> listView, View v, int position, long id) {
        IncrementalChange incrementalChange = $change;
        // With the hook set the whole handler is delegated and the return skips the local logic;
        // position and id are boxed as Integer and Long.
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onItemClick.(Landroid/widget/AdapterView;Landroid/view/View;IJ)V", new Object[]{this, listView, v, new Integer(position), new Long(id)});
            return;
        }
        // The cast requires a ListView source, and getItem must return a Cursor on the clicked
        // row; other types throw ClassCastException.
        ListView lv = (ListView) listView;
        Cursor cursor = (Cursor) lv.getAdapter().getItem(position);
        // Columns are read by fixed index, 6 as contact type and 7 as subscription status, later 1
        // as provider id and 3 as sender, so the adapter's column order must match.
        int contactType = cursor.getInt(6);
        int subscriptionStatus = cursor.getInt(7);
        // Only a contact request whose subscription is pending opens the subscription screen.
        // Every other row starts a chat.
        if (contactType == Imps.Contacts.TYPE_REQUEST && subscriptionStatus == Imps.Contacts.SUBSCRIPTION_STATUS_SUBSCRIBE_PENDING) {
            long providerId = cursor.getLong(1);
            String from = cursor.getString(3);
            // The URI appends the id passed to onItemClick, not a cursor value; id 42 yields
            // Imps.Contacts.CONTENT_URI followed by /42.
            Intent intent = new Intent(NewChatActivity.ACTION_MANAGE_SUBSCRIPTION, ContentUris.withAppendedId(Imps.Contacts.CONTENT_URI, id));
            // The receiving activity has to read these extras under the same keys, providerId and
            // from.
            intent.putExtra("providerId", providerId);
            intent.putExtra("from", from);
            this.this$0.mScreen.startActivity(intent);
            return;
        }
        // Reached by every other row, including a request whose status is no longer pending.
        this.this$0.startChat(cursor);
    }

    // Lets swapped-in code reach the superclass implementations by method signature.
    public static Object access$super(ActiveChatListView$2 o, String s, Object... os) {
        try {
            Object o1;
            // Only Object's methods appear, since this listener has no other superclass; an
            // unknown hash throws InstantReloadException.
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
                            s, Integer.valueOf(s.hashCode()), "com/dordalor/im/app/ActiveChatListView$2"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The erased cast checks nothing, so the original throwable propagates unchanged.
        throw (T) thrown;
    }

    /**
     * These wrappers let access$super call Object's versions even where this class overrides them.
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
