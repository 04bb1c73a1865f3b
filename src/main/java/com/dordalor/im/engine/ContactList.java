/*
 * Holds one named group of contacts, keyed by bare address and kept in insertion order. Lookups
 * strip the resource from the given address, so "bob@x/phone" finds bob@x. Only package code such
 * as ContactListManager adds or removes contacts. getContacts hands out a snapshot copy, so
 * callers can iterate over it while the list changes.
 */
package com.dordalor.im.engine;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** A named list of contacts (an XMPP roster group). */
public class ContactList {
    private final String mName;
    private final Map<String, Contact> mContacts = new LinkedHashMap<String, Contact>();

    public ContactList(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public synchronized Collection<Contact> getContacts() {
        return new ArrayList<Contact>(mContacts.values());
    }

    public synchronized Contact getContact(String address) {
        return mContacts.get(Address.stripResource(address));
    }

    synchronized void put(Contact contact) {
        // A contact with the same bare address replaces the old entry and keeps the old entry's
        // position.
        mContacts.put(contact.getAddress().getBareAddress(), contact);
    }

    synchronized Contact remove(String address) {
        return mContacts.remove(Address.stripResource(address));
    }
}
