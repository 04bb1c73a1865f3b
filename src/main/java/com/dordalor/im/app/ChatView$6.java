/*
 * Listens for contact-list events on behalf of a chat screen, and acts only on presence updates.
 * When any contact in an update has the same bare address as the chat's remote party, it posts the
 * header-refresh runnable to the chat's handler and schedules a requery. Each method first reads
 * the static $change field. When that field is non-null, the method passes its receiver and
 * arguments to $change as an Object array. The other three callbacks have no other body.
 */
package com.dordalor.im.app;

import android.util.Log;

import com.android.tools.fd.runtime.IncrementalChange;
import com.dordalor.im.IContactList;
import com.dordalor.im.IContactListListener;
import com.dordalor.im.engine.Address;
import com.dordalor.im.engine.Contact;
import com.dordalor.im.engine.ImErrorInfo;

public class ChatView$6 extends IContactListListener.Stub {
    /**
     * Static and volatile, so one value serves every instance, and a value set on one thread is
     * seen by calls on another.
     */
    public static transient volatile IncrementalChange $change;
    /**
     * The chat screen whose remote address, handler, header runnable and requery scheduling the
     * presence callback uses.
     */
    public final ChatView chatView;
    
    public ChatView$6(ChatView chatView) {
        this.chatView = chatView;
        // chatView is assigned before this check, so the field is set whether or not the dispatch
        // runs.
        final IncrementalChange access$dispatch = $change;
        if (access$dispatch != null) {
            final Object[] init$args = new Object[2];
            init$args[0] = init$args;
            init$args[1] = chatView;
            access$dispatch._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/ChatView;)Ljava/lang/Object;", init$args);
            final ChatView chatView2 = (ChatView)init$args[1];
            access$dispatch._access$dispatch("init$body.(Lcom/dordalor/im/app/ChatView$6;Lcom/dordalor/im/app/ChatView;)V", new Object[] { this, chatView2 });
        }
    }
    
    @Override
    public void onAllContactListsLoaded() {
        final IncrementalChange $change = this.$change;
        if ($change != null) {
            $change._access$dispatch("onAllContactListsLoaded.()V", new Object[] { this });
        }
    }
    
    @Override
    public void onContactChange(final int type, final IContactList list, final Contact contact) {
        final IncrementalChange $change = this.$change;
        if ($change != null) {
            // The int type is boxed because the dispatch takes an Object array, and the receiver
            // always goes first.
            $change._access$dispatch("onContactChange.(ILcom/dordalor/im/IContactList;Lcom/dordalor/im/engine/Contact;)V", new Object[] { this, new Integer(type), list, contact });
        }
    }
    
    @Override
    public void onContactError(final int errorType, final ImErrorInfo error, final String listName, final Contact contact) {
        final IncrementalChange $change = this.$change;
        if ($change != null) {
            $change._access$dispatch("onContactError.(ILcom/dordalor/im/engine/ImErrorInfo;Ljava/lang/String;Lcom/dordalor/im/engine/Contact;)V", new Object[] { this, new Integer(errorType), error, listName, contact });
        }
    }
    
    @Override
    public void onContactsPresenceUpdate(final Contact[] contacts) {
        final IncrementalChange $change = this.$change;
        if ($change != null) {
            $change._access$dispatch("onContactsPresenceUpdate.([Lcom/dordalor/im/engine/Contact;)V", new Object[] { this, contacts });
            return;
        }
        // The message is logged only when debug logging is enabled for this tag.
        if (Log.isLoggable("GB.ImApp", Log.DEBUG)) {
            ChatView.log("onContactsPresenceUpdate()");
        }
        // Both sides are compared without their resource part: getBareAddress drops it from the
        // contact, and stripResource drops it from the chat's remote address.
        for (int length = contacts.length, i = 0; i < length; ++i) {
            if (contacts[i].getAddress().getBareAddress().equals(Address.stripResource(this.chatView.mRemoteAddress))) {
                this.chatView.mHandler.post(this.chatView.mSetHeaderRunnable);
                // Returning after the first match means one update refreshes the header and
                // schedules a requery at most once, even if it lists the chat partner more than
                // once.
                this.chatView.scheduleRequery(1000L);
                return;
            }
        }
    }
}
