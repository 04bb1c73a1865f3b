package com.dordalor.im.app;

import android.database.Cursor;

public class ChatSwitcherContactQueryCallback implements ChatSwitcher.OnQueryCompleteRunnable {
	private final ChatSwitcher chatSwitcher;
	private final int direction;
	private final String contact;
	private final long providerId;
	private final long accountId;

	/**
	 * Arguments come as accountId then providerId, the reverse of the field declarations, matching
	 * navigateTo.
	 */
	public ChatSwitcherContactQueryCallback(ChatSwitcher chatSwitcher, int direction, String contact, long accountId, long providerId) {
		this.chatSwitcher = chatSwitcher;
		this.direction = direction;
		this.contact = contact;
		this.accountId = accountId;
		this.providerId = providerId;
	}

	public void onComplete(Cursor cursor) {
		// A query that gave no cursor switches nowhere. A cursor is closed right after navigating,
		// so navigateTo must not keep it.
		if (cursor != null) {
			chatSwitcher.navigateTo(cursor, direction, contact, accountId, providerId);
			cursor.close();
		}
	}
}
