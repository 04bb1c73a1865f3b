/*
 * Editor-action listener that, on Enter or Done, runs one of three branches on the held activity,
 * chosen by access$000 and then access$200.
 */
package com.dordalor.im.app;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class LockScreenActivity$1 implements TextView.OnEditorActionListener
{

    public LockScreenActivity$1(LockScreenActivity activity)
    {
        super();
        this.activity = activity;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // Hardware Enter and the Done key both take this path.
        if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_DONE) {
        	 // When access$000 is false, only access$100 runs and access$200 is never checked.
        	 if (!LockScreenActivity.access$000(this.activity))
             {
             	LockScreenActivity.access$100(this.activity);

             } else if (LockScreenActivity.access$200(this.activity)) {
                 // Reached only when access$000 and access$200 are both true.
                 LockScreenActivity.access$300(this.activity);
             }
             else
             {
            	 // Remaining case: access$000 true and access$200 false.
            	 LockScreenActivity.access$400(this.activity).showConfirmationField();
             }
               
            // Returning false in every case leaves the editor's default handling in place.
            return false;
        } else
        {
            // Other actions, such as Next or Go, do nothing.
            return false;
        }
    }

    /**
     * Set once in the constructor; every branch calls through it.
     */
    final LockScreenActivity activity;
}
