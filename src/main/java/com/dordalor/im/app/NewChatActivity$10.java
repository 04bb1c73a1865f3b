/*
 * Loads the list of accounts for the action bar spinner through a cursor loader and keeps the
 * activity's account table and spinner adapter in step with it. onCreateLoader builds the query;
 * onLoadFinished copies two ids per row into mAccountIds, hands the cursor to the adapter from
 * access$1700 and attaches a NewChatActivity$10$1 listener that reads those ids by spinner
 * position. onLoaderReset clears both the table and the adapter's cursor. When the static $change
 * hook is set, each callback hands its work to it, and access$super lets the hook reach the Object
 * methods of an instance.
 */
package com.dordalor.im.app;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.actionbarsherlock.app.ActionBar;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.im.provider.Imps;

public class NewChatActivity$10
implements LoaderManager.LoaderCallbacks<Cursor> {
    // Instant Run hook; when set, calls are redirected to the patched code.
    public static transient volatile IncrementalChange $change;
    /**
     * The activity whose mAccountIds, adapter and action bar these callbacks update.
     */
    public final NewChatActivity this$0;

    /**
     * With a hook set, init$args may replace the activity in the argument array before init$body
     * runs; this$0 keeps the argument as passed.
     */
    public NewChatActivity$10(NewChatActivity activity) {
        IncrementalChange change = $change;
        this$0 = activity;
        NewChatActivity patchedActivity;
        if (change != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = activity;
            // The patch may replace the constructor arguments.
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/NewChatActivity;)Ljava/lang/Object;", args);
            patchedActivity = (NewChatActivity) args[1];
        } else {
            patchedActivity = activity;
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/dordalor/im/app/NewChatActivity$10;Lcom/dordalor/im/app/NewChatActivity;)V", new Object[]{this, patchedActivity});
        }
    }

    /**
     * The id and args are not read, so every loader made here runs the same query: rows of the
     * IMPS category that have a non-null account_username, ordered by name ascending, with the
     * projection from ContactListFragment.access$1600().
     */
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        IncrementalChange change = $change;
        if (change != null) {
            return (Loader<Cursor>) change._access$dispatch("onCreateLoader.(ILandroid/os/Bundle;)Landroid/support/v4/content/Loader;", new Object[]{this, new Integer(id), args});
        }
        return new CursorLoader(this$0, Imps.Provider.CONTENT_URI_WITH_ACCOUNT, NewChatActivity.ContactListFragment.access$1600(), "category=? AND account_username NOT NULL", new String[]{Imps.IMPS_CATEGORY}, "name ASC");
    }

    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onLoadFinished.(Landroid/support/v4/content/Loader;Landroid/database/Cursor;)V", new Object[]{this, loader, cursor});
            return;
        }
        // A null or empty cursor clears the ids and the spinner's cursor, as a reset does.
        if (cursor != null && cursor.getCount() > 0) {
            // One table row of two ids per cursor row, so row i matches spinner position i; for 3
            // cursor rows this is a 3 by 2 Long array.
            this$0.mAccountIds = new Long[cursor.getCount()][2];
            cursor.moveToFirst();
            // Column 4 holds the active account id, column 0 the provider id.
            for (int i = 0; i < this$0.mAccountIds.length; ++i) {
                // Reading by column index ties these lines to the projection order from
                // access$1600; reordering that projection would change which ids are stored.
                this$0.mAccountIds[i][0] = cursor.getLong(4);
                this$0.mAccountIds[i][1] = cursor.getLong(0);
                cursor.moveToNext();
            }
            // The loop leaves the cursor past its last row, so it is moved back to the first row
            // before the adapter receives it.
            cursor.moveToFirst();
            NewChatActivity.access$1700(this$0).swapCursor(cursor);
            ActionBar actionBar = NewChatActivity.access$1800(this$0).getActionBar();
            // A new listener is attached on each non-empty load; it reads mAccountIds only when an
            // item is chosen, so it sees the table just built.
            actionBar.setListNavigationCallbacks(NewChatActivity.access$1700(this$0), new NewChatActivity$10$1(this));
            this$0.setSpinnerState();
            return;
        }
        // An empty but non-null cursor is still handed to the adapter; only a null cursor leaves
        // it with none.
        this$0.mAccountIds = null;
        NewChatActivity.access$1700(this$0).swapCursor(cursor);
    }

    /**
     * After a reset the loader's cursor must no longer be used, so the adapter drops it and the id
     * table built from it is discarded too.
     */
    public void onLoaderReset(Loader<Cursor> loader) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onLoaderReset.(Landroid/support/v4/content/Loader;)V", new Object[]{this, loader});
            return;
        }
        this$0.mAccountIds = null;
        NewChatActivity.access$1700(this$0).swapCursor(null);
    }

    /**
     * Calls an Object method on an instance by its signature name for the hook. The name's
     * hashCode picks the case; primitive results are boxed, void ones give null, numeric arguments
     * are read through Number, and an unknown name throws InstantReloadException naming this
     * class.
     */
    public static Object access$super(NewChatActivity$10 instance, String name, Object... args) {
        try {
            Object result;
            switch (name.hashCode()) {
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
                            name, Integer.valueOf(name.hashCode()), "com/dordalor/im/app/NewChatActivity$10"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Any throwable, checked ones included, leaves unchanged through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable is thrown as it is; the
        // declared RuntimeException is never returned.
        throw (T) thrown;
    }

    /**
     * Each super$ helper forwards to the Object implementation through super, giving access$super
     * a private entry to it.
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
