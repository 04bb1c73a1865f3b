// Stand-in for Smack's link-local (XEP-0174) API, which no package registry serves.
package org.jivesoftware.smack;

/** Told of each chat (stream with a peer) an LLService opens or accepts, and of its end. */
public interface LLChatListener {
    void newChat(LLChat chat);

    void chatInvalidated(LLChat chat);
}
