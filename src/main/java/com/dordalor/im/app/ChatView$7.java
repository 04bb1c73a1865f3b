/*
 * Copies the text of a long-pressed chat message to the system clipboard and shows a short
 * confirmation toast. Only rows that are MessageView instances are handled, and any other row
 * leaves the press unconsumed. The clipboard API is picked at run time from the platform version.
 * A non-null $change takes the call instead, and its boxed result is returned.
 */
package com.dordalor.im.app;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.android.tools.fd.runtime.IncrementalChange;

public class ChatView$7 implements AdapterView.OnItemLongClickListener {
    public static transient volatile IncrementalChange $change;
    public final ChatView chatView;
    
    public ChatView$7(ChatView chatView) {
        this.chatView = chatView;
        final IncrementalChange access$dispatch = $change;
        if (access$dispatch != null) {
            final Object[] init$args = new Object[2];
            init$args[0] = init$args;
            init$args[1] = chatView;
            access$dispatch._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/ChatView;)Ljava/lang/Object;", init$args);
            final ChatView chatView2 = (ChatView)init$args[1];
            access$dispatch._access$dispatch("init$body.(Lcom/dordalor/im/app/ChatView$7;Lcom/dordalor/im/app/ChatView;)V", new Object[] { this, chatView2 });
        }
    }
    
    /**
     * The annotation permits the newer clipboard class, and the SDK check below keeps older
     * devices on the legacy text-only clipboard.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public boolean onItemLongClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        final IncrementalChange $change = this.$change;
        if ($change != null) {
            return (Boolean)$change._access$dispatch("onItemLongClick.(Landroid/widget/AdapterView;Landroid/view/View;IJ)Z", new Object[] { this, adapterView, view, new Integer(position), new Long(id) });
        }
        if (view instanceof MessageView) {
            final String textToCopy = ((MessageView)view).getLastMessage();
            // Below Honeycomb (API 11) only android.text.ClipboardManager is available, and it
            // takes plain text directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                final ClipboardManager clipboard = (ClipboardManager)this.chatView.mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(textToCopy);
            }
            else {
                final android.content.ClipboardManager clipboard = (android.content.ClipboardManager)this.chatView.mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip is labelled "chat". The label describes the clip, and textToCopy is
                // what gets pasted.
                clipboard.setPrimaryClip(ClipData.newPlainText("chat", textToCopy));
            }
            Toast.makeText(this.chatView.mActivity, "message copied to the clipboard", Toast.LENGTH_SHORT).show();
            // Returning true consumes the long press, so no further long-click handling runs for
            // that row.
            return true;
        }
        return false;
    }
}
