/*
 * Accepts new link-local chats for the outer connection and hands each one a listener that turns
 * its stanzas into session events. Each method first checks $change; when it is set, the call goes
 * to its _access$dispatch with a signature string and the arguments, and the local body is
 * skipped.
 */
package com.dordalor.im.plugin.xmpp;

import com.android.tools.fd.runtime.IncrementalChange;

import org.jivesoftware.smack.LLChat;
import org.jivesoftware.smack.LLChatListener;

/**
 * Chat listener. Every new chat gets its own fresh message listener.
 */
public class LLXmppConnection$5 implements LLChatListener {
    public static transient volatile IncrementalChange $change;
    /**
     * The message listeners reach the connection's sessions and user through this field.
     */
    public final LLXmppConnection this$0;

    public LLXmppConnection$5(LLXmppConnection this$0) {
        this.this$0  =  this$0;
        if($change instanceof IncrementalChange) {
             $change._access$dispatch("init$body.(Lcom/dordalor/im/plugin/xmpp/LLXmppConnection$5;Lcom/dordalor/im/plugin/xmpp/LLXmppConnection;)V", new Object[]{this, this$0});
        }
    }

    /**
     * With $change unset, this method does nothing: an invalidated chat is ignored.
     */
    public void chatInvalidated(LLChat chat) {
        if($change instanceof IncrementalChange) {
             $change._access$dispatch("chatInvalidated.(Lorg/jivesoftware/smack/LLChat;)V", new Object[]{this, chat});
        }
    }

    public void newChat(LLChat chat) {
        if($change instanceof IncrementalChange) {
             $change._access$dispatch("newChat.(Lorg/jivesoftware/smack/LLChat;)V", new Object[]{this, chat});
        } else{
            // Nothing is kept per chat here, because the listener looks up the session from each
            // message's sender.
            chat.addMessageListener(new LLXmppConnection$5$1(this));
        }
    }
}
