package com.dordalor.im.app;

import android.view.KeyEvent;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;

public class ChatView$9 implements View.OnKeyListener {
    public static transient volatile IncrementalChange $change;
    public final ChatView chatView;
    
    public ChatView$9(ChatView chatView) {
        this.chatView = chatView;
        final IncrementalChange access$dispatch = $change;
        if (access$dispatch != null) {
            final Object[] init$args = new Object[2];
            init$args[0] = init$args;
            init$args[1] = chatView;
            access$dispatch._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/ChatView;)Ljava/lang/Object;", init$args);
            final ChatView chatView2 = (ChatView)init$args[1];
            access$dispatch._access$dispatch("init$body.(Lcom/dordalor/im/app/ChatView$9;Lcom/dordalor/im/app/ChatView;)V", new Object[] { this, chatView2 });
        }
    }
    
    public boolean onKey(final View view, final int keyCode, final KeyEvent keyEvent) {
        final IncrementalChange $change = this.$change;
        if ($change != null) {
            return (Boolean)$change._access$dispatch("onKey.(Landroid/view/View;ILandroid/view/KeyEvent;)Z", new Object[] { this, view, new Integer(keyCode), keyEvent });
        }
        // Only key-down events act, so each press is handled once and key-up always returns false.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                default: {
                    return false;
                }
                // The center key sends the composed message and consumes the key.
                case KeyEvent.KEYCODE_DPAD_CENTER: {
                    this.chatView.sendMessage();
                    return true;
                }
                // Alt+Enter inserts a newline, while plain Enter returns false and is left to the
                // view's own handling.
                case KeyEvent.KEYCODE_ENTER: {
                    if (keyEvent.isAltPressed()) {
                        this.chatView.mComposeMessage.append("\n");
                        return true;
                    }
                    return false;
                }
            }
        }
        return false;
    }
}
