/*
 * Dialog click handler that blocks the chat's remote contact through the outer ChatView's
 * connection for its provider.
 */
package com.dordalor.im.app;

import android.content.DialogInterface;

import com.dordalor.im.engine.Address;
import com.dordalor.im.util.LogCleaner;

public class ChatView$14
  implements DialogInterface.OnClickListener
{
  public final ChatView this$0;

  public ChatView$14(ChatView view)
  {
    this$0 = view;
  }

  public void onClick(DialogInterface dialog, int whichButton)
  {
    try
    {
      com.dordalor.im.IImConnection conn = this$0.mApp.getConnection(this$0.mProviderId);
      com.dordalor.im.IContactListManager manager = conn.getContactListManager();
      // The resource part is stripped first, so the block applies to the bare address.
      manager.blockContact(Address.stripResource(this$0.mRemoteAddress));
    }
    catch (android.os.RemoteException e) {
      // whichButton is never checked; a RemoteException is shown to the user as an alert and
      // logged.
      this$0.mHandler.showServiceErrorAlert(e.getLocalizedMessage());
      LogCleaner.error("GB.ImApp", "send message error", e);
    }
    
  }
}
