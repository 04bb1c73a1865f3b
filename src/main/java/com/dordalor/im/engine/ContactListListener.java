/*
 * Event codes passed as onContactChange's type. ContactListManager picks one for each change, and
 * it can pass a null list when the contact is in no list.
 */
package com.dordalor.im.engine;

/** Told of changes to the contact lists of a connection. */
public interface ContactListListener {
    int LIST_CONTACT_ADDED = 1;
    int LIST_CONTACT_REMOVED = 2;
    int CONTACT_CHANGED = 3;
    int CONTACT_BLOCKED = 4;
    int CONTACT_UNBLOCKED = 5;

    void onContactChange(int type, ContactList list, Contact contact);

    void onAllContactListsLoaded();

    void onContactsPresenceUpdate(Contact[] contacts);

    void onContactError(int errorType, ImErrorInfo error, String listName, Contact contact);
}
