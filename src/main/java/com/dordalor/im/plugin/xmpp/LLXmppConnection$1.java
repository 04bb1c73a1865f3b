/*
 * Sends one Smack Message when run, through the chat that the outer connection's access$000 result
 * returns for the message's recipient. A send failure is only logged and is never rethrown to the
 * thread running the task.
 */
package com.dordalor.im.plugin.xmpp;

import android.util.Log;

import com.android.tools.fd.runtime.IncrementalChange;
import com.dordalor.im.engine.Address;

import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;

public class LLXmppConnection$1 implements Runnable {
    /**
     * $change is static and volatile, so one value is seen by every instance; while it is null,
     * each method runs its own body.
     */
    public static transient volatile IncrementalChange $change;
    public final LLXmppConnection this$0;
    public final Message val$message;

    public LLXmppConnection$1(LLXmppConnection this$0, Message message) {
        this.this$0  =  this$0;
        this.val$message  =  message;
        if($change instanceof IncrementalChange) {
             $change._access$dispatch("init$body.(Lcom/dordalor/im/plugin/xmpp/LLXmppConnection$1;Lcom/dordalor/im/plugin/xmpp/LLXmppConnection;Lorg/jivesoftware/smack/packet/Message;)V", new Object[]{this, this$0, message});
        }
    }

    public void run() {
        if($change instanceof IncrementalChange) {
             $change._access$dispatch("run.()V", new Object[]{this});
        } else{
            try {
                // getChat is keyed by the result of Address.stripResource on getTo(), not by the
                // raw recipient, and the same Message object is then sent.
                LLXmppConnection.access$000(this.this$0).getChat(Address.stripResource(this.val$message.getTo())).sendMessage(this.val$message);
            } catch (XMPPException e) {
                // The XMPPException is logged with its stack trace; run returns normally and
                // nothing retries the send.
                Log.e("Gibberbot.LLXmppConnection", "Could not send message", e);
            }
        }
    }
}
