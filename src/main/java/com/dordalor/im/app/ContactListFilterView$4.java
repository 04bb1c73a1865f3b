/*
 * Handles confirmation of the nickname dialog by reading the text in the nickname_edit field of
 * the given view and saving it later for the stored contact address.
 */
package com.dordalor.im.app;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

public class ContactListFilterView$4
  implements DialogInterface.OnClickListener
{
  public final ContactListFilterView this$0;
  public final View val$view;
  public final String val$address;
  
  public ContactListFilterView$4(ContactListFilterView filterView, View view, String address)
  {
    this.this$0 = filterView;
    this.val$view = view;
    this.val$address = address;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    String newNickname = ((EditText)this.val$view.findViewById(R.id.nickname_edit)).getText().toString();
    // The save runs 500 ms later through a new Handler tied to the calling thread's Looper, after
    // the dialog has already been dismissed.
    new Handler().postDelayed(new ContactListFilterView$4$1(this, newNickname), 500L);
  }
}
