package net.java.solraren.io.messages;

/** Base of the OTR messages: the message type, compared by value. */
public abstract class AbstractMessage {
    public int messageType;

    public AbstractMessage(int messageType) {
        this.messageType = messageType;
    }

    @Override
    public int hashCode() {
        return 31 + messageType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return messageType == ((AbstractMessage) obj).messageType;
    }
}
