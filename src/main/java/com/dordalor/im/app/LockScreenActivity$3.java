package com.dordalor.im.app;

import android.view.View;

public class LockScreenActivity$3 implements View.OnClickListener
{

    public LockScreenActivity$3(LockScreenActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onClick(View v)
    {
        // First branch: while access$000 returns false, call access$100 and show the new password
        // field.
        if (!LockScreenActivity.access$000(this.activity))
        {
        	LockScreenActivity.access$100(this.activity);
            LockScreenActivity.access$400(this.activity).showNewPasswordField();
        }
        else if (LockScreenActivity.access$700(this.activity) && !LockScreenActivity.access$200(this.activity))
        {
            // Reached when access$000 and access$700 are true and access$200 is false: hide the
            // access$800 view, switch to the confirmation field and relabel the access$900 view
            // with the save passphrase text.
            LockScreenActivity.access$800(this.activity).setVisibility(View.GONE);
            LockScreenActivity.access$400(this.activity).showConfirmationField();
            LockScreenActivity.access$900(this.activity).setText(R.string.save_passphrase);
        }
        else
        {
            // Otherwise call access$600 while access$500 is false, and access$300 once it is true.
            if (!LockScreenActivity.access$500(this.activity))
            {
            	LockScreenActivity.access$600(this.activity);
            }
            else
            {
            	LockScreenActivity.access$300(this.activity);
            }
        }
    }

    final LockScreenActivity activity;
}
