/*
 * Refreshes the displayed times once a minute while the switcher is open and its activity isn't
 * finishing, reposting itself on the switcher's handler.
 */
package com.dordalor.im.app;

import android.text.format.DateUtils;

public class ChatSwitcherTimeUpdater implements Runnable {
	private final ChatSwitcher chatSwitcher;

	public ChatSwitcherTimeUpdater(ChatSwitcher chatSwitcher) {
		this.chatSwitcher = chatSwitcher;
	}

	public void run() {
		if (!chatSwitcher.getActivity().isFinishing() && chatSwitcher.isOpen()) {
			// The view may be absent, but the one-minute repost still happens.
			if (chatSwitcher.mAdapterView != null) {
				chatSwitcher.mAdapterView.updateTimes();
			}
			chatSwitcher.mHandler.postDelayed(this, DateUtils.MINUTE_IN_MILLIS);
		}
	}
}
