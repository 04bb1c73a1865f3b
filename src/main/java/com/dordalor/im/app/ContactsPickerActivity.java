/*
 * Lists the usernames of one account's contacts and returns the tapped one to the caller. The list
 * starts with query(""). Each filtering pass of the adapter runs query again with the filter text,
 * and a text watcher is attached to the filter box. The result intent carries the chosen username
 * under EXTRA_RESULT_USERNAME.
 */
package com.dordalor.im.app;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.dordalor.im.provider.Imps;

/** Picks a contact of the account of the extra "accountId"; typing narrows the list. Returns its address. */
public class ContactsPickerActivity extends ListActivity {
    public static final String EXTRA_RESULT_USERNAME = "result";

    Filter mFilter;
    private long mAccountId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contacts_picker_activity);
        // Without the extra, the id is -1.
        mAccountId = getIntent().getLongExtra(ContactListActivity.EXTRA_ACCOUNT_ID, -1);
        SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, query(""),
                new String[] { Imps.Contacts.USERNAME }, new int[] { android.R.id.text1 }, 0);
        // The filter may pass null text; it is treated as empty, which lists every contact.
        adapter.setFilterQueryProvider(text -> query(text == null ? "" : text.toString()));
        setListAdapter(adapter);
        mFilter = adapter.getFilter();
        ((EditText) findViewById(R.id.contactsFilter)).addTextChangedListener(new ContactsPickerActivity$1(this));
    }

    private Cursor query(String text) {
        // For example, "bo" selects contacts whose username or nickname contains "bo", ordered by
        // username; unlike ContactListTreeAdapter, there is no TYPE condition or hide-offline
        // filter here.
        String like = "%" + text + "%";
        return getContentResolver().query(Imps.Contacts.CONTENT_URI,
                new String[] { Imps.Contacts._ID, Imps.Contacts.USERNAME, Imps.Contacts.NICKNAME },
                Imps.Contacts.ACCOUNT + "=? AND (" + Imps.Contacts.USERNAME + " LIKE ? OR " + Imps.Contacts.NICKNAME + " LIKE ?)",
                new String[] { String.valueOf(mAccountId), like, like }, Imps.Contacts.USERNAME);
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        Cursor cursor = (Cursor) list.getItemAtPosition(position);
        // Column 1 is USERNAME in this projection; setResult followed by finish delivers it to the
        // caller.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT_USERNAME, cursor.getString(1)));
        finish();
    }
}
