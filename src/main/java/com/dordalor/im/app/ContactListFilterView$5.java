/*
 * Removes a contact once the user confirms, asking the contact list manager from access$500 to
 * remove the stored address and reporting any failure through access$600.
 */
package com.dordalor.im.app;

import android.content.DialogInterface;
import android.os.RemoteException;

import com.dordalor.im.IContactListManager;
import com.dordalor.im.util.LogCleaner;

public class ContactListFilterView$5
  implements DialogInterface.OnClickListener
{
  public final ContactListFilterView this$0;
  public final String val$address;
  
  public ContactListFilterView$5(ContactListFilterView view, String address)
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
      int errorCode = manager.removeContact(this.val$address);
      // A nonzero result is an error code. ErrorResUtils turns it, together with the address, into
      // the message shown under the error title.
      if (errorCode != 0) {
        ContactListFilterView.access$600(this.this$0).showAlert(R.string.error_title, ErrorResUtils.getErrorRes(this.this$0.getResources(), errorCode, this.val$address));
      }
    }
    catch (RemoteException e)
    {
      // When the remote call fails, the exception's message is shown as a service error and the
      // exception is logged under GB.ImApp.
      ContactListFilterView.access$600(this.this$0).showServiceErrorAlert(e.getLocalizedMessage());
      LogCleaner.error("GB.ImApp", "remote error", e);
    }
  }
}
