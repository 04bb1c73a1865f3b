package com.dordalor.im.app;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public class LockScreenActivity$6 implements TextView.OnEditorActionListener
{

    public LockScreenActivity$6(LockScreenActivity activity)
    {
        super();
        this.activity = activity;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        boolean handled = false;
        // Action ID 2 is IME_ACTION_GO; 0 covers hardware Enter.
        if (actionId == 0 || actionId == 2)
        {
            // Hide the keyboard first, then sign in once it is gone
            InputMethodManager imm = (InputMethodManager)activity.getSystemService("input_method");
            // Created on the calling UI thread, so the result callback and performClick run there.
            Handler threadHandler = new Handler();
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0, new LockScreenActivity$6$1(this, threadHandler));
            handled = true;
        }
        return handled;
    }

    final LockScreenActivity activity;
}
