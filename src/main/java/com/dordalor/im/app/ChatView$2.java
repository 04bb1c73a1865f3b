/*
 * Runnable whose only job is calling the outer ChatView's updateWarningView.
 */
package com.dordalor.im.app;

public class ChatView$2
  implements Runnable
{
  public final ChatView this$0;

  public ChatView$2(ChatView view)
  {
    this$0 = view;
  }

  public void run()
  {
    this$0.updateWarningView();
  }
}
