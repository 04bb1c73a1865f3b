/*
 * Listens for connection events for a ContactListFilterView, passing the given Handler on to
 * ConnectionListenerAdapter. Connection state changes are dropped, and the two self-presence
 * callbacks only forward to the adapter's own handling.
 */
package com.dordalor.im.app;

import android.os.Handler;

import com.dordalor.im.IImConnection;
import com.dordalor.im.app.adapter.ConnectionListenerAdapter;
import com.dordalor.im.engine.ImErrorInfo;

public class ContactListFilterView$1
  extends ConnectionListenerAdapter
{
  public final ContactListFilterView this$0;
  
  public ContactListFilterView$1(ContactListFilterView view, Handler handler)
  {
    super(handler);
    this.this$0 = view;
  }
  
  /**
   * The empty body means a connection state change leaves the view untouched.
   */
  @Override
  public void onConnectionStateChange(IImConnection connection, int state, ImErrorInfo error) {}
  
  @Override
  public void onSelfPresenceUpdated(IImConnection connection)
  {
    super.onSelfPresenceUpdated(connection);
  }
  
  @Override
  public void onUpdateSelfPresenceError(IImConnection connection, ImErrorInfo error)
  {
    super.onUpdateSelfPresenceError(connection, error);
  }
}
