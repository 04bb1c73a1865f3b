/*
 * An immutable pair of a status code and an optional text. It is replaced whole through
 * Contact.setPresence rather than edited. The no-argument form is OFFLINE with no text, which is
 * the state a new Contact starts in. It is parcelled as the int and then the string, and read back
 * in the same order.
 */
package com.dordalor.im.engine;

import android.os.Parcel;
import android.os.Parcelable;

/** A user's presence: a status code (the plug-in's PresenceMapping codes) and a status text. */
public class Presence implements Parcelable {
    public static final int OFFLINE = 0;
    public static final int AWAY = 1;
    public static final int DO_NOT_DISTURB = 2;
    /**
     * isOnline treats every code other than OFFLINE (0) as online, so AWAY and DO_NOT_DISTURB both
     * count as online.
     */
    public static final int AVAILABLE = 4;

    private final int mStatus;
    private final String mStatusText;

    public Presence(int status, String statusText) {
        mStatus = status;
        mStatusText = statusText;
    }

    public Presence() {
        this(OFFLINE, null);
    }

    public int getStatus() {
        return mStatus;
    }

    public String getStatusText() {
        return mStatusText;
    }

    public boolean isOnline() {
        // Any code not listed above also counts as online.
        return mStatus != OFFLINE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mStatus);
        dest.writeString(mStatusText);
    }

    public static final Parcelable.Creator<Presence> CREATOR = new Parcelable.Creator<Presence>() {
        @Override
        public Presence createFromParcel(Parcel source) {
            return new Presence(source.readInt(), source.readString());
        }

        @Override
        public Presence[] newArray(int size) {
            return new Presence[size];
        }
    };
}
