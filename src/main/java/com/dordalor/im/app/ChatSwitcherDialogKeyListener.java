/*
 * Acts as a key listener for one switcher row. Pressing D-pad centre or Enter selects that row's
 * stored cursor position through the dialog's chat switcher.
 */
package com.dordalor.im.app;

import android.database.Cursor;
import android.view.KeyEvent;
import android.view.View;

public class ChatSwitcherDialogKeyListener implements View.OnKeyListener {
	private final ChatSwitcher.ChatSwitcherDialog dialog;
	private final Cursor cursor;
	private final int position;

	public ChatSwitcherDialogKeyListener(ChatSwitcher.ChatSwitcherDialog dialog, Cursor cursor, int position) {
		this.dialog = dialog;
		this.cursor = cursor;
		this.position = position;
	}

	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean consumed = false;

		// Only key-down acts. Key-up and every other key return false, so the view keeps handling
		// them.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {

			case KeyEvent.KEYCODE_DPAD_CENTER:
			case KeyEvent.KEYCODE_ENTER: {
				dialog.chatSwitcher.select(cursor, position);
				consumed = true;
			}
			break;
			}
		}

		return consumed;
	}
}
