/*
 * Names the Uris, tables and columns of the IM content provider, shared by ImpsProvider, which
 * maps them to SQLite tables, and by every client that reads or writes through a ContentResolver.
 * Each nested class covers one table; Provider also exposes the aliases of the providers-accounts
 * join, and Contacts those of the chatting view. The two static helpers go through the resolver
 * like any client, so their writes trigger the provider's change notifications.
 */
package com.dordalor.im.provider;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

/** The contract of the IM content provider: its tables, columns and Uris. */
public final class Imps {
    public static final String AUTHORITY = "com.dordalor.im.provider.Imps";
    /**
     * The root Uri that every cursor the provider returns watches, so a change to any table
     * refreshes them all.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);
    public static final String IMPS_CATEGORY = "com.dordalor.im.IMPS_CATEGORY";

    private Imps() {
    }

    /** Rewrites a message's body, e.g. to the content Uri of a received file once it is scanned. */
    public static int updateMessageBody(ContentResolver resolver, long messageId, String body) {
        ContentValues values = new ContentValues();
        values.put(Messages.BODY, body);
        // Targets the single row messages/<id>, for which the provider adds an _id filter; the
        // result is the number of rows changed, 0 when no message has that id.
        return resolver.update(ContentUris.withAppendedId(Messages.CONTENT_URI, messageId), values, null, null);
    }

    /** A network an account belongs to; each account has a provider row of its own. */
    public static final class Provider implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/providers");
        /** Providers joined with their account; the account's columns are null where it has none. */
        public static final Uri CONTENT_URI_WITH_ACCOUNT = Uri.parse("content://" + AUTHORITY + "/providers/account");

        /** The account type, one of the add-account list's entries. */
        public static final String NAME = "name";
        /**
         * FULLNAME and CATEGORY are plain text columns of the providers table.
         */
        public static final String FULLNAME = "fullname";
        public static final String CATEGORY = "category";

        /**
         * The ACTIVE_ACCOUNT_* and ACCOUNT_* names are the aliases the join gives accounts
         * columns, e.g. accounts._id comes back as account_id.
         */
        public static final String ACTIVE_ACCOUNT_ID = "account_id";
        public static final String ACTIVE_ACCOUNT_USERNAME = "account_username";
        public static final String ACTIVE_ACCOUNT_PW = "account_pw";
        public static final String ACTIVE_ACCOUNT_KEEP_SIGNED_IN = "account_keep_signed_in";
        /**
         * Both connection columns are null in rows of a provider without an account, as the join
         * is a left join.
         */
        public static final String ACCOUNT_CONNECTION_STATUS = "account_connection_status";
        public static final String ACCOUNT_CONNECTION_ERROR = "account_connection_error";

