/*
 * Receives the result of a soft keyboard hide request, on the given handler's thread, and then
 * clicks the activity's mBtnSignIn whatever the result code is.
 */
package com.dordalor.im.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public class LockScreenActivity$6$1 extends ResultReceiver
{

    public LockScreenActivity$6$1(LockScreenActivity$6 parent, Handler handler)
    {
        super(handler);
        this.parent = parent;
    }

    public void onReceiveResult(int resultCode, Bundle resultData)
    {
        super.onReceiveResult(resultCode, resultData);
        this.parent.activity.mBtnSignIn.performClick();
    }

    final LockScreenActivity$6 parent;
}
