/*
 * Runs two steps on the outer connection in a fixed order, access$800 first and then do_login,
 * both on the thread that executes the task.
 */
package com.dordalor.im.plugin.xmpp;

import com.android.tools.fd.runtime.IncrementalChange;

public class LLXmppConnection$9 implements Runnable {
    public static transient volatile IncrementalChange $change;
    public final LLXmppConnection this$0;

    public LLXmppConnection$9(LLXmppConnection this$0) {
        this.this$0  =  this$0;
        if($change instanceof IncrementalChange) {
             $change._access$dispatch("init$body.(Lcom/dordalor/im/plugin/xmpp/LLXmppConnection$9;Lcom/dordalor/im/plugin/xmpp/LLXmppConnection;)V", new Object[]{this, this$0});
        }
    }

    public void run() {
        if($change instanceof IncrementalChange) {
             $change._access$dispatch("run.()V", new Object[]{this});
        } else{
            // do_login starts only after access$800 returns; if access$800 throws an unchecked
            // exception, do_login is never reached.
            LLXmppConnection.access$800(this.this$0);
            this.this$0.do_login();
        }
    }
}
