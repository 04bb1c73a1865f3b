/*
 * Opens a chat when a contact row is tapped: the row's Cursor is fetched by position from the list
 * that access$000 returns and handed to startChat.
 */
package com.dordalor.im.app;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

public class ContactListFilterView$2
  implements AdapterView.OnItemClickListener
{
  public final ContactListFilterView this$0;
  
  public ContactListFilterView$2(ContactListFilterView view)
  {
    this.this$0 = view;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Cursor cursor = (Cursor)ContactListFilterView.access$000(this.this$0).getItemAtPosition(position);
    // When access$100 returns null, the tap is ignored and no chat starts.
    if (ContactListFilterView.access$100(this.this$0) != null) {
      ContactListFilterView.access$100(this.this$0).startChat(cursor);
    }
  }
}
