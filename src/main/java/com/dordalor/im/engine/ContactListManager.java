/*
 * Holds the contact lists of one connection in a LinkedHashMap keyed by list name, plus a set of
 * blocked bare addresses, all guarded by this object's monitor. A plug-in subclass sends requests
 * through the abstract methods. When the server answers, it calls the notify... methods, which
 * update the local state under the lock and then tell the listeners outside it. There are two
 * listener sets, one for contact-list events and one for subscription requests; both are
 * copy-on-write, so callbacks can register or unregister while a notification runs. Nothing local
 * changes until a notify call arrives.
 */
package com.dordalor.im.engine;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The contacts of one connection, in named lists, with their presence and block state. The plug-in
 * does the protocol work (the abstract methods) and reports what the server says (notify...).
 */
public abstract class ContactListManager {
    public static final String DEFAULT_LIST = "Buddies";

    private final Map<String, ContactList> mLists = new LinkedHashMap<String, ContactList>();
    /**
     * Holds bare addresses. isBlocked strips the resource before checking, so "bob@x/phone" counts
     * as blocked when "bob@x" is in the set.
     */
    private final Set<String> mBlocked = new HashSet<String>();
    private final List<ContactListListener> mListeners = new CopyOnWriteArrayList<ContactListListener>();
    private final List<SubscriptionRequestListener> mSubscriptionListeners =
            new CopyOnWriteArrayList<SubscriptionRequestListener>();

    public void addContactListListener(ContactListListener listener) {
        mListeners.add(listener);
    }

    public void removeContactListListener(ContactListListener listener) {
        mListeners.remove(listener);
    }

    public void addSubscriptionRequestListener(SubscriptionRequestListener listener) {
        mSubscriptionListeners.add(listener);
    }

    public void removeSubscriptionRequestListener(SubscriptionRequestListener listener) {
        mSubscriptionListeners.remove(listener);
    }

    public synchronized Collection<ContactList> getContactLists() {
        return new ArrayList<ContactList>(mLists.values());
    }

    /** The contact with that address, in any list, or null. */
    public synchronized Contact getContact(String address) {
        // Lists are searched in insertion order and the first match wins; notifyContactAdded keeps
        // each contact in a single list.
        for (ContactList list : mLists.values()) {
            Contact contact = list.getContact(address);
            if (contact != null) {
                return contact;
            }
        }
        return null;
    }

    /**
     * Returns null when the contact is in no list; the notify methods below pass that null on to
     * listeners.
     */
    public synchronized ContactList getContactList(Contact contact) {
        for (ContactList list : mLists.values()) {
            if (list.getContact(contact.getAddress().getBareAddress()) != null) {
                return list;
            }
        }
        return null;
    }

    public synchronized boolean isBlocked(String address) {
        return mBlocked.contains(Address.stripResource(address));
    }

    /** Asks the contact for a subscription and adds it to the roster. */
    public abstract void addContactAsync(String address);

    public abstract void removeContactAsync(String address);

    /** Blocks (true) or unblocks (false) the contact on the server. */
    public abstract void blockContactAsync(String address, boolean block);

    public abstract void setContactNameAsync(String address, String name);

    public abstract void approveSubscriptionRequest(String address);

    public abstract void declineSubscriptionRequest(String address);

    /** The server's whole roster: replaces the lists. */
    public void notifyContactListsLoaded(Map<String, List<Contact>> lists, Collection<String> blocked) {
        // The whole replacement happens under the lock, so the synchronized readers see either the
        // old roster or the new one, never one that is half built.
        synchronized (this) {
            // Clearing first drops any list the server no longer reports, including lists created
            // earlier by notifyContactAdded.
            mLists.clear();
            for (Map.Entry<String, List<Contact>> entry : lists.entrySet()) {
                ContactList list = new ContactList(entry.getKey());
                for (Contact contact : entry.getValue()) {
                    // Within one list, a later contact with the same bare address replaces an
                    // earlier one.
                    list.put(contact);
                }
                mLists.put(entry.getKey(), list);
            }
            mBlocked.clear();
            // The entries are stored as given, so only bare addresses passed in here will match
            // the stripped lookup in isBlocked.
            mBlocked.addAll(blocked);
        }
        // Listeners get only the loaded signal, not one event per contact, and are called after
        // the lock is released.
        for (ContactListListener listener : mListeners) {
            listener.onAllContactListsLoaded();
        }
    }

