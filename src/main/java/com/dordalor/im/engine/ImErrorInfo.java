/*
 * Carries an int code and a text from the engine to the screens, crossing the service boundary as
 * a Parcelable. The negative constants are the codes defined here, but the constructor accepts any
 * int, so a plug-in may pass other codes. toString joins the two parts: code -1 with "timeout"
 * gives "-1 - timeout".
 */
package com.dordalor.im.engine;

import android.os.Parcel;
import android.os.Parcelable;

/** An error code and its description, handed from the connection to the screens. */
public class ImErrorInfo implements Parcelable {
    public static final int NETWORK_ERROR = -1;
    public static final int INVALID_USERNAME = -2;
    public static final int ILLEGAL_SERVER_RESPONSE = -3;
    public static final int CONTACT_NOT_FOUND = -4;

    private final int mCode;
    private final String mDescription;

    public ImErrorInfo(int code, String description) {
        mCode = code;
        mDescription = description;
    }

    public int getCode() {
        return mCode;
    }

    public String getDescription() {
        return mDescription;
    }

    @Override
    public String toString() {
        return mCode + " - " + mDescription;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the code and then the description; the Creator reads them in the same order, so
        // both must change together.
        dest.writeInt(mCode);
        dest.writeString(mDescription);
    }

    public static final Parcelable.Creator<ImErrorInfo> CREATOR = new Creator();

    private static class Creator implements Parcelable.Creator<ImErrorInfo> {
        @Override
        public ImErrorInfo createFromParcel(Parcel source) {
            return new ImErrorInfo(source.readInt(), source.readString());
        }

        @Override
        public ImErrorInfo[] newArray(int size) {
            return new ImErrorInfo[size];
        }
    }
}
