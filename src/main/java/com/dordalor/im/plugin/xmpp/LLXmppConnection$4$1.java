/*
 * Marks a peer that has left the local network as offline. The contact is looked up by the
 * presence's service name, given a new default Presence, and the listeners hear of the change; a
 * peer that is not among the contacts is ignored.
 */
package com.dordalor.im.plugin.xmpp;

import com.dordalor.im.engine.Contact;
import com.dordalor.im.engine.ContactListManager;
import com.dordalor.im.engine.Presence;

import org.jivesoftware.smack.LLPresence;

/** A peer has left the local network: its contact goes offline. */
public class LLXmppConnection$4$1 implements Runnable {
    public final LLXmppConnection$4 this$1;
    public final LLPresence val$presence;

    public LLXmppConnection$4$1(LLXmppConnection$4 this$1, LLPresence presence) {
        this.this$1 = this$1;
        this.val$presence = presence;
    }

    public void run() {
        ContactListManager manager = this.this$1.this$0.getContactListManager();
        Contact contact = manager.getContact(this.val$presence.getServiceName());
        if (contact != null) {
            // This class uses the no-argument Presence as its offline value.
            contact.setPresence(new Presence());
            manager.notifyContactsPresenceUpdated(new Contact[] { contact });
        }
    }
}
