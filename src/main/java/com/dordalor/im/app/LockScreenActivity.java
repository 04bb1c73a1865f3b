package com.dordalor.im.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;
import android.widget.ViewFlipper;

import info.briletia.cacheword.CacheWordActivityHandler;
import info.briletia.cacheword.ICacheWordSubscriber;

import java.security.GeneralSecurityException;

/**
 * The launcher: on the first start the user creates a passphrase (new, then confirmation); on later
 * starts the passphrase unlocks the store. Once it is open, the app goes on.
 */
public class LockScreenActivity extends Activity implements ICacheWordSubscriber {
    private static final String TAG = "LockScreenActivity";
    static final int MIN_PASS_LENGTH = 8;

    private CacheWordActivityHandler mCacheWord;
    private View mCreateView;
    private View mEnterView;
    private View mCreateHint;
    private EditText mNewPassphrase;
    private EditText mConfirmNewPassphrase;
    private EditText mEnterPassphrase;
    private Button mBtnCreate;
    private Slider mSlider;
    Button mBtnSignIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lock_screen_activity);
        mCacheWord = new CacheWordActivityHandler(this, this);

        mCreateView = findViewById(R.id.llCreatePassphrase);
        mEnterView = findViewById(R.id.llEnterPassphrase);
        mCreateHint = findViewById(R.id.create_passphrase_hint);
        mNewPassphrase = (EditText) findViewById(R.id.editNewPassphrase);
        mConfirmNewPassphrase = (EditText) findViewById(R.id.editConfirmNewPassphrase);
        mEnterPassphrase = (EditText) findViewById(R.id.editEnterPassphrase);
        mBtnCreate = (Button) findViewById(R.id.btnCreate);
        mBtnSignIn = (Button) findViewById(R.id.btnSignIn);
        mSlider = new Slider((ViewFlipper) findViewById(R.id.viewFlipper));

        mNewPassphrase.setOnEditorActionListener(new LockScreenActivity$1(this));
        mConfirmNewPassphrase.setOnEditorActionListener(new LockScreenActivity$2(this));
        mBtnCreate.setOnClickListener(new LockScreenActivity$3(this));
        findViewById(R.id.btnSavePassphrase).setOnClickListener(new LockScreenActivity$4(this));
        mBtnSignIn.setOnClickListener(new LockScreenActivity$5(this));
        mEnterPassphrase.setOnEditorActionListener(new LockScreenActivity$6(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCacheWord.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCacheWord.onPause();
    }

    @Override
    public void onCacheWordUninitialized() {
        mEnterView.setVisibility(View.GONE);
        mCreateView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCacheWordLocked() {
        mCreateView.setVisibility(View.GONE);
        mEnterView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCacheWordOpened() {
        startActivity(new Intent(this, AccountListActivity.class));
        finish();
    }

    private boolean isPasswordValid() {
        return mNewPassphrase.getText().length() >= MIN_PASS_LENGTH;
    }

    private void showValidationError() {
        Toast.makeText(this, R.string.passphrase_too_short, Toast.LENGTH_LONG).show();
        mNewPassphrase.requestFocus();
    }

    private boolean newEqualsConfirmation() {
        return mNewPassphrase.getText().toString().equals(mConfirmNewPassphrase.getText().toString());
    }

    private boolean isConfirmationFieldEmpty() {
        return mConfirmNewPassphrase.getText().length() == 0;
    }

    private void showInequalityError() {
        Toast.makeText(this, R.string.passphrases_differ, Toast.LENGTH_LONG).show();
        mConfirmNewPassphrase.setText("");
        mCreateHint.setVisibility(View.VISIBLE);
        mBtnCreate.setText(R.string.next);
        mSlider.showNewPasswordField();
    }

    private void initializePassphrase() {
        if (!isPasswordValid() || !newEqualsConfirmation()) {
            return;
        }
        try {
            mCacheWord.setPassphrase(mNewPassphrase.getText().toString().toCharArray());
        } catch (GeneralSecurityException e) {
            Log.e(TAG, "Cacheword initialization failed: " + e.getMessage());
        }
    }

    static boolean access$000(LockScreenActivity activity) {
        return activity.isPasswordValid();
    }

    static void access$100(LockScreenActivity activity) {
        activity.showValidationError();
    }

    /** Ready to save: a confirmation has been typed and it matches the new passphrase. */
    static boolean access$200(LockScreenActivity activity) {
        return !activity.isConfirmationFieldEmpty() && activity.newEqualsConfirmation();
    }

    static void access$300(LockScreenActivity activity) {
        activity.initializePassphrase();
    }

    static Slider access$400(LockScreenActivity activity) {
        return activity.mSlider;
    }

    static boolean access$500(LockScreenActivity activity) {
        return activity.newEqualsConfirmation();
    }

    static void access$600(LockScreenActivity activity) {
        activity.showInequalityError();
    }

    static boolean access$700(LockScreenActivity activity) {
        return activity.isConfirmationFieldEmpty();
    }

    static View access$800(LockScreenActivity activity) {
        return activity.mCreateHint;
    }

    static Button access$900(LockScreenActivity activity) {
        return activity.mBtnCreate;
    }

    static EditText access$1000(LockScreenActivity activity) {
        return activity.mEnterPassphrase;
    }

    static CacheWordActivityHandler access$1100(LockScreenActivity activity) {
        return activity.mCacheWord;
    }

    /** Shows either the new-passphrase field or the confirmation field. */
    static class Slider {
        private final ViewFlipper mFlipper;

        Slider(ViewFlipper flipper) {
            mFlipper = flipper;
        }

        void showNewPasswordField() {
            mFlipper.setDisplayedChild(0);
        }

        void showConfirmationField() {
            mFlipper.setDisplayedChild(1);
        }
    }
}
