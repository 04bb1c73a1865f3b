/*
 * Opens the chat partner's profile when the attached view is clicked, by calling viewProfile on
 * the chat screen passed to the constructor. When $change is non-null, the click and view go to it
 * instead, and viewProfile is not called.
 */
package com.dordalor.im.app;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;

public class ChatView$8 implements View.OnClickListener {
    public static transient volatile IncrementalChange $change;
    /**
     * Set once in the constructor and read on every click, so it must refer to the live chat
     * screen.
     */
    public final ChatView chatView;
    
    public ChatView$8(ChatView chatView) {
        this.chatView = chatView;
        final IncrementalChange access$dispatch = $change;
        if (access$dispatch != null) {
            final Object[] init$args = new Object[2];
            init$args[0] = init$args;
            init$args[1] = chatView;
            access$dispatch._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/ChatView;)Ljava/lang/Object;", init$args);
            final ChatView chatView2 = (ChatView)init$args[1];
            access$dispatch._access$dispatch("init$body.(Lcom/dordalor/im/app/ChatView$8;Lcom/dordalor/im/app/ChatView;)V", new Object[] { this, chatView2 });
        }
    }
    
    public void onClick(final View view) {
        final IncrementalChange $change = this.$change;
        if ($change != null) {
            $change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[] { this, view });
            return;
        }
        this.chatView.viewProfile();
    }
}
