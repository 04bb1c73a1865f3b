/*
 * Handles Go, or an unspecified editor action, in a lock screen field. It asks the input method
 * manager to hide the soft keyboard and passes a LockScreenActivity$6$1 receiver, which clicks the
 * sign-in button once the hide request reports back.
 */
package com.dordalor.im.app;

import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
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
        // IME_ACTION_UNSPECIFIED covers hardware Enter.
        if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_GO)
        {
            // Hide the keyboard first, then sign in once it is gone
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // A Handler built without arguments is bound to the calling thread's looper, so the
            // receiver's callback runs on the thread that handled the editor action.
            Handler threadHandler = new Handler();
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0, new LockScreenActivity$6$1(this, threadHandler));
            // Returning true marks the action as consumed; any other action returns false and
            // keeps the default handling.
            handled = true;
        }
        return handled;
    }

    final LockScreenActivity activity;
}
