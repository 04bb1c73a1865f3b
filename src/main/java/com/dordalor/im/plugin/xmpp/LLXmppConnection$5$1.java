/*
 * Handles each message arriving in a link-local chat. It finds the ChatSession for the sender,
 * applies any delivery receipt the message carries, and turns a message with a body into an
 * incoming engine Message for that session. When the sender also asked for a receipt, one is sent
 * back and the session is told receipts are expected.
 */
package com.dordalor.im.plugin.xmpp;

import com.android.tools.fd.runtime.IncrementalChange;
import com.dordalor.im.engine.ChatSession;

import java.util.Date;

import org.jivesoftware.smack.LLChat;
import org.jivesoftware.smack.LLMessageListener;
import org.jivesoftware.smack.packet.Message;

public class LLXmppConnection$5$1 implements LLMessageListener {
    public static transient volatile IncrementalChange $change;
    public final LLXmppConnection$5 this$1;

    public LLXmppConnection$5$1(LLXmppConnection$5 this$1) {
        this.this$1  =  this$1;
        if($change instanceof IncrementalChange) {
             $change._access$dispatch("init$body.(Lcom/dordalor/im/plugin/xmpp/LLXmppConnection$5$1;Lcom/dordalor/im/plugin/xmpp/LLXmppConnection$5;)V", new Object[]{this, this$1});
        }
    }

    public void processMessage(LLChat chat, Message message) {
        if($change instanceof IncrementalChange) {
             $change._access$dispatch("processMessage.(Lorg/jivesoftware/smack/LLChat;Lorg/jivesoftware/smack/packet/Message;)V", new Object[]{this, chat, message});
        } else{
            String from = message.getFrom();
            // The session is looked up from the raw from value first, because both the receipt
            // step and the body step use it.
            ChatSession session = LLXmppConnection.access$600(this.this$1.this$0, from);
            // A message without a "received" extension in DeliveryReceipts.NAMESPACE gives null
            // here, and the receipt step is skipped.
            DeliveryReceipts.DeliveryReceipt receipt = (DeliveryReceipts.DeliveryReceipt) message.getExtension("received", DeliveryReceipts.NAMESPACE);
            if (receipt != null) {
                LLXmppConnection.debug("Gibberbot.LLXmppConnection", "got delivery receipt for " + receipt.getId());
                session.onMessageReceipt(receipt.getId());
            }
            // A receipt-only message has no body and stops here; a message with both a receipt and
            // a body goes through both steps.
            if (message.getBody() != null) {
                com.dordalor.im.engine.Message received = new com.dordalor.im.engine.Message(message.getBody());
                // The addresses come from the outer connection's access$700 result and the
                // session's participant, not from the Smack message fields, and the time is the
                // local receive time.
                received.setTo(LLXmppConnection.access$700(this.this$1.this$0).getAddress());
                received.setFrom(session.getParticipant().getAddress());
                received.setDateTime(new Date());
                received.setType(com.dordalor.im.engine.Message.INCOMING);
                session.onReceiveMessage(received);
                // A receipt request is honoured only on messages with a body, and sendReceipt gets
                // the original Smack message after the body reaches the session.
                if (message.getExtension("request", DeliveryReceipts.NAMESPACE) != null) {
                    LLXmppConnection.debug("Gibberbot.LLXmppConnection", "got delivery receipt request");
                    this.this$1.this$0.sendReceipt(message);
                    session.onReceiptsExpected();
                }
            }
        }
    }
}
