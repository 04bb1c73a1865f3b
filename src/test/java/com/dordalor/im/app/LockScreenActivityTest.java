/*
 * Tests the passphrase screen shown at start. It covers creating a passphrase over two slides of a
 * ViewFlipper, unlocking with it on a later start, and a store service that is bound only while
 * the screen is resumed. start() turns off ImApp.mUsingCacheword and registers services before
 * launching. restart() tears the activity down fully and launches a new one, so that the next
 * start sees the saved passphrase. assertOpened judges success: the screen is finishing and has
 * started the account list.
 */
package com.dordalor.im.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ViewFlipper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LockScreenActivityTest {
    private ActivityController<Activity> controller;
    private Activity activity;

    @Before
    public void start() throws Exception {
        // Cleared before each launch because the field is static and the unlock test sets it.
        ImApp.mUsingCacheword = false;
        AppHost.registerServices();
        controller = AppHost.launch();
        activity = controller.get();
    }

    private EditText field(int id) {
        return (EditText) activity.findViewById(id);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        AppHost.idle();
    }

    private void assertOpened() {
        assertTrue(activity.isFinishing());
        assertEquals(AccountListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private void createPassphrase(String passphrase) {
        field(R.id.editNewPassphrase).setText(passphrase);
        click(R.id.btnCreate);
        field(R.id.editConfirmNewPassphrase).setText(passphrase);
        // On the confirm slide the same create button reads as save, so its second click stores
        // the passphrase.
        click(R.id.btnCreate);
    }

    private void restart() throws Exception {
        controller.pause().stop().destroy();
        controller = AppHost.launch();
        activity = controller.get();
    }

    @Test
    public void firstStartCreatesPassphraseAfterConfirmation() {
        ViewFlipper slider = activity.findViewById(R.id.viewFlipper);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llCreatePassphrase).getVisibility());

        // A passphrase that is too short is refused with a toast, and the screen stays on the
        // first slide.
        field(R.id.editNewPassphrase).setText("short");
        click(R.id.btnCreate);
        assertEquals(activity.getString(R.string.passphrase_too_short), ShadowToast.getTextOfLatestToast());
        assertEquals(0, slider.getDisplayedChild());

        field(R.id.editNewPassphrase).setText("correct horse");
        // The keyboard's done action moves to the confirm slide just as the button does.
        field(R.id.editNewPassphrase).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(1, slider.getDisplayedChild());

        field(R.id.editConfirmNewPassphrase).setText("wrong horse");
        field(R.id.editConfirmNewPassphrase).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(activity.getString(R.string.passphrases_differ), ShadowToast.getTextOfLatestToast());
        // A confirmation that differs sends the user back to the first slide and empties the
        // confirm field.
        assertEquals(0, slider.getDisplayedChild());
        assertEquals("", field(R.id.editConfirmNewPassphrase).getText().toString());

        click(R.id.btnCreate);
        assertEquals(1, slider.getDisplayedChild());
        assertEquals(activity.getString(R.string.save_passphrase), ((Button) activity.findViewById(R.id.btnCreate)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.create_passphrase_hint).getVisibility());

        // The confirm field is still empty after the mismatch, so saving now does not finish the
        // screen.
        click(R.id.btnSavePassphrase);
        assertFalse(activity.isFinishing());
        field(R.id.editConfirmNewPassphrase).setText("correct horse");
        click(R.id.btnSavePassphrase);
        assertOpened();
    }

    @Test
    public void laterStartUnlocksOnlyWithThePassphrase() throws Exception {
        createPassphrase("correct horse");
        // Registered again before the relaunch, as start() does for the first launch.
        AppHost.registerServices();
        restart();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llEnterPassphrase).getVisibility());

        field(R.id.editEnterPassphrase).setText("battery staple");
        click(R.id.btnSignIn);
        // A wrong passphrase empties the field and leaves the store locked, with the enter slide
        // still shown.
        assertEquals("", field(R.id.editEnterPassphrase).getText().toString());
        assertFalse(ImApp.mUsingCacheword);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llEnterPassphrase).getVisibility());

        field(R.id.editEnterPassphrase).setText("correct horse");
        // The keyboard's go action signs in like the button, and idling lets the unlock complete
        // before the checks.
        field(R.id.editEnterPassphrase).onEditorAction(EditorInfo.IME_ACTION_GO);
        AppHost.idle();
        assertTrue(ImApp.mUsingCacheword);
        assertOpened();
    }

    @Test
    public void storeFollowsTheActivityLife() {
        // One service connection is bound while the screen is resumed, released on pause and bound
        // again on resume.
        assertEquals(1, shadowOf(AppHost.app()).getBoundServiceConnections().size());
        controller.pause();
        assertEquals(0, shadowOf(AppHost.app()).getBoundServiceConnections().size());
        controller.resume();
        assertEquals(1, shadowOf(AppHost.app()).getBoundServiceConnections().size());
    }
}
