package com.dordalor.im.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

/** The invisible host of one dialog (extras "title" and "message"); it ends with the dialog. */
public class DummyActivity extends Activity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_MESSAGE = "message";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(getIntent().getStringExtra(EXTRA_TITLE))
                .setMessage(getIntent().getStringExtra(EXTRA_MESSAGE))
                .setPositiveButton(android.R.string.ok, new DummyActivity$2(this)).create();
        dialog.setOnDismissListener(new DummyActivity$1(this));
        dialog.show();
    }
}