        private Provider() {
        }
    }

    public static final class Account implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/accounts");
        /**
         * Reported by getType only for a single-account Uri, accounts/<id>.
         */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/imps-accounts";

        public static final String PROVIDER = "provider";
        public static final String USERNAME = "username";
        public static final String PASSWORD = "pw";
        public static final String SERVER = "server";
        /**
         * ACTIVE and KEEP_SIGNED_IN default to 0 in a new row.
         */
        public static final String ACTIVE = "active";
        public static final String KEEP_SIGNED_IN = "keep_signed_in";
        /** The connection's state (ImConnection's states) and the code of its last error, kept by the service. */
        public static final String CONNECTION_STATUS = "connection_status";
        public static final String CONNECTION_ERROR = "connection_error";

        private Account() {
        }

        /** The provider of the account, or -1 when there is no such account. */
        public static long getProviderId(ContentResolver resolver, long accountId) {
            // Asks for the provider column alone, so it is column 0 of the cursor.
            Cursor cursor = resolver.query(ContentUris.withAppendedId(CONTENT_URI, accountId),
                    new String[] { PROVIDER }, null, null, null);
            try {
                // moveToFirst is false when the item Uri matched no row, which gives -1.
                return cursor.moveToFirst() ? cursor.getLong(0) : -1;
            } finally {
                // Closed even when reading the column throws.
                cursor.close();
            }
        }
    }

    /** The contacts of each account, as the connection's roster has them. */
    public static final class Contacts implements BaseColumns {
        /**
         * The provider adds an _id filter for contacts/<id>; contacts/chatting is a separate
         * read-only view.
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/contacts");

        public static final String ACCOUNT = "account";
        public static final String PROVIDER = "provider";
        /** The bare address. */
        public static final String USERNAME = "username";
        public static final String NICKNAME = "nickname";
        public static final String CONTACTLIST = "contactList";
        /**
         * BLOCKED, PRESENCE_STATUS, TYPE and SUBSCRIPTION_STATUS all default to 0 in a new row.
         */
        public static final String BLOCKED = "blocked";
        /** The presence status code (engine Presence) and its text. */
        public static final String PRESENCE_STATUS = "mode";
        public static final String PRESENCE_CUSTOM_STATUS = "status";
        /** TYPE_NORMAL, TYPE_GROUP (a group chat room) or TYPE_REQUEST (asks to add the account). */
        public static final String TYPE = "type";
        public static final int TYPE_NORMAL = 0;
        public static final int TYPE_GROUP = 2;
        public static final int TYPE_REQUEST = 3;
        /** SUBSCRIPTION_STATUS_SUBSCRIBE_PENDING while the contact's request waits for an answer, else 0. */
        public static final String SUBSCRIPTION_STATUS = "subscriptionStatus";
        public static final int SUBSCRIPTION_STATUS_SUBSCRIBE_PENDING = 1;
        /**
         * Reported by getType only for a single-contact Uri, contacts/<id>.
         */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/imps-contacts";
        /**
         * The contacts with an open chat, each with its chat's columns (Chats), in the order the chats
         * were opened; avatars_data is null, as the accounts keep no pictures.
         */
        public static final Uri CONTENT_URI_CHAT_CONTACTS = Uri.parse("content://" + AUTHORITY + "/contacts/chatting");
        /**
         * Selected as a NULL literal in the view, so projections asking for it still resolve.
         */
        public static final String AVATAR_DATA = "avatars_data";
        /** The order of CONTENT_URI_CHAT_CONTACTS in which the chats were opened. */
        public static final String CHAT_ORDER = "chat_id";

        private Contacts() {
        }
    }

    /** The messages of each account's chats. */
    public static final class Messages implements BaseColumns {
        /**
         * The only table besides the contacts one that updateMessageBody and other writers reach
         * through an item Uri, messages/<id>.
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/messages");

        public static final String ACCOUNT = "account";
        public static final String PROVIDER = "provider";
        /** The bare address of the other side of the chat. */
        public static final String ADDRESS = "address";
        public static final String BODY = "body";
        public static final String DATE = "date";
        /** engine Message.OUTGOING or INCOMING. */
        public static final String TYPE = "type";
        public static final String PACKET_ID = "packet_id";
        /**
         * IS_DELIVERED defaults to 0 in a new row.
         */
        public static final String IS_DELIVERED = "is_delivered";

        private Messages() {
        }
    }

    /** The open chats of each account, by the contact's bare address; the service writes them. */
    public static final class Chats implements BaseColumns {
        /**
         * Only the whole table has a Uri; rows are picked by selection, and account plus username
         * is unique.
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/chats");

        public static final String ACCOUNT = "account";
        public static final String USERNAME = "username";
        /** The last incoming message, until the user answers. */
        public static final String LAST_UNREAD_MESSAGE = "last_unread_message";
        public static final String LAST_MESSAGE_DATE = "last_message_date";
        /** The digit 1-9 that switches to the chat, null when all are taken. */
        public static final String SHORTCUT = "shortcut";
        /** 1 for a group chat room. */
        public static final String GROUP_CHAT = "groupchat";

        private Chats() {
        }
    }
}
