/*
 * A mutable message record holding the body, the sender and recipient addresses, the time, the
 * direction and the id. It crosses the service boundary as a Parcelable whose fields are written
 * in a fixed order that createFromParcel repeats exactly. ChatSession.sendMessageAsync sets the
 * recipient and the OUTGOING type, and the manager sets the id. That id is what later incoming
 * receipts refer to.
 */
package com.dordalor.im.engine;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/** One chat message. Its id is the packet id that receipts refer to. */
public class Message implements Parcelable {
    /**
     * Direction codes for mType; a new Message has type 0, which is OUTGOING, until setType
     * changes it.
     */
    public static final int OUTGOING = 0;
    public static final int INCOMING = 1;

    private String mId;
    private String mBody;
    private Address mFrom;
    private Address mTo;
    private Date mDateTime;
    private int mType;

    /**
     * Only the body is set; the id, addresses and time stay null until they are filled in.
     */
    public Message(String body) {
        mBody = body;
    }

    public String getID() {
        return mId;
    }

    public void setID(String id) {
        mId = id;
    }

    public String getBody() {
        return mBody;
    }

    public void setBody(String body) {
        mBody = body;
    }

    public Address getFrom() {
        return mFrom;
    }

    public void setFrom(Address from) {
        mFrom = from;
    }

    public Address getTo() {
        return mTo;
    }

    public void setTo(Address to) {
        mTo = to;
    }

    public Date getDateTime() {
        return mDateTime;
    }

    public void setDateTime(Date dateTime) {
        mDateTime = dateTime;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mBody);
        // writeParcelable records the class name as well and accepts null, so a message with no
        // sender or recipient can still be parcelled.
        dest.writeParcelable(mFrom, flags);
        dest.writeParcelable(mTo, flags);
        // A long cannot hold null, so a missing time is written as -1; a time of 1000 epoch
        // milliseconds is written as 1000.
        dest.writeLong(mDateTime == null ? -1 : mDateTime.getTime());
        dest.writeInt(mType);
    }

    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) {
            // Built with a null body and then filled in field by field, in the order that
            // writeToParcel used.
            Message message = new Message(null);
            message.mId = source.readString();
            message.mBody = source.readString();
            // The Address class loader lets readParcelable find the Address creator for the class
            // name written by writeParcelable.
            message.mFrom = source.readParcelable(Address.class.getClassLoader());
            message.mTo = source.readParcelable(Address.class.getClassLoader());
            long time = source.readLong();
            // Any negative value reads back as null, matching the -1 written for a missing time.
            message.mDateTime = time < 0 ? null : new Date(time);
            message.mType = source.readInt();
            return message;
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
