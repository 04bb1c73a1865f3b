/*
 * Toggles the view returned by ChatView.access$600 between VISIBLE and GONE on each click. A GONE
 * view is shown and any other state is hidden, so two clicks starting from VISIBLE go GONE and
 * then VISIBLE. The clicked view argument itself is not used. Each click first reads the static
 * $change; when it is set, the click goes to access$dispatch and the toggle is skipped.
 * access$super with the super$ helpers lets that code reach this instance's Object methods.
 */
package com.dordalor.im.app;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class ChatView$13
  implements View.OnClickListener
{
  // Set by Instant Run when a hot-swapped version of this class is loaded.
  public static transient volatile IncrementalChange $change;
  /**
   * The ChatView whose access$600 view this listener shows and hides.
   */
  public final ChatView chatView;
  
  public ChatView$13(ChatView chatView)
  {
    this.chatView = chatView;
    // One read of the volatile field decides whether the body below or the dispatched code runs.
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      localIncrementalChange.access$dispatch("init$body.(Lcom/dordalor/im/app/ChatView$13;Lcom/dordalor/im/app/ChatView;)V", new Object[] { this, chatView });
    }
  }
  
  public void onClick(View view)
  {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null)
    {
      // The view is forwarded unchanged with this listener as the first element.
      localIncrementalChange.access$dispatch("onClick.(Landroid/view/View;)V", new Object[] { this, view });
      return;
    }
    // Only GONE becomes visible. A VISIBLE or INVISIBLE view is set to GONE, so an INVISIBLE view
    // is never shown by a click.
    if (ChatView.access$600(this.chatView).getVisibility() == View.GONE)
    {
      // access$600 is called afresh here rather than reused from the check, and the return keeps
      // the GONE assignment below from undoing the show.
      ChatView.access$600(this.chatView).setVisibility(View.VISIBLE);
      return;
    }
    // GONE, unlike INVISIBLE, also frees the view's layout space.
    ChatView.access$600(this.chatView).setVisibility(View.GONE);
  }
  
  // Lets hot-swapped code reach the Object methods of this instance.
  public static Object access$super(ChatView$13 paramInstance, String paramString, Object... paramVarArgs)
  {
    try
    {
      Object localObject;
      // Names are matched by their hashCode; each case runs one super$ helper and returns its
      // boxed result, or null for methods that return nothing.
      switch (paramString.hashCode())
      {
      case -2128160755:
        localObject = paramInstance.super$toString();
        break;
      case -1600833221:
        // For example, {0L, 0} calls wait(0, 0), which waits until notified.
        paramInstance.super$wait(((Number)paramVarArgs[0]).longValue(), ((Number)paramVarArgs[1]).intValue());
        localObject = null;
        break;
      case -1554832987:
        paramInstance.super$finalize();
        localObject = null;
        break;
      case -1166127280:
        paramInstance.super$notify();
        localObject = null;
        break;
      case -1021472056:
        paramInstance.super$wait(((Number)paramVarArgs[0]).longValue());
        localObject = null;
        break;
      case -712101345:
        paramInstance.super$notifyAll();
        localObject = null;
        break;
      case 201261558:
        localObject = paramInstance.super$getClass();
        break;
      case 244142972:
        paramInstance.super$wait();
        localObject = null;
        break;
      case 1403628309:
        localObject = new Integer(paramInstance.super$hashCode());
        break;
      case 1814730534:
        localObject = new Boolean(paramInstance.super$equals(paramVarArgs[0]));
        break;
      case 2025021518:
        localObject = paramInstance.super$clone();
        break;
      default:
        // Unmatched names fail with InstantReloadException rather than returning null.
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", paramString, Integer.valueOf(paramString.hashCode()), "com/dordalor/im/app/ChatView$13"));
      }
      return localObject;
    }
    catch (Throwable localThrowable)
    {
      // The throwable keeps its type and is not wrapped on the way out.
      throw rethrow$(localThrowable);
    }
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable paramThrowable)
    throws T
  {
    // The unchecked cast performs no check at run time, so the original object is thrown as is.
    throw (T)paramThrowable;
  }
  
  private String super$toString()
  {
    return super.toString();
  }
  
  private void super$wait(long paramLong, int paramInt)
    throws InterruptedException
  {
    super.wait(paramLong, paramInt);
  }
  
  private void super$finalize()
    throws Throwable
  {
    super.finalize();
  }
  
  private void super$notify()
  {
    super.notify();
  }
  
  private void super$wait(long paramLong)
    throws InterruptedException
  {
    super.wait(paramLong);
  }
  
  private void super$notifyAll()
  {
    super.notifyAll();
  }
  
  private Class super$getClass()
  {
    return super.getClass();
  }
  
  private void super$wait()
    throws InterruptedException
  {
    super.wait();
  }
  
  private int super$hashCode()
  {
    return super.hashCode();
  }
  
  private boolean super$equals(Object paramObject)
  {
    return super.equals(paramObject);
  }
  
  private Object super$clone()
    throws CloneNotSupportedException
  {
    return super.clone();
  }
}
