package com.dordalor.im.app;

import android.view.KeyEvent;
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
        // Action IDs 0 and 6 are IME_ACTION_UNSPECIFIED and IME_ACTION_DONE, so hardware Enter and
        // the Done key both take this path.
        if (actionId == 0 || actionId == 6) {
        	 if (!LockScreenActivity.access$000(this.activity))
             {
             	LockScreenActivity.access$100(this.activity);

             } else if (LockScreenActivity.access$200(this.activity)) {
                 LockScreenActivity.access$300(this.activity);
             }
             else
             {
            	 LockScreenActivity.access$400(this.activity).showConfirmationField();
             }
               
            // Returning false in every case leaves the editor's default handling in place.
            return false;
        } else
        {
            return false;
        }
    }

    final LockScreenActivity activity;
}
