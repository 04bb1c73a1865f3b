/*
 * Listens for link-local service events and maps them onto the outer connection's ImConnection
 * state. A plain close keeps SUSPENDED, an error close always forces DISCONNECTED, and both then
 * call access$200 on the outer connection. Name changes and messages of unknown origin only go to
 * the debug log, with no state change.
 */
package com.dordalor.im.plugin.xmpp;

import com.android.tools.fd.runtime.IncrementalChange;
import com.dordalor.im.engine.ImConnection;
import com.dordalor.im.engine.ImErrorInfo;

import org.jivesoftware.smack.LLServiceStateListener;
import org.jivesoftware.smack.packet.Message;

public class LLXmppConnection$3 implements LLServiceStateListener {
    public static transient volatile IncrementalChange $change;
    public final LLXmppConnection this$0;

    public LLXmppConnection$3(LLXmppConnection this$0) {
        this.this$0  =  this$0;
        // With an IncrementalChange present, every method here passes this and its arguments to
        // _access$dispatch under a signature string and skips its own body.
        if($change instanceof IncrementalChange) {
             $change._access$dispatch("init$body.(Lcom/dordalor/im/plugin/xmpp/LLXmppConnection$3;Lcom/dordalor/im/plugin/xmpp/LLXmppConnection;)V", new Object[]{this, this$0});
        }
    }

    public void serviceNameChanged(String name, String oldName) {
        if($change instanceof IncrementalChange) {
             $change._access$dispatch("serviceNameChanged.(Ljava/lang/String;Ljava/lang/String;)V", new Object[]{this, name, oldName});
        } else{
            // String concatenation prints a null name or oldName as "null", so a missing value
            // does not throw here.
            LLXmppConnection.debug("Gibberbot.LLXmppConnection", "Service named changed from " + oldName + " to " + name + ".");
        }
    }

    /**
     * On a plain close, SUSPENDED is kept as it is. Any other state drops to DISCONNECTED with no
     * error. access$200 runs in both cases.
     */
    public void serviceClosed() {
        if($change instanceof IncrementalChange) {
             $change._access$dispatch("serviceClosed.()V", new Object[]{this});
        } else{
            LLXmppConnection.debug("Gibberbot.LLXmppConnection", "Service closed");
            if (this.this$0.getState() != ImConnection.SUSPENDED) {
                this.this$0.setState(ImConnection.DISCONNECTED, null);
            }
            // setState has already run when access$200 is called, in both close paths.
            LLXmppConnection.access$200(this.this$0);
        }
    }

    /**
     * An error close always sets DISCONNECTED, with error code -1000 and the exception message,
     * which may be null.
     */
    public void serviceClosedOnError(Exception e) {
        if($change instanceof IncrementalChange) {
             $change._access$dispatch("serviceClosedOnError.(Ljava/lang/Exception;)V", new Object[]{this, e});
        } else{
            LLXmppConnection.debug("Gibberbot.LLXmppConnection", "Service closed on error");
            // getMessage is called on e before any state change, so this path needs a non-null
            // exception.
            this.this$0.setState(ImConnection.DISCONNECTED, new ImErrorInfo(-1000, e.getMessage()));
            LLXmppConnection.access$200(this.this$0);
        }
    }

    public void unknownOriginMessage(Message message) {
        if($change instanceof IncrementalChange) {
             $change._access$dispatch("unknownOriginMessage.(Lorg/jivesoftware/smack/packet/Message;)V", new Object[]{this, message});
        } else{
            LLXmppConnection.debug("Gibberbot.LLXmppConnection", "This message has unknown origin:");
            // toXML writes the whole stanza, so the full unknown message follows the header line
            // in the debug log.
            LLXmppConnection.debug("Gibberbot.LLXmppConnection", message.toXML());
        }
    }
}
