/*
 * Listens for content changes and, only while the chat switcher is open, asks it to invalidate its
 * list.
 */
package com.dordalor.im.app;

import android.database.ContentObserver;
import android.os.Handler;

public class ChatSwitcherAdapterObserver extends ContentObserver {
	private final ChatSwitcher.SwitcherAdapter adapter;

	public ChatSwitcherAdapterObserver(ChatSwitcher.SwitcherAdapter adapter, Handler handler) {
		super(handler);
		this.adapter = adapter;
	}

	public void onChange(boolean selfChange) {
		// Changes that arrive while the switcher is closed are ignored.
		if (adapter.chatSwitcher.isOpen()) {
			adapter.chatSwitcher.invalidateList();
		}
	}
}
