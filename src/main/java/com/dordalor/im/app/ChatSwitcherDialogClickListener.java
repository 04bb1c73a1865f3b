/*
 * Acts as a click listener bound to one cursor and row position. A click selects that row through
 * the dialog's chat switcher.
 */
package com.dordalor.im.app;

import android.database.Cursor;
import android.view.View;

public class ChatSwitcherDialogClickListener implements View.OnClickListener {
	private final ChatSwitcher.ChatSwitcherDialog dialog;
	private final Cursor cursor;
	private final int position;

	public ChatSwitcherDialogClickListener(ChatSwitcher.ChatSwitcherDialog dialog, Cursor cursor, int position) {
		this.dialog = dialog;
		this.cursor = cursor;
		this.position = position;
	}

	public void onClick(View v) {
		// Passes the position stored at construction, not whatever row the cursor currently points
		// at.
		dialog.chatSwitcher.select(cursor, position);
	}
}
