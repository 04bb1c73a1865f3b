/*
 * Shows a four-item menu when a contact row is long-pressed, reading the item labels from string
 * resources through the Context that access$200 returns.
 */
package com.dordalor.im.app;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

public class ContactListFilterView$3
  implements AdapterView.OnItemLongClickListener
{
  public final ContactListFilterView this$0;
  
  public ContactListFilterView$3(ContactListFilterView view)
  {
    this.this$0 = view;
  }
  
  @Override
  public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
  {
    // The order of this array fixes the which values handled in ContactListFilterView$3$1, so
    // reordering the labels means changing that listener too.
    new AlertDialog.Builder(ContactListFilterView.access$200(this.this$0)).setItems(new String[] { ContactListFilterView.access$200(this.this$0).getString(R.string.view_profile), ContactListFilterView.access$200(this.this$0).getString(R.string.menu_edit_nickname), ContactListFilterView.access$200(this.this$0).getString(R.string.menu_remove_contact), ContactListFilterView.access$200(this.this$0).getString(R.string.menu_block_contact) }, new ContactListFilterView$3$1(this, position)).create().show();
    // Returning true consumes the long press, so it is not also handled as a plain click.
    return true;
  }
}
