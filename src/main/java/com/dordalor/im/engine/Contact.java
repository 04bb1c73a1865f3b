/*
 * Holds the address that identifies a contact, plus a display name and a presence that can both be
 * changed. A new contact starts with an offline Presence. To parcel, it writes the address, name
 * and presence one after another. The Creator reads them back in the same order by calling the
 * Address and Presence creators directly rather than readParcelable, so no class names go into the
 * parcel and the field order is the whole format.
 */
package com.dordalor.im.engine;

import android.os.Parcel;
import android.os.Parcelable;

/** A contact of the account: its address, its name and its presence. */
public class Contact implements Parcelable {
    private final Address mAddress;
    private String mName;
    private Presence mPresence;

    public Contact(Address address, String name) {
        mAddress = address;
        mName = name;
        // Set here so that writeToParcel has a presence to write before any presence is known.
        mPresence = new Presence();
    }

    public Address getAddress() {
        return mAddress;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public Presence getPresence() {
        return mPresence;
    }

    public void setPresence(Presence presence) {
        mPresence = presence;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        mAddress.writeToParcel(dest, flags);
        dest.writeString(mName);
        mPresence.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel source) {
            // The address is read first and then the name, matching the order of writeToParcel;
            // the presence comes last.
            Contact contact = new Contact(Address.CREATOR.createFromParcel(source), source.readString());
            contact.setPresence(Presence.CREATOR.createFromParcel(source));
            return contact;
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
