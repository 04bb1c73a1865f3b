/*
 * Sits between the engine's ContactListManager and the screens. Screen requests are passed on as
 * asynchronous engine calls with the resource stripped, and the method returns at once with 0 or
 * CONTACT_NOT_FOUND. The engine's ContactListListener callbacks rewrite the account's
 * Imps.Contacts rows and then relay the event to the registered listeners. A subscription request
 * is stored as a request-type contact with an open chat; approving or declining it changes that
 * row and deletes the chat. The constructor registers with the engine and close undoes it.
 */
package com.dordalor.im.service;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.dordalor.im.IContactList;
import com.dordalor.im.IContactListListener;
import com.dordalor.im.IContactListManager;
import com.dordalor.im.ISubscriptionListener;
import com.dordalor.im.engine.Address;
import com.dordalor.im.engine.Contact;
import com.dordalor.im.engine.ContactList;
import com.dordalor.im.engine.ContactListListener;
import com.dordalor.im.engine.ContactListManager;
import com.dordalor.im.engine.ImErrorInfo;
import com.dordalor.im.engine.SubscriptionRequestListener;
import com.dordalor.im.provider.Imps;

/** The service's side of a connection's contact lists: keeps Imps.Contacts up to date and tells the screens. */
public class ContactListManagerAdapter extends IContactListManager.Stub
        implements ContactListListener, SubscriptionRequestListener {
    private final ContentResolver mResolver;
    private final ContactListManager mManager;
    private final long mProviderId;
    private final long mAccountId;
    /**
     * Screens listening for contact-list events; subscription events go to the separate set below.
     */
    private final RemoteListeners<IContactListListener> mListeners = new RemoteListeners<IContactListListener>();
    private final RemoteListeners<ISubscriptionListener> mSubscriptionListeners =
            new RemoteListeners<ISubscriptionListener>();

    /** The selection of an address's row in Imps.Contacts or Imps.Chats. */
    private static final String BY_ADDRESS = Imps.Contacts.ACCOUNT + "=? AND " + Imps.Contacts.USERNAME + "=?";

    ContactListManagerAdapter(Context context, ContactListManager manager, long providerId, long accountId) {
        mResolver = context.getContentResolver();
        mManager = manager;
        mProviderId = providerId;
        mAccountId = accountId;
        manager.addContactListListener(this);
        manager.addSubscriptionRequestListener(this);
    }

    void close() {
        mManager.removeContactListListener(this);
        mManager.removeSubscriptionRequestListener(this);
    }

    @Override
    public int addContact(String address) {
        mManager.addContactAsync(Address.stripResource(address));
        // 0 only means the request was passed on, not that the contact was added.
        return 0;
    }

    @Override
    public int removeContact(String address) {
        // The lookup uses the address as given, while the engine call below gets it with the
        // resource stripped.
        if (mManager.getContact(address) == null) {
            return ImErrorInfo.CONTACT_NOT_FOUND;
        }
        mManager.removeContactAsync(Address.stripResource(address));
        return 0;
    }

    @Override
    public int blockContact(String address) {
        if (mManager.getContact(address) == null) {
            return ImErrorInfo.CONTACT_NOT_FOUND;
        }
        mManager.blockContactAsync(Address.stripResource(address), true);
        return 0;
    }

    @Override
    public int unBlockContact(String address) {
        // Unlike blockContact, there is no check that the contact exists.
        mManager.blockContactAsync(Address.stripResource(address), false);
        return 0;
    }

    @Override
    public boolean isBlocked(String address) {
        // The address is passed on as given, without stripping the resource.
        return mManager.isBlocked(address);
    }

    @Override
    public int setContactName(String address, String name) {
        if (mManager.getContact(address) == null) {
            return ImErrorInfo.CONTACT_NOT_FOUND;
        }
        mManager.setContactNameAsync(Address.stripResource(address), name);
        return 0;
    }

    @Override
    public void approveSubscription(String address) {
        // The local rows follow the engine call: the request row becomes a normal contact with
        // status 0, and the chat opened for the request is deleted.
        mManager.approveSubscriptionRequest(Address.stripResource(address));
        ContentValues contact = new ContentValues();
        contact.put(Imps.Contacts.TYPE, Imps.Contacts.TYPE_NORMAL);
        contact.put(Imps.Contacts.SUBSCRIPTION_STATUS, 0);
        mResolver.update(Imps.Contacts.CONTENT_URI, contact, BY_ADDRESS, args(address));
        mResolver.delete(Imps.Chats.CONTENT_URI, BY_ADDRESS, args(address));
    }

    @Override
    public void declineSubscription(String address) {
        mManager.declineSubscriptionRequest(Address.stripResource(address));
        // The contact row is deleted only while it is still a request, so a contact that is
        // already in the list keeps its row.
        mResolver.delete(Imps.Contacts.CONTENT_URI, BY_ADDRESS + " AND " + Imps.Contacts.TYPE + "=?",
                new String[] { String.valueOf(mAccountId), Address.stripResource(address),
                    String.valueOf(Imps.Contacts.TYPE_REQUEST) });
        mResolver.delete(Imps.Chats.CONTENT_URI, BY_ADDRESS, args(address));
    }

    private String[] args(String address) {
        return new String[] { String.valueOf(mAccountId), Address.stripResource(address) };
    }

    @Override
    public void registerContactListListener(IContactListListener listener) {
        mListeners.register(listener);
    }

    @Override
    public void unregisterContactListListener(IContactListListener listener) {
        mListeners.unregister(listener);
    }

    @Override
    public void registerSubscriptionListener(ISubscriptionListener listener) {
        mSubscriptionListeners.register(listener);
    }

    @Override
    public void unregisterSubscriptionListener(ISubscriptionListener listener) {
        mSubscriptionListeners.unregister(listener);
    }

    @Override
    public void onAllContactListsLoaded() {
        // A full reload: every contact row of the account is deleted and rebuilt from the engine's
        // lists; a contact in two lists ends with the CONTACTLIST of the last list visited,
        // because store updates an existing row.
        mResolver.delete(Imps.Contacts.CONTENT_URI, Imps.Contacts.ACCOUNT + "=?", new String[] { String.valueOf(mAccountId) });
        for (ContactList list : mManager.getContactLists()) {
            for (Contact contact : list.getContacts()) {
                store(list, contact);
            }
        }
        mListeners.send(listener -> listener.onAllContactListsLoaded());
    }

    @Override
    public void onContactChange(int type, ContactList list, Contact contact) {
        // A removal deletes by bare address whatever the list; any other change rewrites the row,
        // but only when a list is given.
        if (type == LIST_CONTACT_REMOVED) {
            mResolver.delete(Imps.Contacts.CONTENT_URI, Imps.Contacts.ACCOUNT + "=? AND " + Imps.Contacts.USERNAME + "=?",
                    new String[] { String.valueOf(mAccountId), contact.getAddress().getBareAddress() });
        } else if (list != null) {
            store(list, contact);
        }
        // Listeners get a new adapter that holds only the list's name, or null when there is no
        // list.
        IContactList remoteList = list == null ? null : new ContactListAdapter(list.getName());
        mListeners.send(listener -> listener.onContactChange(type, remoteList, contact));
    }

    @Override
    public void onContactsPresenceUpdate(Contact[] contacts) {
        // Only the presence columns change; a contact without a row updates nothing.
        for (Contact contact : contacts) {
            ContentValues values = new ContentValues();
            values.put(Imps.Contacts.PRESENCE_STATUS, contact.getPresence().getStatus());
            values.put(Imps.Contacts.PRESENCE_CUSTOM_STATUS, contact.getPresence().getStatusText());
            mResolver.update(Imps.Contacts.CONTENT_URI, values, Imps.Contacts.ACCOUNT + "=? AND " + Imps.Contacts.USERNAME + "=?",
                    new String[] { String.valueOf(mAccountId), contact.getAddress().getBareAddress() });
        }
        mListeners.send(listener -> listener.onContactsPresenceUpdate(contacts));
    }

    @Override
    public void onContactError(int errorType, ImErrorInfo error, String listName, Contact contact) {
        mListeners.send(listener -> listener.onContactError(errorType, error, listName, contact));
    }

    @Override
    public void onSubScriptionRequest(Contact from) {
        ContentValues request = new ContentValues();
        request.put(Imps.Contacts.TYPE, Imps.Contacts.TYPE_REQUEST);
        request.put(Imps.Contacts.SUBSCRIPTION_STATUS, Imps.Contacts.SUBSCRIPTION_STATUS_SUBSCRIBE_PENDING);
        // Turns the sender's contact row into a pending request, making the row if needed, and
        // lists a chat for the sender unless one is already listed.
        ChatSessionManagerAdapter.openChat(mResolver, mProviderId, mAccountId, from.getAddress().getBareAddress(),
                request, false);
        mSubscriptionListeners.send(listener -> listener.onSubScriptionRequest(from, mProviderId, mAccountId));
    }

    @Override
    public void onSubscriptionApproved(String address) {
        // Only the address is known here, so the Contact uses the address as its name too.
        Contact contact = new Contact(new Address(address), address);
        mSubscriptionListeners.send(listener -> listener.onSubscriptionApproved(contact, mProviderId, mAccountId));
    }

    @Override
    public void onSubscriptionDeclined(String address) {
        Contact contact = new Contact(new Address(address), address);
        mSubscriptionListeners.send(listener -> listener.onSubscriptionDeclined(contact, mProviderId, mAccountId));
    }


    /** Inserts or updates the contact's row. */
    private void store(ContactList list, Contact contact) {
        ContentValues values = new ContentValues();
        values.put(Imps.Contacts.NICKNAME, contact.getName());
        values.put(Imps.Contacts.CONTACTLIST, list.getName());
        // The blocked flag is read from the manager at the time of storing.
        values.put(Imps.Contacts.BLOCKED, mManager.isBlocked(contact.getAddress().getBareAddress()) ? 1 : 0);
        values.put(Imps.Contacts.PRESENCE_STATUS, contact.getPresence().getStatus());
        values.put(Imps.Contacts.PRESENCE_CUSTOM_STATUS, contact.getPresence().getStatusText());
        String[] args = { String.valueOf(mAccountId), contact.getAddress().getBareAddress() };
        // Update first, as in openChat; the identifying columns are added only when nothing
        // matched and a row is inserted.
        if (mResolver.update(Imps.Contacts.CONTENT_URI, values,
                Imps.Contacts.ACCOUNT + "=? AND " + Imps.Contacts.USERNAME + "=?", args) == 0) {
            values.put(Imps.Contacts.ACCOUNT, mAccountId);
            values.put(Imps.Contacts.PROVIDER, mProviderId);
            values.put(Imps.Contacts.USERNAME, contact.getAddress().getBareAddress());
            mResolver.insert(Imps.Contacts.CONTENT_URI, values);
        }
    }

    /** A contact list as the screens see it. */
    private static class ContactListAdapter extends IContactList.Stub {
        private final String mName;

        ContactListAdapter(String name) {
            mName = name;
        }

        @Override
        public String getName() {
            return mName;
        }
    }
}
