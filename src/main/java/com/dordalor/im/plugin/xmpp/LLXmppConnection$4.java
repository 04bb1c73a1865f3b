/*
 * Turns link-local presence add and remove events into objects handed to the outer connection
 * through access$500. Each callback wraps the presence with this listener in a new inner object
 * and passes it on; the listener itself keeps no state.
 */
package com.dordalor.im.plugin.xmpp;

import com.android.tools.fd.runtime.IncrementalChange;

import org.jivesoftware.smack.LLPresence;
import org.jivesoftware.smack.LLPresenceListener;

public class LLXmppConnection$4 implements LLPresenceListener {
    public static transient volatile IncrementalChange $change;
    public final LLXmppConnection this$0;

    public LLXmppConnection$4(LLXmppConnection this$0) {
        this.this$0  =  this$0;
        if($change instanceof IncrementalChange) {
             $change._access$dispatch("init$body.(Lcom/dordalor/im/plugin/xmpp/LLXmppConnection$4;Lcom/dordalor/im/plugin/xmpp/LLXmppConnection;)V", new Object[]{this, this$0});
        }
    }

    public void presenceRemove(LLPresence presence) {
        if($change instanceof IncrementalChange) {
             $change._access$dispatch("presenceRemove.(Lorg/jivesoftware/smack/LLPresence;)V", new Object[]{this, presence});
        } else{
            // Removal and addition differ only in the wrapper built: LLXmppConnection$4$1 for a
            // removed presence, LLXmppConnection$4$2 for a new one.
            LLXmppConnection.access$500(this.this$0, new LLXmppConnection$4$1(this, presence));
        }
    }

    public void presenceNew(LLPresence presence) {
        if($change instanceof IncrementalChange) {
             $change._access$dispatch("presenceNew.(Lorg/jivesoftware/smack/LLPresence;)V", new Object[]{this, presence});
        } else{
            LLXmppConnection.access$500(this.this$0, new LLXmppConnection$4$2(this, presence));
        }
    }
}
