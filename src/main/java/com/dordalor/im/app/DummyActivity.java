/*
 * Builds one AlertDialog from the intent's extras and shows it in onCreate. The address extra
 * picks the mode. With it, an answer box is added and OK sends the typed text to respondSmp;
 * without it, OK goes to DummyActivity$2. A dismiss listener is set on the dialog in both modes.
 */
package com.dordalor.im.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.widget.EditText;

import com.dordalor.im.IImConnection;

/**
 * The invisible host of one dialog (extras "title" and "message"); it ends with the dialog. With
 * a provider and a contact's address it is that contact's SMP question: the typed answer goes back.
 */
public class DummyActivity extends Activity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_PROVIDER = "providerId";
    public static final String EXTRA_ADDRESS = "address";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(getIntent().getStringExtra(EXTRA_TITLE))
                .setMessage(getIntent().getStringExtra(EXTRA_MESSAGE));
        // Only the presence of the key decides the mode, even if its value is null.
        if (getIntent().hasExtra(EXTRA_ADDRESS)) {
            EditText answer = new EditText(this);
            answer.setHint(R.string.smp_answer_hint);
            // The lambda reads the EditText when OK is pressed, so it sends the text as finally
            // typed.
            builder.setView(answer).setPositiveButton(android.R.string.ok, (dialog, which) -> respondSmp(answer.getText().toString()));
        } else {
            builder.setPositiveButton(android.R.string.ok, new DummyActivity$2(this));
        }
        AlertDialog dialog = builder.create();
        dialog.setOnDismissListener(new DummyActivity$1(this));
        dialog.show();
    }

    private void respondSmp(String answer) {
        // A missing provider extra gives -1. getChatSession looks up the session for the address
        // instead of creating one, as ContactPresenceActivity does.
        IImConnection conn = ((ImApp) getApplication()).getConnection(getIntent().getLongExtra(EXTRA_PROVIDER, -1));
        try {
            conn.getChatSessionManager().getChatSession(getIntent().getStringExtra(EXTRA_ADDRESS)).respondSmp(answer);
        } catch (RemoteException e) {
            // A failure is only logged, and the dialog still closes, as AlertDialog does after its
            // positive button.
            Log.e("GB.ImApp", "cannot answer SMP", e);
        }
    }
}
