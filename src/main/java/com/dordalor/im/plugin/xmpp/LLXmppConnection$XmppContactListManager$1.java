/*
 * A Runnable bound to one XmppContactListManager of the outer connection, which it keeps in
 * this$1.
 */
package com.dordalor.im.plugin.xmpp;

import com.android.tools.fd.runtime.IncrementalChange;

public class LLXmppConnection$XmppContactListManager$1 implements Runnable {
    public static transient volatile IncrementalChange $change;
    public final LLXmppConnection.XmppContactListManager this$1;

    public LLXmppConnection$XmppContactListManager$1(LLXmppConnection.XmppContactListManager this$1) {
        this.this$1  =  this$1;
        if($change instanceof IncrementalChange) {
             $change._access$dispatch("init$body.(Lcom/dordalor/im/plugin/xmpp/LLXmppConnection$XmppContactListManager$1;Lcom/dordalor/im/plugin/xmpp/LLXmppConnection$XmppContactListManager;)V", new Object[]{this, this$1});
        }
    }

    public void run() {
        if($change instanceof IncrementalChange) {
             // When $change holds an IncrementalChange, run forwards to _access$dispatch; when it
             // does not, run returns at once and executing the task has no local effect.
             $change._access$dispatch("run.()V", new Object[]{this});
        }
    }
}
