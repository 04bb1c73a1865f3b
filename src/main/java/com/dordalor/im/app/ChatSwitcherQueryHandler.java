package com.dordalor.im.app;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;

public class ChatSwitcherQueryHandler extends AsyncQueryHandler {
	private final ChatSwitcher chatSwitcher;

	public ChatSwitcherQueryHandler(ChatSwitcher chatSwitcher, ContentResolver cr) {
		super(cr);
		this.chatSwitcher = chatSwitcher;
	}

	protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
		// Column indexes are cached only for a non-null cursor; getColumnIndexOrThrow throws
		// IllegalArgumentException if a named column is missing.
		if (cursor != null) {
			chatSwitcher.mContactIdColumn = cursor.getColumnIndexOrThrow("_id");
			chatSwitcher.mProviderIdColumn = cursor.getColumnIndexOrThrow("provider");
			chatSwitcher.mAccountIdColumn = cursor.getColumnIndexOrThrow("account");
			chatSwitcher.mUsernameColumn = cursor.getColumnIndexOrThrow("username");
			chatSwitcher.mNicknameColumn = cursor.getColumnIndexOrThrow("nickname");
			chatSwitcher.mPresenceStatusColumn = cursor.getColumnIndexOrThrow("mode");
			chatSwitcher.mLastUnreadMessageColumn = cursor.getColumnIndexOrThrow("last_unread_message");
			chatSwitcher.mAvatarDataColumn = cursor.getColumnIndexOrThrow("avatars_data");
			chatSwitcher.mShortcutColumn = cursor.getColumnIndexOrThrow("shortcut");
			chatSwitcher.mLastChatColumn = cursor.getColumnIndexOrThrow("last_message_date");
			chatSwitcher.mGroupChatColumn = cursor.getColumnIndexOrThrow("groupchat");
		}
		// The cursor is marked valid and the list refreshed even when the query returned null.
		chatSwitcher.mCursorValid = true;
		chatSwitcher.updateList();
		// The cookie must be an OnQueryCompleteRunnable or null; any other object fails this cast.
		ChatSwitcher.OnQueryCompleteRunnable r = (ChatSwitcher.OnQueryCompleteRunnable) cookie;
		if (r != null) {
			r.onComplete(cursor);
		}
	}

	protected void onUpdateComplete(int token, Object cookie, int result) {
		super.onUpdateComplete(token, cookie, result);
	}
}
