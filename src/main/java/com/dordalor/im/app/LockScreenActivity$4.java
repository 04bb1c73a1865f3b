package com.dordalor.im.app;

import android.view.View;

public class LockScreenActivity$4 implements View.OnClickListener
{

    public LockScreenActivity$4(LockScreenActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onClick(View v)
    {
        // Taps do nothing unless access$200 returns true.
        if (LockScreenActivity.access$200(this.activity))
        {
        	LockScreenActivity.access$300(this.activity);
        }
    }

    final LockScreenActivity activity;
}
