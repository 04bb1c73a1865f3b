// Stand-in for Smack's link-local (XEP-0174) API, which no package registry serves.
package org.jivesoftware.smack;

/** Told when a peer appears on the local network or leaves it. */
public interface LLPresenceListener {
    void presenceNew(LLPresence presence);

    void presenceRemove(LLPresence presence);
}
