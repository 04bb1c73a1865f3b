/*
 * Runs the outer connection's do_login when executed; its body matches LLXmppConnection$2 but it
 * is a separate class.
 */
package com.dordalor.im.plugin.xmpp;

import com.android.tools.fd.runtime.IncrementalChange;

public class LLXmppConnection$8 implements Runnable {
    public static transient volatile IncrementalChange $change;
    public final LLXmppConnection this$0;

    public LLXmppConnection$8(LLXmppConnection this$0) {
        this.this$0  =  this$0;
        if($change instanceof IncrementalChange) {
             $change._access$dispatch("init$body.(Lcom/dordalor/im/plugin/xmpp/LLXmppConnection$8;Lcom/dordalor/im/plugin/xmpp/LLXmppConnection;)V", new Object[]{this, this$0});
        }
    }

    public void run() {
        if($change instanceof IncrementalChange) {
             $change._access$dispatch("run.()V", new Object[]{this});
        } else{
            // do_login runs on the executing thread, and the task returns once that call returns.
            this.this$0.do_login();
        }
    }
}
