/*
 * Watches a text field and, on every change, calls ChatView.access$500 with the owning ChatView.
 * beforeTextChanged and afterTextChanged do no local work, so onTextChanged is the only callback
 * that reacts. Every callback first reads the static $change; when it is set, the call and its
 * boxed arguments go to access$dispatch and the local body is skipped. access$super and the super$
 * helpers let that code call this instance's Object methods.
 */
package com.dordalor.im.app;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class ChatView$11
  implements TextWatcher
{
  // Set by Instant Run when a hot-swapped version of this class is loaded.
  public static transient volatile IncrementalChange $change;
  /**
   * The ChatView passed to access$500 on each text change; set once in the constructor.
   */
  public final ChatView chatView;
  
  public ChatView$11(ChatView chatView)
  {
    this.chatView = chatView;
    // The single read of the volatile field keeps the check and the dispatch consistent.
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      localIncrementalChange.access$dispatch("init$body.(Lcom/dordalor/im/app/ChatView$11;Lcom/dordalor/im/app/ChatView;)V", new Object[] { this, chatView });
    }
  }
  
  /**
   * Without $change there is nothing to do here; only code loaded through access$dispatch can act
   * after an edit.
   */
  public void afterTextChanged(Editable editable)
  {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      localIncrementalChange.access$dispatch("afterTextChanged.(Landroid/text/Editable;)V", new Object[] { this, editable });
    }
  }
  
  /**
   * Likewise empty locally; the three ints are boxed only for the dispatched call.
   */
  public void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      localIncrementalChange.access$dispatch("beforeTextChanged.(Ljava/lang/CharSequence;III)V", new Object[] { this, text, new Integer(start), new Integer(count), new Integer(after) });
    }
  }
  
  /**
   * Called on every edit, including one that deletes all text, so access$500 runs for each change
   * rather than once per typing burst.
   */
  public void onTextChanged(CharSequence text, int start, int before, int count)
  {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null)
    {
      // For example, typing "a" after "hi" gives start 2, before 0 and count 1, passed as Integer
      // 2, 0 and 1.
      localIncrementalChange.access$dispatch("onTextChanged.(Ljava/lang/CharSequence;III)V", new Object[] { this, text, new Integer(start), new Integer(before), new Integer(count) });
      return;
    }
    // Neither the text nor the positions are passed on; access$500 receives only the ChatView.
    ChatView.access$500(this.chatView);
  }
  
  // Lets hot-swapped code reach the Object methods of this instance.
  public static Object access$super(ChatView$11 paramInstance, String paramString, Object... paramVarArgs)
  {
    try
    {
      Object localObject;
      // A switch on the name's hashCode picks the Object method; void ones give null, int and
      // boolean results are boxed, and unknown names throw InstantReloadException.
      switch (paramString.hashCode())
      {
      case -2128160755:
        localObject = paramInstance.super$toString();
        break;
      case -1600833221:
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
        // A single Number argument is read as the timeout in milliseconds.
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
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", paramString, Integer.valueOf(paramString.hashCode()), "com/dordalor/im/app/ChatView$11"));
      }
      return localObject;
    }
    catch (Throwable localThrowable)
    {
      // Exceptions leave through rethrow$ without being wrapped, so callers see the original type.
      throw rethrow$(localThrowable);
    }
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable paramThrowable)
    throws T
  {
    // The generic cast erases to Throwable, so no cast check happens here and the original object
    // is thrown.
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
