// Stand-in for Smack's link-local (XEP-0174) API, which no package registry serves.
package org.jivesoftware.smack;

import org.jivesoftware.smack.packet.Message;

/** Told of each message that arrives in an LLChat. */
public interface LLMessageListener {
    void processMessage(LLChat chat, Message message);
}
