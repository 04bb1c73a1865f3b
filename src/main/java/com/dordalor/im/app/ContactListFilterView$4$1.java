/*
 * Applies a new nickname once the delay set in ContactListFilterView$4 has passed, calling
 * setContactNickname with that listener's address and the text captured at creation.
 */
package com.dordalor.im.app;

public class ContactListFilterView$4$1
  implements Runnable
{
  public final ContactListFilterView$4 this$1;
  public final String val$newNickname;
  
  public ContactListFilterView$4$1(ContactListFilterView$4 listener, String newNickname)
  {
    this.this$1 = listener;
    this.val$newNickname = newNickname;
  }
  
  @Override
  public void run()
  {
    this.this$1.this$0.setContactNickname(this.this$1.val$address, this.val$newNickname);
  }
}
