package com.dordalor.im.app;

import android.util.Log;
import android.view.View;

import java.security.GeneralSecurityException;

public class LockScreenActivity$5 implements View.OnClickListener
{

    public LockScreenActivity$5(LockScreenActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onClick(View v)
    {
        // An empty field skips the call entirely.
        if (LockScreenActivity.access$1000(this.activity).getText().toString().length() != 0)
        {
            try
            {
            	LockScreenActivity.access$1100(this.activity).setPassphrase(LockScreenActivity.access$1000(this.activity).getText().toString().toCharArray());
                ImApp.mUsingCacheword = true;
                
            }
            catch (GeneralSecurityException gse)
            {
            	// On a GeneralSecurityException the field is cleared and the flag stays unchanged,
            	// so the user can type the passphrase again.
            	LockScreenActivity.access$1000(this.activity).setText("");
                Log.e("LockScreenActivity", "Cacheword pass verification failed: " + gse.getMessage());
            }

        }
    }

    final LockScreenActivity activity;
}
