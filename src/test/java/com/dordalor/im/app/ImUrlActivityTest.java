/*
 * Drives the xmpp: link screen end to end against a local XMPP server that starts once for the
 * class. openLink checks that the system resolves the link to ImUrlActivity and then starts it,
 * and press answers the newest alert dialog. Each test first prepares accounts through the account
 * list. It then follows the dialogs the link screen shows in turn: the sign-in prompt first, and
 * the open-chat prompt once the account is signed in. Services stop after every test so that
 * connections do not carry into the next one.
 */
package com.dordalor.im.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.dordalor.im.IImConnection;
import com.dordalor.im.engine.ImConnection;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An xmpp: link opened from outside, as Android delivers it. */
@RunWith(RobolectricTestRunner.class)
public class ImUrlActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startXmppServer();
    }

    private static Activity openLink(String address) throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("xmpp:" + address));
        // Resolving through the package manager fails the test, before the activity is even built,
        // when the manifest no longer routes the xmpp scheme to this screen.
        String name = AppHost.app().getPackageManager().resolveActivity(link, 0).activityInfo.name;
        assertEquals(ImUrlActivity.class.getName(), name);
        // setup() carries the activity through create, start and resume, and the idle that follows
        // lets the dialogs it posts appear.
        Activity activity = Robolectric.buildActivity(ImUrlActivity.class, link).setup().get();
        AppHost.idle();
        return activity;
    }

    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling after the click runs whatever the button posted to the main looper, so the caller
        // sees the next dialog or the finished state.
        AppHost.idle();
    }

    @After
    public void stopServices() {
        AppHost.stopServices();
    }

    @Test
    public void signsInTheAccountAndOpensTheChat() throws Exception {
        AccountListActivity accounts = AppHost.openAccounts();
        IImConnection alice = AppHost.signIn(accounts, "alice@localhost", "alicepass");
        AppHost.befriend(alice, AppHost.signIn(accounts, "bob@localhost", "bobpass"));
        alice.logout();
        // alice must be fully signed out before the link opens, so that the first prompt is the
        // one that signs her in.
        AppHost.waitFor(() -> alice.getState() == ImConnection.DISCONNECTED);

        Activity link = openLink("bob@localhost");
        press(AlertDialog.BUTTON_POSITIVE);
        // The first yes signs alice in, and only once she is signed in does the screen show the
        // prompt asking to open the chat with bob.
        AppHost.waitFor(() -> alice.getState() == ImConnection.LOGGED_IN && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()
                .toString().equals(link.getString(R.string.open_chat_with, "bob@localhost")));
        press(AlertDialog.BUTTON_POSITIVE);
        // The chat is started for a result, and the test builds NewChatActivity from that very
        // intent, because the started activity is not run on its own here.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(link).getNextStartedActivityForResult();
        assertEquals(5, started.requestCode);
        Intent chat = started.intent;
        NewChatActivity main = Robolectric.buildActivity(NewChatActivity.class, chat).setup().get();
        AppHost.waitFor(() -> main.getCurrentChatView() != null
                && "bob@localhost".equals(main.getCurrentChatView().mRemoteAddress));
    }

    @Test
    public void thePromptComesOnceThoughTheAccountSignsInAgain() throws Exception {
        AccountListActivity accounts = AppHost.openAccounts();
        // Entry 0 of the add-account list, with the loopback as server, so the account is saved
        // but left signed out.
        AppHost.addAccount(accounts, 0, "alice@localhost", "alicepass", "127.0.0.1");
        AppHost.waitFor(() -> AppHost.accountPosition(accounts, "alice@localhost") >= 0);
        Activity link = openLink("bob@localhost");
        press(AlertDialog.BUTTON_POSITIVE);
        AppHost.waitFor(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .equals(link.getString(R.string.open_chat_with, "bob@localhost")));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        IImConnection alice = AppHost.connection("alice@localhost");

        ConnectivityManager connectivity = (ConnectivityManager) link.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that the same network can be restored afterwards.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Takes the network away and gives it back by changing the shadow's active network and
        // broadcasting the change each time, which moves alice through SUSPENDED and back to
        // LOGGED_IN.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        link.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.waitFor(() -> alice.getState() == ImConnection.SUSPENDED);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        link.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.waitFor(() -> alice.getState() == ImConnection.LOGGED_IN);
        // what the new sign-in told the screens has arrived once the sign-out that follows it is done
        alice.logout();
        AppHost.waitFor(() -> alice.getState() == ImConnection.DISCONNECTED);
        AppHost.idle();
        // The same dialog object still being the newest shows that the renewed sign-in raised no
        // second open-chat prompt.
        assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void noNetworkIsToldAndCancelEnds() throws Exception {
        AccountListActivity accounts = AppHost.openAccounts();
        // Port 1 on the loopback, where the test expects the connection to fail, so the sign-in
        // ends in the no-network toast.
        AppHost.addAccount(accounts, 0, "alice@localhost", "alicepass", "127.0.0.1:1");
        AppHost.waitFor(() -> AppHost.accountPosition(accounts, "alice@localhost") >= 0);
        openLink("bob@localhost");
        press(AlertDialog.BUTTON_POSITIVE);
        AppHost.waitFor(() -> AppHost.app().getString(R.string.message_no_network).equals(ShadowToast.getTextOfLatestToast()));

        // A second link, refused at its first prompt, must end the screen.
        Activity link = openLink("bob@localhost");
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(link.isFinishing());
    }

    @Test
    public void aLinkWithNoAccountSaysSoAndEnds() throws Exception {
        AppHost.openAccounts();
        Activity link = openLink("bob@localhost");
        // Several dialogs can be showing, so the right one is picked by its message;
        // findFirst().get() throws, failing the test, when no dialog says there is no account for
        // the address.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(shown -> shadowOf((AlertDialog) shown)
                .getMessage().toString().equals(link.getString(R.string.no_account_for_link, "bob@localhost")))
                .findFirst().get();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertTrue(link.isFinishing());
    }
}
