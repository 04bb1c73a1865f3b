/*
 * Responds to confirmation of the block dialog for one stored address, working through the contact
 * list manager from access$500 and reporting errors through access$600.
 */
package com.dordalor.im.app;

import android.content.DialogInterface;
import android.os.RemoteException;

import com.dordalor.im.IContactListManager;
import com.dordalor.im.util.LogCleaner;

public class ContactListFilterView$6
  implements DialogInterface.OnClickListener
{
  public final ContactListFilterView this$0;
  public final String val$address;
  
  public ContactListFilterView$6(ContactListFilterView view, String address)
  {
    this.this$0 = view;
    this.val$address = address;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int whichButton)
  {
    try
    {
      IContactListManager manager = ContactListFilterView.access$500(this.this$0).getContactListManager();
      // Toggles the block state of the contact
      if (manager.isBlocked(this.val$address))
      {
        manager.unBlockContact(this.val$address);
        // The method returns right after unblocking, so only the block path checks a result code.
        return;
      }
      int errorCode = manager.blockContact(this.val$address);
      // blockContact signals failure with a nonzero code, which becomes an alert in the same way
      // as in ContactListFilterView$5.
      if (errorCode != 0) {
        ContactListFilterView.access$600(this.this$0).showAlert(R.string.error_title, ErrorResUtils.getErrorRes(this.this$0.getResources(), errorCode, this.val$address));
      }
    }
    catch (RemoteException e)
    {
      // A RemoteException from any manager call ends up here: its message is shown as a service
      // error and the exception is logged.
      ContactListFilterView.access$600(this.this$0).showServiceErrorAlert(e.getLocalizedMessage());
      LogCleaner.error("GB.ImApp", "remote error", e);
    }
  }
}
