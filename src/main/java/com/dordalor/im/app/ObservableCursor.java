/*
 * Keeps a provider query current. The constructor registers a content observer on the given Uri
 * and all Uris below it, and each change notice runs requery(). requery() swaps in a fresh cursor
 * from the subclass's query(), closes the old one and notifies the Observable's observers.
 * RowAdapter always reads whichever cursor is current. close() unregisters the observer, closes
 * the cursor and drops the observers.
 */
package com.dordalor.im.app;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.widget.BaseAdapter;

import java.util.Observable;

/**
 * A query over the provider that is run again whenever the observed data change; its observers
 * hear of each new cursor. Subclasses give the query and run requery() once they are set up.
 */
abstract class ObservableCursor extends Observable {
    private final ContentResolver mResolver;
    /**
     * Handler() binds to the constructing thread's looper, so onChange, and with it requery, runs
     * on that thread.
     */
    private final ContentObserver mObserver = new DataObserver(new Handler());
    private Cursor mCursor;

    ObservableCursor(Context context, Uri observed) {
        mResolver = context.getContentResolver();
        mResolver.registerContentObserver(observed, true, mObserver);
    }

    protected abstract Cursor query(ContentResolver resolver);

    public Cursor getCursor() {
        return mCursor;
    }

    public void close() {
        mResolver.unregisterContentObserver(mObserver);
        mCursor.close();
        deleteObservers();
    }

    void requery() {
        // The new cursor is in place before the old one closes, so getCursor never returns the
        // closed one; on the first call there is nothing to close.
        Cursor old = mCursor;
        mCursor = query(mResolver);
        if (old != null) {
            old.close();
        }
        // Observable.notifyObservers does nothing unless the changed flag is set first.
        setChanged();
        notifyObservers();
    }

    private class DataObserver extends ContentObserver {
        DataObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            requery();
        }
    }

    /** A list of the cursor's rows: each item is the cursor moved to its row, the id its first column. */
    abstract static class RowAdapter extends BaseAdapter {
        private final ObservableCursor mData;

        RowAdapter(ObservableCursor data) {
            mData = data;
        }

        @Override
        public int getCount() {
            return mData.getCursor().getCount();
        }

        @Override
        public Object getItem(int position) {
            Cursor cursor = mData.getCursor();
            cursor.moveToPosition(position);
            return cursor;
        }

        @Override
        public long getItemId(int position) {
            // Column 0 of the subclass's query is taken as the row id.
            return ((Cursor) getItem(position)).getLong(0);
        }
    }
}
