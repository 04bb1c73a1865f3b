/*
 * Calls the outer connection's access$800, passing that connection, when executed, and does
 * nothing more.
 */
package com.dordalor.im.plugin.xmpp;

import com.android.tools.fd.runtime.IncrementalChange;

public class LLXmppConnection$7 implements Runnable {
    public static transient volatile IncrementalChange $change;
    public final LLXmppConnection this$0;

    public LLXmppConnection$7(LLXmppConnection this$0) {
        this.this$0  =  this$0;
        if($change instanceof IncrementalChange) {
             $change._access$dispatch("init$body.(Lcom/dordalor/im/plugin/xmpp/LLXmppConnection$7;Lcom/dordalor/im/plugin/xmpp/LLXmppConnection;)V", new Object[]{this, this$0});
        }
    }

    public void run() {
        if($change instanceof IncrementalChange) {
             $change._access$dispatch("run.()V", new Object[]{this});
        } else{
            // Unlike LLXmppConnection$9, which makes this same call and then runs do_login, this
            // task stops after access$800.
            LLXmppConnection.access$800(this.this$0);
        }
    }
}
