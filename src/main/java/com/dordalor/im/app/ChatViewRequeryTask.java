/*
 * Refreshes the chat view's cursor, then updates the chat only when the requery succeeds and the
 * cursor has a first row.
 */
package com.dordalor.im.app;

class ChatViewRequeryTask implements Runnable {

    private final ChatView chatView;

    ChatViewRequeryTask(ChatView chatView) {
        this.chatView = chatView;
    }

    public void run() {
        if (chatView.mCursor != null && chatView.mCursor.requery()) {
            if (chatView.mCursor.moveToFirst()) {
                chatView.updateChat();
            }
        }
    }
}
