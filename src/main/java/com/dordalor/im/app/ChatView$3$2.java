/*
 * Cancel button handler for the link selection dialog; it only dismisses the dialog.
 */
package com.dordalor.im.app;

import android.content.DialogInterface;

public class ChatView$3$2
  implements DialogInterface.OnClickListener
{
  public final ChatView$3 this$1;

  public ChatView$3$2(ChatView$3 listener)
  {
    this$1 = listener;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
