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
		chatSwitcher.navigateTo(cursor, key);
		// Closes the cursor after navigating; a null query result throws here.
		cursor.close();
	}
}
