/*
 * Keeps a ListView of chats for one IImConnection at a time. setConnection is the switch point: it
 * unregisters from the old connection and closes the old ChatListAdapter. It then registers with
 * the new connection and wraps a fresh ChatListAdapter, with requests included, in a
 * ListTreeAdapter. Row clicks go through ActiveChatListView$2 and startChat to the hosting
 * NewChatActivity. SavedState carries the first visible position across recreation.
 */
package com.dordalor.im.app;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dordalor.im.IImConnection;
import com.dordalor.im.util.LogCleaner;

/**
 * The open chats of the connection's account and the contact requests that wait, in the side menu;
 * a tap opens the chat or answers the request. Its scroll position outlives the screen.
 */
public class ActiveChatListView extends LinearLayout {
    Activity mScreen;
    private ListView mList;
    private IImConnection mConn;
    private ChatListAdapter mChats;
    private final ActiveChatListView$1 mConnectionListener;

    public ActiveChatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view must be inflated in an Activity, and startChat also needs that Activity to be a
        // NewChatActivity; otherwise the casts throw ClassCastException.
        mScreen = (Activity) context;
        // The Handler binds to the looper of the thread that constructs the view.
        mConnectionListener = new ActiveChatListView$1(this, new Handler());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mList = (ListView) findViewById(R.id.active_chat_list);
        mList.setOnItemClickListener(new ActiveChatListView$2(this));
    }

    /** Shows the chats of the connection's account; null shows none. */
    public void setConnection(IImConnection conn) {
        try {
            if (mConn != null) {
                // Unregistering first means the old connection stops calling into this view.
                mConn.unregisterConnectionListener(mConnectionListener);
            }
            if (mChats != null) {
                // The list is detached before close(), so it no longer reads from the closed
                // adapter.
                mList.setAdapter(null);
                mChats.close();
                mChats = null;
            }
            mConn = conn;
            if (conn != null) {
                conn.registerConnectionListener(mConnectionListener);
                // Passing false leaves contact requests in the list alongside the chats.
                mChats = new ChatListAdapter(mScreen, conn.getAccountId(), false);
                mList.setAdapter(new ChatListAdapter.ListTreeAdapter(mScreen, mChats));
            }
        } catch (RemoteException e) {
            // A remote failure is only logged; any steps that ran before it stay in effect.
            LogCleaner.error("GB.ImApp", "remote error", e);
        }
    }

    /** Opens the chat of the row. */
    void startChat(Cursor cursor) {
        ((NewChatActivity) mScreen).showChat(cursor.getLong(0));
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        // Only the first visible position is saved, not the pixel offset within that row.
        state.mFirstPosition = mList.getFirstVisiblePosition();
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        // Scrolls the saved row to the top; for example, a saved 12 brings row 12 back into view.
        // This needs onFinishInflate to have set mList.
        mList.setSelection(saved.mFirstPosition);
    }

    /** The first chat in view. */
    static class SavedState extends BaseSavedState {
        /**
         * Android rebuilds SavedState from a Parcel through this creator, which is
         * ActiveChatListView$SavedState$1.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new ActiveChatListView$SavedState$1();
        int mFirstPosition;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in, ClassLoader loader) {
            super(in);
            // The int is read after the superclass's data, in the same order that writeToParcel
            // writes it.
            mFirstPosition = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(mFirstPosition);
        }
    }
}
