// Stand-in for Smack's link-local (XEP-0174) API, which no package registry serves.
package org.jivesoftware.smack;

import org.jivesoftware.smack.packet.Message;

/** Told when an LLService closes, is renamed, or gets a message from a peer it does not know. */
public interface LLServiceStateListener {
    void serviceNameChanged(String newName, String oldName);

    void serviceClosed();

    void serviceClosedOnError(Exception e);

    void unknownOriginMessage(Message message);
}
