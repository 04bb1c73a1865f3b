/*
 * Forwards a compound button's checked state to ChatView. Each toggle passes the new state to
 * setOTRState and then calls updateWarningView, in that order. The listener keeps the ChatView
 * given to its constructor and reads the static $change on every call. While $change is null, the
 * listener's own body runs. Once $change is set, each call goes to access$dispatch as a method
 * descriptor string plus boxed arguments, and access$super with the super$ helpers lets that code
 * reach the Object methods of this instance.
 */
package com.dordalor.im.app;

import android.widget.CompoundButton;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class ChatView$1
  implements CompoundButton.OnCheckedChangeListener
{
  // Set by Instant Run when a hot-swapped version of this class is loaded.
  public static transient volatile IncrementalChange $change;
  /**
   * Receiver of every checked-state change, fixed at construction and never reassigned.
   */
  public final ChatView chatView;
  
  public ChatView$1(ChatView chatView)
  {
    this.chatView = chatView;
    // $change is copied to a local once, so the null check and the call both use the same value
    // even if the volatile field changes in between.
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      // The dispatch runs after the field is assigned and does not replace the constructor body;
      // its key names this class and its ChatView parameter.
      localIncrementalChange.access$dispatch("init$body.(Lcom/dordalor/im/app/ChatView$1;Lcom/dordalor/im/app/ChatView;)V", new Object[] { this, chatView });
    }
  }
  
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null)
    {
      // isChecked is boxed because access$dispatch takes an Object array; the return keeps the
      // local body from also running, so a toggle is handled once.
      localIncrementalChange.access$dispatch("onCheckedChanged.(Landroid/widget/CompoundButton;Z)V", new Object[] { this, buttonView, new Boolean(isChecked) });
      return;
    }
    // setOTRState runs before updateWarningView, so the warning refresh comes after the new state
    // has been passed on.
    this.chatView.setOTRState(isChecked);
    this.chatView.updateWarningView();
  }
  
  // Lets hot-swapped code reach the Object methods of this instance.
  public static Object access$super(ChatView$1 paramInstance, String paramString, Object... paramVarArgs)
  {
    try
    {
      Object localObject;
      // The name is matched by its hashCode, and each case calls one private super$ helper.
      // Helpers that return nothing yield null, and primitive results are boxed. A name whose hash
      // matches no case throws InstantReloadException naming the string, its hash and this class.
      switch (paramString.hashCode())
      {
      case -2128160755:
        localObject = paramInstance.super$toString();
        break;
      case -1600833221:
        // Arguments are read as Number, so any numeric box works; for example {1000L, 5} becomes
        // wait(1000, 5).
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
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", paramString, Integer.valueOf(paramString.hashCode()), "com/dordalor/im/app/ChatView$1"));
      }
      return localObject;
    }
    catch (Throwable localThrowable)
    {
      // Checked exceptions from wait, finalize or clone leave through rethrow$ unwrapped, although
      // this method declares none.
      throw rethrow$(localThrowable);
    }
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable paramThrowable)
    throws T
  {
    // T is inferred as RuntimeException at the call site, so any throwable passes the compiler;
    // the unchecked cast leaves the object unchanged and it is thrown as is. The return type only
    // lets callers write throw.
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
