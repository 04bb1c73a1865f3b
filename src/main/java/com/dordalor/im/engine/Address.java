/*
 * Wraps one address string and finds its parts by plain string search: the bare form cuts at the
 * first '/', and the user part cuts at the first '@'. Equality and hashing use the full string,
 * resource included, so two resources of one user are different keys. Maps that need one entry per
 * user key on getBareAddress() instead. The address is parcelled as a single string.
 */
package com.dordalor.im.engine;

import android.os.Parcel;
import android.os.Parcelable;

/** An IM address: user@host, maybe with a /resource. */
public class Address implements Parcelable {
    private final String mAddress;

    public Address(String address) {
        mAddress = address;
    }

    /** The full address, resource included. */
    public String getAddress() {
        return mAddress;
    }

    /** user@host without the resource. */
    public String getBareAddress() {
        return stripResource(mAddress);
    }

    /** The user part, before the @. */
    public String getUser() {
        int at = mAddress.indexOf('@');
        return at < 0 ? getBareAddress() : mAddress.substring(0, at);
    }

    /**
     * Cuts at the first '/', so "a@b/c/d" becomes "a@b"; a string with no slash comes back
     * unchanged. A null address throws.
     */
    public static String stripResource(String address) {
        int slash = address.indexOf('/');
        return slash < 0 ? address : address.substring(0, slash);
    }

    @Override
    public boolean equals(Object other) {
        // The comparison is case-sensitive: "Bob@x" and "bob@x" are unequal.
        return other instanceof Address && mAddress.equals(((Address) other).mAddress);
    }

    @Override
    public int hashCode() {
        return mAddress.hashCode();
    }

    @Override
    public String toString() {
        return mAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAddress);
    }

    public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            // Reads back the one string that writeToParcel wrote, so the two must change together.
            return new Address(source.readString());
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
