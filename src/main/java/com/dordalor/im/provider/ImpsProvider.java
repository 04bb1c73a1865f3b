/*
 * Serves the Imps contract from one SQLite database created on first use. A UriMatcher turns each
 * Uri into a match code; table maps the code to its table, and for single-row Uris where and
 * whereArgs add an _id filter ahead of the caller's selection. Two read-only views, the
 * providers-accounts left join and the contacts-chats join, are built as subqueries and only query
 * accepts them. Every write notifies its Uri and every returned cursor watches the root Uri, so
 * changes reach all open cursors.
 */
package com.dordalor.im.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

/** The IM content provider over SQLite: screens read through it, the service writes. */
public class ImpsProvider extends ContentProvider {
    private static final String DATABASE = "imps.db";
    /**
     * Codes are grouped per table by tens, and a single-row code is its collection's code plus
     * one.
     */
    private static final int MATCH_PROVIDERS = 1;
    private static final int MATCH_PROVIDER = 2;
    private static final int MATCH_PROVIDERS_WITH_ACCOUNT = 3;
    private static final int MATCH_ACCOUNTS = 10;
    private static final int MATCH_ACCOUNT = 11;
    private static final int MATCH_CONTACTS = 20;
    private static final int MATCH_CONTACT = 21;
    private static final int MATCH_MESSAGES = 30;
    private static final int MATCH_MESSAGE = 31;
    private static final int MATCH_CHATS = 40;
    private static final int MATCH_CHAT_CONTACTS = 41;

    private static final String PROVIDERS_WITH_ACCOUNT = "providers LEFT JOIN accounts ON accounts.provider = providers._id";
    /**
     * Each column is aliased, so clients read the join with the Imps.Provider names without table
     * prefixes.
     */
    private static final String[] PROVIDERS_WITH_ACCOUNT_COLUMNS = {
        "providers._id AS _id", "providers.name AS name", "providers.fullname AS fullname",
        "providers.category AS category", "accounts._id AS account_id", "accounts.username AS account_username",
        "accounts.pw AS account_pw", "accounts.keep_signed_in AS account_keep_signed_in",
        "accounts.connection_status AS account_connection_status",
        "accounts.connection_error AS account_connection_error",
    };

    /**
     * An inner join, so only contacts with a chat row for the same account and username appear,
     * each carrying its chat's _id as chat_id.
     */
    private static final String CHAT_CONTACTS = "(SELECT contacts._id AS _id, contacts.provider AS provider,"
            + " contacts.account AS account, contacts.username AS username, contacts.nickname AS nickname,"
            + " contacts.mode AS mode, contacts.type AS type, contacts.subscriptionStatus AS subscriptionStatus,"
            + " chats.last_unread_message AS last_unread_message, NULL AS avatars_data, chats.shortcut AS shortcut,"
            + " chats.last_message_date AS last_message_date, chats.groupchat AS groupchat, chats._id AS chat_id"
            + " FROM contacts JOIN chats ON chats.account = contacts.account AND chats.username = contacts.username)";

