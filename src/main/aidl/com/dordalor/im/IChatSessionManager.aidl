package com.dordalor.im;

import com.dordalor.im.IChatSession;

interface IChatSessionManager {
    /** The chat with that address, started if there is none. */
    IChatSession createChatSession(String address);
    IChatSession getChatSession(String address);
    /** Joins the group chat room "room@server", made if there is none; null when that fails. */
    IChatSession joinGroupChat(String roomAddress);
}
