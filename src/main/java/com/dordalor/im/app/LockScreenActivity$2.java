/*
 * Reacts to Done, or to an unspecified editor action, in a lock screen field: while access$500
 * returns false it calls access$600 and then shows the new password field.
 */
package com.dordalor.im.app;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class LockScreenActivity$2 implements TextView.OnEditorActionListener
{

    public LockScreenActivity$2(LockScreenActivity activity)
    {
        super();
        this.activity = activity;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        if ((actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_DONE) && !LockScreenActivity.access$500(this.activity))
        {
        	LockScreenActivity.access$600(this.activity);
            LockScreenActivity.access$400(this.activity).showNewPasswordField();
        }
        // Returning false lets the field's default action handling run as well.
        return false;
    }

    final LockScreenActivity activity;
}
