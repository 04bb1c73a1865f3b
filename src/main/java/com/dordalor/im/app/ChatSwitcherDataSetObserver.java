/*
 * Calls updateList whenever the observed data set changes or is invalidated, but only while the
 * switcher is open. Each callback logs before updating.
 */
package com.dordalor.im.app;

import android.database.DataSetObserver;

public class ChatSwitcherDataSetObserver extends DataSetObserver {
	private final ChatSwitcher chatSwitcher;

	public ChatSwitcherDataSetObserver(ChatSwitcher chatSwitcher) {
		this.chatSwitcher = chatSwitcher;
	}

	public void onChanged() {
		super.onChanged();
		if (chatSwitcher.isOpen()) {
			chatSwitcher.log("Observer.onChanged: update");
			chatSwitcher.updateList();
		}
	}

	public void onInvalidated() {
		super.onInvalidated();
		if (chatSwitcher.isOpen()) {
			chatSwitcher.log("Observer.onInvalidated: update");
			chatSwitcher.updateList();
		}
	}
}