    /**
     * An unregistered Uri matches as NO_MATCH, which table rejects with IllegalArgumentException.
     */
    private static final UriMatcher sMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        sMatcher.addURI(Imps.AUTHORITY, "providers", MATCH_PROVIDERS);
        sMatcher.addURI(Imps.AUTHORITY, "providers/account", MATCH_PROVIDERS_WITH_ACCOUNT);
        sMatcher.addURI(Imps.AUTHORITY, "providers/#", MATCH_PROVIDER);
        sMatcher.addURI(Imps.AUTHORITY, "accounts", MATCH_ACCOUNTS);
        sMatcher.addURI(Imps.AUTHORITY, "accounts/#", MATCH_ACCOUNT);
        sMatcher.addURI(Imps.AUTHORITY, "contacts", MATCH_CONTACTS);
        sMatcher.addURI(Imps.AUTHORITY, "contacts/#", MATCH_CONTACT);
        sMatcher.addURI(Imps.AUTHORITY, "contacts/chatting", MATCH_CHAT_CONTACTS);
        sMatcher.addURI(Imps.AUTHORITY, "chats", MATCH_CHATS);
        sMatcher.addURI(Imps.AUTHORITY, "messages", MATCH_MESSAGES);
        sMatcher.addURI(Imps.AUTHORITY, "messages/#", MATCH_MESSAGE);
    }

    private SQLiteOpenHelper mHelper;

    @Override
    public boolean onCreate() {
        // Only builds the helper; the database is created or opened at the first
        // getReadableDatabase or getWritableDatabase call.
        mHelper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Only accounts and contacts items report a type; every other Uri gets null.
        switch (sMatcher.match(uri)) {
            case MATCH_ACCOUNT:
                return Imps.Account.CONTENT_ITEM_TYPE;
            case MATCH_CONTACT:
                return Imps.Contacts.CONTENT_ITEM_TYPE;
            default:
                return null;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        int match = sMatcher.match(uri);
        // Neither view has a single-row form, so no _id filter applies to them.
        if (match == MATCH_PROVIDERS_WITH_ACCOUNT) {
            builder.setTables("(SELECT " + TextUtils.join(", ", PROVIDERS_WITH_ACCOUNT_COLUMNS)
                    + " FROM " + PROVIDERS_WITH_ACCOUNT + ")");
        } else if (match == MATCH_CHAT_CONTACTS) {
            builder.setTables(CHAT_CONTACTS);
        } else {
            builder.setTables(table(match));
            if (isItem(match)) {
                // The segment is numeric, as the Uri matched a "#" pattern, so it is inlined
                // rather than bound; the builder ANDs it with the caller's selection.
                builder.appendWhere("_id=" + ContentUris.parseId(uri));
            }
        }
        Cursor cursor = builder.query(mHelper.getReadableDatabase(), projection, selection, selectionArgs,
                null, null, sortOrder);
        // Watching the root Uri makes a notification on any table Uri, e.g. messages/12, refresh
        // this cursor too.
        cursor.setNotificationUri(getContext().getContentResolver(), Imps.CONTENT_URI);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // A view Uri or unknown Uri makes table throw; a duplicate account and username in
        // contacts or chats makes insertOrThrow throw SQLException.
        long id = mHelper.getWritableDatabase().insertOrThrow(table(sMatcher.match(uri)), null, values);
        // Inserting into .../messages with a new row id of 12 returns and notifies
        // .../messages/12.
        Uri inserted = ContentUris.withAppendedId(uri, id);
        getContext().getContentResolver().notifyChange(inserted, null);
        return inserted;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match = sMatcher.match(uri);
        int count = mHelper.getWritableDatabase().update(table(match), values,
                where(uri, match, selection), whereArgs(uri, match, selectionArgs));
        // Notifies even when no row changed.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = sMatcher.match(uri);
        SQLiteDatabase db = mHelper.getWritableDatabase();
        int count = db.delete(table(match), where(uri, match, selection), whereArgs(uri, match, selectionArgs));
        if (match == MATCH_ACCOUNT) {
            // Each account has its own provider row, so deleting one account also deletes every
            // provider row no account refers to any more; deleting through the accounts collection
            // Uri skips this.
            db.delete("providers", "_id NOT IN (SELECT provider FROM accounts)", null);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    private static String table(int match) {
        switch (match) {
            case MATCH_PROVIDERS:
            case MATCH_PROVIDER:
                return "providers";
            case MATCH_ACCOUNTS:
            case MATCH_ACCOUNT:
                return "accounts";
            case MATCH_CONTACTS:
            case MATCH_CONTACT:
                return "contacts";
            case MATCH_MESSAGES:
            case MATCH_MESSAGE:
                return "messages";
            case MATCH_CHATS:
                return "chats";
            default:
                throw new IllegalArgumentException("Unknown URI match " + match);
        }
    }

    private static boolean isItem(int match) {
        return match == MATCH_PROVIDER || match == MATCH_ACCOUNT || match == MATCH_CONTACT || match == MATCH_MESSAGE;
    }

    /**
     * For accounts/7 with selection "active=1" this gives "_id=? AND (active=1)"; the parentheses
     * keep an OR in the selection from escaping the id filter.
     */
    private static String where(Uri uri, int match, String selection) {
        if (!isItem(match)) {
            return selection;
        }
        return selection == null ? "_id=?" : "_id=? AND (" + selection + ")";
    }

    private static String[] whereArgs(Uri uri, int match, String[] selectionArgs) {
        if (!isItem(match)) {
            return selectionArgs;
        }
        String id = uri.getLastPathSegment();
        if (selectionArgs == null) {
            return new String[] { id };
        }
        // The id goes first because its placeholder comes first in the clause from where, e.g.
        // args for accounts/7 with {"1"} become {"7", "1"}.
        String[] args = new String[selectionArgs.length + 1];
        args[0] = id;
        System.arraycopy(selectionArgs, 0, args, 1, selectionArgs.length);
        return args;
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            // Version 1 of the schema; the tables are made only once, in onCreate.
            super(context, DATABASE, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE providers (_id INTEGER PRIMARY KEY, name TEXT, fullname TEXT, category TEXT)");
            db.execSQL("CREATE TABLE accounts (_id INTEGER PRIMARY KEY, provider INTEGER, username TEXT, pw TEXT,"
                    + " server TEXT, active INTEGER DEFAULT 0, keep_signed_in INTEGER DEFAULT 0,"
                    + " connection_status INTEGER DEFAULT 0, connection_error INTEGER)");
            // The UNIQUE pair on contacts and on chats is what makes a second insert for the same
            // account and username fail.
            db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, account INTEGER, provider INTEGER,"
                    + " username TEXT, nickname TEXT, contactList TEXT, blocked INTEGER DEFAULT 0,"
                    + " mode INTEGER DEFAULT 0, status TEXT, type INTEGER DEFAULT 0,"
                    + " subscriptionStatus INTEGER DEFAULT 0, UNIQUE (account, username))");
            db.execSQL("CREATE TABLE messages (_id INTEGER PRIMARY KEY, account INTEGER, provider INTEGER,"
                    + " address TEXT, body TEXT, date INTEGER, type INTEGER, packet_id TEXT,"
                    + " is_delivered INTEGER DEFAULT 0)");
            db.execSQL("CREATE TABLE chats (_id INTEGER PRIMARY KEY, account INTEGER, username TEXT,"
                    + " last_unread_message TEXT, last_message_date INTEGER, shortcut INTEGER,"
                    + " groupchat INTEGER DEFAULT 0, UNIQUE (account, username))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
