/*
 * Brings a peer that has appeared on the local network into the contacts as available, keyed by
 * the presence's service name.
 */
package com.dordalor.im.plugin.xmpp;

import com.dordalor.im.engine.Address;
import com.dordalor.im.engine.Contact;
import com.dordalor.im.engine.ContactListManager;
import com.dordalor.im.engine.Presence;

import org.jivesoftware.smack.LLPresence;

/** A peer has come on the local network: it is added to the contacts, or back, as online. */
public class LLXmppConnection$4$2 implements Runnable {
    public final LLXmppConnection$4 this$1;
    public final LLPresence val$presence;

    public LLXmppConnection$4$2(LLXmppConnection$4 this$1, LLPresence presence) {
        this.this$1 = this$1;
        this.val$presence = presence;
    }

    public void run() {
        ContactListManager manager = this.this$1.this$0.getContactListManager();
        Contact contact = manager.getContact(this.val$presence.getServiceName());
        // A new peer becomes a contact in the default list, named by its nickname, and is reported
        // as added rather than as a presence change.
        if (contact == null) {
            contact = new Contact(new Address(this.val$presence.getServiceName()), this.val$presence.getNick());
            contact.setPresence(new Presence(Presence.AVAILABLE, null));
            manager.notifyContactAdded(ContactListManager.DEFAULT_LIST, contact);
        } else {
            // A known peer keeps its contact and its name; only its presence is replaced.
            contact.setPresence(new Presence(Presence.AVAILABLE, null));
            manager.notifyContactsPresenceUpdated(new Contact[] { contact });
        }
    }
}