    /** A contact added to (or moved into) a list, or changed where it is. */
    public void notifyContactAdded(String listName, Contact contact) {
        ContactList list;
        synchronized (this) {
            // Removing the contact from every list first moves it rather than copying it: adding
            // bob@x to "Work" while he is in "Friends" leaves him only in "Work".
            for (ContactList other : mLists.values()) {
                other.remove(contact.getAddress().getBareAddress());
            }
            list = mLists.get(listName);
            // An unknown list name creates that list, so a group can appear without a full roster
            // reload.
            if (list == null) {
                list = new ContactList(listName);
                mLists.put(listName, list);
            }
            list.put(contact);
        }
        // The event is LIST_CONTACT_ADDED for a move as well as for a new contact.
        notifyContactChange(ContactListListener.LIST_CONTACT_ADDED, list, contact);
    }

    public void notifyContactRemoved(Contact contact) {
        // A contact that is in no list is ignored, and no event is sent.
        ContactList list = getContactList(contact);
        if (list == null) {
            return;
        }
        // ContactList's own lock covers the removal; a list left empty stays in the map.
        list.remove(contact.getAddress().getBareAddress());
        notifyContactChange(ContactListListener.LIST_CONTACT_REMOVED, list, contact);
    }

    /** A contact's name changed. */
    public void notifyContactChanged(Contact contact) {
        // The list passed on is null if the contact is in no list.
        notifyContactChange(ContactListListener.CONTACT_CHANGED, getContactList(contact), contact);
    }

    public void notifyBlocked(Contact contact, boolean blocked) {
        synchronized (this) {
            if (blocked) {
                // Blocking changes only the set; the contact stays in its list.
                mBlocked.add(contact.getAddress().getBareAddress());
            } else {
                mBlocked.remove(contact.getAddress().getBareAddress());
            }
        }
        // The list found here is null for a blocked address that is not on the roster.
        notifyContactChange(blocked ? ContactListListener.CONTACT_BLOCKED : ContactListListener.CONTACT_UNBLOCKED,
                getContactList(contact), contact);
    }

    public void notifyContactsPresenceUpdated(Contact[] contacts) {
        // Nothing is stored here; listeners receive the caller's array as given.
        for (ContactListListener listener : mListeners) {
            listener.onContactsPresenceUpdate(contacts);
        }
    }

    public void notifyContactError(int errorType, ImErrorInfo error, Contact contact) {
        // A null contact gives a null list name; otherwise the name is that of the list holding
        // the contact, or null if no list holds it.
        ContactList list = contact == null ? null : getContactList(contact);
        for (ContactListListener listener : mListeners) {
            listener.onContactError(errorType, error, list == null ? null : list.getName(), contact);
        }
    }

    public void notifySubscriptionRequest(Contact from) {
        for (SubscriptionRequestListener listener : mSubscriptionListeners) {
            listener.onSubScriptionRequest(from);
        }
    }

    public void notifySubscriptionApproved(String address) {
        for (SubscriptionRequestListener listener : mSubscriptionListeners) {
            listener.onSubscriptionApproved(address);
        }
    }

    public void notifySubscriptionDeclined(String address) {
        for (SubscriptionRequestListener listener : mSubscriptionListeners) {
            listener.onSubscriptionDeclined(address);
        }
    }

    /**
     * Shared by all the contact events; every caller reaches it with the manager lock already
     * released.
     */
    private void notifyContactChange(int type, ContactList list, Contact contact) {
        for (ContactListListener listener : mListeners) {
            listener.onContactChange(type, list, contact);
        }
    }
}
