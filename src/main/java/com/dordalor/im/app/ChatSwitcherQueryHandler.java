/*
 * Runs the switcher's asynchronous contact query. When the query completes, it stores the cursor's
 * column indexes in the switcher, marks the switcher's cursor valid and refreshes the list. It
 * then passes the same cursor to any follow-up callback that was given as the cookie.
 */
package com.dordalor.im.app;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;

import com.dordalor.im.provider.Imps;

public class ChatSwitcherQueryHandler extends AsyncQueryHandler {
	private final ChatSwitcher chatSwitcher;

	public ChatSwitcherQueryHandler(ChatSwitcher chatSwitcher, ContentResolver cr) {
		super(cr);
		this.chatSwitcher = chatSwitcher;
	}

	protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
		// A null cursor skips the index lookup, but the switcher's cursor is still marked valid
		// and the list still refreshed. Each getColumnIndexOrThrow throws IllegalArgumentException
		// if the result lacks that column.
		if (cursor != null) {
			chatSwitcher.mContactIdColumn = cursor.getColumnIndexOrThrow(Imps.Contacts._ID);
			chatSwitcher.mProviderIdColumn = cursor.getColumnIndexOrThrow(Imps.Contacts.PROVIDER);
			chatSwitcher.mAccountIdColumn = cursor.getColumnIndexOrThrow(Imps.Contacts.ACCOUNT);
			chatSwitcher.mUsernameColumn = cursor.getColumnIndexOrThrow(Imps.Contacts.USERNAME);
			chatSwitcher.mNicknameColumn = cursor.getColumnIndexOrThrow(Imps.Contacts.NICKNAME);
			chatSwitcher.mPresenceStatusColumn = cursor.getColumnIndexOrThrow(Imps.Contacts.PRESENCE_STATUS);
			chatSwitcher.mLastUnreadMessageColumn = cursor.getColumnIndexOrThrow(Imps.Chats.LAST_UNREAD_MESSAGE);
			chatSwitcher.mAvatarDataColumn = cursor.getColumnIndexOrThrow(Imps.Contacts.AVATAR_DATA);
			chatSwitcher.mShortcutColumn = cursor.getColumnIndexOrThrow(Imps.Chats.SHORTCUT);
			chatSwitcher.mLastMessageDateColumn = cursor.getColumnIndexOrThrow(Imps.Chats.LAST_MESSAGE_DATE);
			chatSwitcher.mGroupChatColumn = cursor.getColumnIndexOrThrow(Imps.Chats.GROUP_CHAT);
		}
		// The column indexes are stored before updateList runs, and the cookie callback runs only
		// after the list is refreshed.
		chatSwitcher.mCursorValid = true;
		chatSwitcher.updateList();
		// The cookie must be null or an OnQueryCompleteRunnable; any other object makes this cast
		// throw ClassCastException.
		ChatSwitcher.OnQueryCompleteRunnable then = (ChatSwitcher.OnQueryCompleteRunnable) cookie;
		if (then != null) {
			then.onComplete(cursor);
		}
	}

	protected void onUpdateComplete(int token, Object cookie, int result) {
		super.onUpdateComplete(token, cookie, result);
	}
}
