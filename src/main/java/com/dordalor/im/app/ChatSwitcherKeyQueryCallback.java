package com.dordalor.im.app;

import android.database.Cursor;

public class ChatSwitcherKeyQueryCallback implements ChatSwitcher.OnQueryCompleteRunnable {
	private final ChatSwitcher chatSwitcher;
	private final int key;

	public ChatSwitcherKeyQueryCallback(ChatSwitcher chatSwitcher, int key) {
		this.chatSwitcher = chatSwitcher;
		this.key = key;
	}

	public void onComplete(Cursor cursor) {
		// A query that gave no cursor switches nowhere; a cursor is closed after navigating.
		if (cursor != null) {
			chatSwitcher.navigateTo(cursor, key);
			cursor.close();
		}
	}
}
