/*
 * Acts as a query callback that hands the finished cursor to the switcher's adapter, replacing the
 * adapter's current cursor.
 */
package com.dordalor.im.app;

import android.database.Cursor;

public class ChatSwitcherCursorRunnable implements ChatSwitcher.OnQueryCompleteRunnable {
	private final ChatSwitcher chatSwitcher;

	public ChatSwitcherCursorRunnable(ChatSwitcher chatSwitcher) {
		this.chatSwitcher = chatSwitcher;
	}

	public void onComplete(Cursor cursor) {
		chatSwitcher.mSwitcherAdapter.changeCursor(cursor);
	}
}
