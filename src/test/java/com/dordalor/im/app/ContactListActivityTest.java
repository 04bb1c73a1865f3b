/*
 * Tests alice's contact list screen and the screens it leads to, against a local XMPP server
 * started once per class. Before each test alice and bob sign in and become contacts, and the list
 * opens for alice's account id. Setup waits until bob's row loads. Rows are found by scanning the
 * adapter's cursor for a username, and long-press menus are driven by their item index. After each
 * test the services are stopped.
 */
package com.dordalor.im.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dordalor.im.IImConnection;
import com.dordalor.im.provider.Imps;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The contact screens of alice's account, with bob as her contact on the local prosody. */
@RunWith(RobolectricTestRunner.class)
public class ContactListActivityTest {
    private IImConnection alice;
    private IImConnection bob;
    private ContactListActivity contacts;
    private ListView list;

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startXmppServer();
    }

    /**
     * The list loads asynchronously, so setup waits for bob's row before any test reads it.
     */
    @Before
    public void openContacts() throws Exception {
        AccountListActivity accounts = AppHost.openAccounts();
        alice = AppHost.signIn(accounts, "alice@localhost", "alicepass");
        bob = AppHost.signIn(accounts, "bob@localhost", "bobpass");
        AppHost.befriend(alice, bob);
        contacts = Robolectric.buildActivity(ContactListActivity.class, new Intent()
                .putExtra(ContactListActivity.EXTRA_ACCOUNT_ID, alice.getAccountId())).setup().get();
        list = (ListView) contacts.findViewById(R.id.filteredList);
        AppHost.waitFor(() -> position("bob@localhost") >= 0);
    }

    /**
     * Returns -1 while the adapter is still null, before the list has loaded, and also when no row
     * has the address. Each item is a cursor positioned on its row.
     */
    private int position(String address) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (((Cursor) list.getItemAtPosition(i)).getString(ContactListTreeAdapter.COLUMN_USERNAME).equals(address)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds the row fresh from the adapter so the status text follows the latest presence.
     */
    private String rowStatus(String address) {
        return ((TextView) list.getAdapter().getView(position(address), null, list).findViewById(R.id.contact_status))
                .getText().toString();
    }

    /**
     * Calls the long-click listener with no view, then picks a menu entry by index. From the tests
     * below, 0 opens the profile, 1 renames, 2 removes and 3 toggles the block. The final idle
     * lets the chosen action run.
     */
    private void longPress(String address, int item) {
        list.getOnItemLongClickListener().onItemLongClick(list, null, position(address), 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        AppHost.idle();
    }

    /**
     * Accepts the latest confirmation dialog and lets its work run.
     */
    private void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
    }

    @After
    public void stopServices() {
        AppHost.stopServices();
    }

    @Test
    public void showsContactsWithPresenceAndHidesOfflineOnes() throws Exception {
        // The status text ends with the presence label and may begin with other text.
        assertTrue(rowStatus("bob@localhost").endsWith(contacts.getString(R.string.presence_available)));
        bob.logout();
        AppHost.waitFor(() -> rowStatus("bob@localhost").endsWith(contacts.getString(R.string.presence_offline)));
        // Turning on the hide-offline preference while the screen is open must drop bob's offline
        // row.
        PreferenceManager.getDefaultSharedPreferences(contacts).edit()
                .putBoolean(GlobalSettings.PREF_HIDE_OFFLINE_CONTACTS, true).commit();
        AppHost.waitFor(() -> position("bob@localhost") < 0);
    }

    @Test
    public void searchNarrowsTheList() throws Exception {
        // A filter that matches no one empties the adapter, a prefix brings bob back, and an empty
        // filter shows everyone again.
        contacts.mFilterView.doFilter("zz-nobody");
        assertEquals(0, list.getAdapter().getCount());
        contacts.mFilterView.doFilter("bo");
        assertTrue(position("bob@localhost") >= 0);
        contacts.mFilterView.doFilter("");
        assertTrue(position("bob@localhost") >= 0);
    }

    @Test
    public void tapStartsAChat() throws Exception {
        list.performItemClick(null, position("bob@localhost"), 0);
        // Tapping a contact must open a chat session on alice's connection for that address.
        assertNotNull(alice.getChatSessionManager().getChatSession("bob@localhost"));
    }

    @Test
    public void longPressMenuShowsRenamesBlocksAndRemoves() throws Exception {
        longPress("bob@localhost", 0);
        Intent profile = shadowOf(contacts).getNextStartedActivity();
        assertEquals(ContactPresenceActivity.class.getName(), profile.getComponent().getClassName());

        longPress("bob@localhost", 1);
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) rename.findViewById(R.id.nickname_edit)).setText("Bobby");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The rename is confirmed by counting rows with the new nickname in alice's account, which
        // must be exactly one.
        AppHost.waitFor(() -> AppHost.queryInt(Imps.Contacts.CONTENT_URI, "count(*)", Imps.Contacts.NICKNAME + "=? AND "
                + Imps.Contacts.ACCOUNT + "=?", "Bobby", AppHost.account(alice)) == 1);

        // The same menu entry blocks the first time and unblocks the second, so the test ends with
        // bob unblocked.
        longPress("bob@localhost", 3);
        confirm();
        AppHost.waitFor(() -> alice.getContactListManager().isBlocked("bob@localhost"));
        longPress("bob@localhost", 3);
        confirm();
        AppHost.waitFor(() -> !alice.getContactListManager().isBlocked("bob@localhost"));

        // A fresh user is added just to be removed, so bob stays on the list for the other tests.
        String carol = AppHost.newXmppUser();
        alice.getContactListManager().addContact(carol);
        AppHost.waitFor(() -> position(carol) >= 0);
        longPress(carol, 2);
        confirm();
        AppHost.waitFor(() -> position(carol) < 0);
    }

    @Test
    public void removingAnUnknownContactShowsTheError() throws Exception {
        // Runs the removal listener directly with an address that has no contact, so the failure
        // has to come back as an error dialog.
        ContactListFilterView$5 remove = new ContactListFilterView$5(contacts.mFilterView, "nobody@localhost");
        remove.onClick(null, 0);
        AppHost.idle();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(contacts.getString(R.string.error_title), shadowOf(alert).getTitle().toString());
        // The message must be the text ErrorResUtils gives for CONTACT_NOT_FOUND with the address.
        assertEquals(ErrorResUtils.getErrorRes(contacts.getResources(), com.dordalor.im.engine.ImErrorInfo.CONTACT_NOT_FOUND,
                "nobody@localhost"), shadowOf(alert).getMessage().toString());
    }

    @Test
    public void blockedContactsScreenUnblocks() throws Exception {
        alice.getContactListManager().blockContact("bob@localhost");
        // Waits until the provider has recorded the block, so the blocked contacts screen has a
        // row to show.
        AppHost.waitFor(() -> AppHost.queryInt(Imps.Contacts.CONTENT_URI, Imps.Contacts.BLOCKED, Imps.Contacts.USERNAME
                + "=? AND " + Imps.Contacts.ACCOUNT + "=?", "bob@localhost", AppHost.account(alice)) == 1);
        shadowOf(contacts).clickMenuItem(ContactListActivity.MENU_BLOCKED_CONTACTS);
        // The menu item starts the blocked contacts screen, and AppHost.next returns that
        // activity.
        BlockedContactsActivity blocked = AppHost.next(contacts);
        AppHost.waitFor(() -> blocked.getListView().getAdapter().getCount() == 1);
        blocked.getListView().performItemClick(null, 0, 0);
        confirm();
        AppHost.waitFor(() -> !alice.getContactListManager().isBlocked("bob@localhost"));
    }

    @Test
    public void addContactSendsTheRequestOnceTheAddressIsTyped() throws Exception {
        String carol = AppHost.newXmppUser();
        shadowOf(contacts).clickMenuItem(ContactListActivity.MENU_ADD_CONTACT);
        Activity add = AppHost.next(contacts);
        // The invite button stays disabled until an address is typed.
        assertFalse(add.findViewById(R.id.invite).isEnabled());
        ((EditText) add.findViewById(R.id.email)).setText(carol);
        assertTrue(add.findViewById(R.id.invite).isEnabled());
        add.findViewById(R.id.invite).performClick();
        AppHost.idle();
        // Sending the invite finishes the add screen, and the contact then appears on alice's
        // list.
        assertTrue(add.isFinishing());
        AppHost.waitFor(() -> position(carol) >= 0);
    }

    @Test
    public void pickerFiltersAndReturnsTheContact() throws Exception {
        ContactsPickerActivity picker = Robolectric.buildActivity(ContactsPickerActivity.class, new Intent()
                .putExtra(ContactListActivity.EXTRA_ACCOUNT_ID, alice.getAccountId())).setup().get();
        ((EditText) picker.findViewById(R.id.contactsFilter)).setText("zz-nobody");
        AppHost.waitFor(() -> picker.getListView().getAdapter().getCount() == 0);
        ((EditText) picker.findViewById(R.id.contactsFilter)).setText("bob");
        AppHost.waitFor(() -> picker.getListView().getAdapter().getCount() == 1);
        picker.getListView().performItemClick(null, 0, 0);
        // Tapping the filtered row returns the contact's username as the picker's result.
        assertEquals("bob@localhost", shadowOf(picker).getResultIntent().getStringExtra(ContactsPickerActivity.EXTRA_RESULT_USERNAME));
    }
}
