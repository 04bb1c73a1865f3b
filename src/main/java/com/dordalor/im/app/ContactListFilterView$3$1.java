/*
 * Carries out the choice made in the long-press menu built by ContactListFilterView$3, using the
 * list position captured when that menu was opened.
 */
package com.dordalor.im.app;

import android.content.DialogInterface;
import android.database.Cursor;

public class ContactListFilterView$3$1
  implements DialogInterface.OnClickListener
{
  public final ContactListFilterView$3 this$1;
  public final int val$position;
  
  public ContactListFilterView$3$1(ContactListFilterView$3 listener, int position)
  {
    this.this$1 = listener;
    this.val$position = position;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    // which is the index into the menu's items array: 0 views the profile, 1 edits the nickname, 2
    // removes the contact and 3 blocks it. Any other value does nothing.
    if (which == 0)
    {
      // The Cursor is looked up at the stored position only now, so it reflects whatever the list
      // holds at that index when the item is picked.
      ContactListFilterView.access$100(this.this$1.this$0).showProfile((Cursor)ContactListFilterView.access$000(this.this$1.this$0).getItemAtPosition(this.val$position));
      return;
    }
    if (which == 1)
    {
      ContactListFilterView.access$300(this.this$1.this$0, this.val$position);
      return;
    }
    if (which == 2)
    {
      this.this$1.this$0.removeContactAtPosition(this.val$position);
      return;
    }
    if (which == 3)
    {
      this.this$1.this$0.blockContactAtPosition(this.val$position);
    }
  }
}
