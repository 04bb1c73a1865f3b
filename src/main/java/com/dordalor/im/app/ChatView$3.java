/*
 * Handles taps on chat list items. A tapped MessageView with links gets a dialog listing their
 * URLs, and one without links opens the contact's profile. Picking a row goes to ChatView$3$1, and
 * the cancel button goes to ChatView$3$2.
 */
package com.dordalor.im.app;

import android.app.AlertDialog;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class ChatView$3
  implements AdapterView.OnItemClickListener
{
  public final ChatView this$0;

  public ChatView$3(ChatView view)
  {
    this$0 = view;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Taps on items that are not a MessageView do nothing.
    if ((view instanceof MessageView)) {
      // Offer the message's links for opening; without links, show the contact's profile
      URLSpan[] links = ((MessageView)view).getMessageLinks();
      if (links.length > 0) {
        ArrayList<String> linkUrls = new ArrayList<String>(links.length);
        for (URLSpan link : links) {
          linkUrls.add(link.getURL());
        }
        // The adapter lists URLs in link order, so row positions match indices into linkUrls.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this$0.mActivity, android.R.layout.select_dialog_item, linkUrls);
        AlertDialog.Builder builder = new AlertDialog.Builder(this$0.mActivity);
        builder.setTitle(R.string.select_link_title);
        // Back press or an outside tap closes the dialog without opening a link.
        builder.setCancelable(true);
        builder.setAdapter(adapter, new ChatView$3$1(this, linkUrls));
        builder.setNegativeButton(R.string.cancel, new ChatView$3$2(this));
        builder.show();
      } else {
        this$0.viewProfile();
      }
    }
  }
}
