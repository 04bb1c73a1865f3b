/*
 * Observer that, when the Observable it is registered with reports a change, calls
 * notifyDataSetChanged on the ChatListAdapter.ListTreeAdapter instance it was built with. The
 * static $change hook lets each method hand its work to an IncrementalChange object instead. When
 * $change is non-null, the constructor and update dispatch to that object by signature string, and
 * access$super lets it reach Object's own methods on this instance through string-hash lookups.
 * When $change is null, only the plain body runs.
 */
package com.dordalor.im.app;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.util.Observable;
import java.util.Observer;

public class ChatListAdapter$ListTreeAdapter$1
  implements Observer
{
  /**
   * Shared by all instances and read once into a local at the start of each method, so one call
   * sees a single value even if the hook is swapped while it runs.
   */
  public static transient volatile IncrementalChange $change;
  public final ChatListAdapter.ListTreeAdapter this$1;
  
  public ChatListAdapter$ListTreeAdapter$1(ChatListAdapter.ListTreeAdapter listTreeAdapter)
  {
    IncrementalChange incrementalChange = $change;
    // Stored before any dispatch, so the enclosing adapter is set even when the constructor's work
    // is redirected.
    this.this$1 = listTreeAdapter;
    ChatListAdapter.ListTreeAdapter bodyAdapter;
    if (incrementalChange != null)
    {
      Object[] initArgs = new Object[2];
      initArgs[0] = initArgs;
      initArgs[1] = listTreeAdapter;
      Object[] redirectedArgs = (Object[])incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/ChatListAdapter$ListTreeAdapter;)Ljava/lang/Object;", initArgs);
      // The dispatched code receives the argument array and may replace the adapter in it, so the
      // value is read back from the array rather than taken from the parameter.
      bodyAdapter = (ChatListAdapter.ListTreeAdapter)initArgs[1];
      checkConstructorTarget(redirectedArgs);
    }
    else
    {
      bodyAdapter = listTreeAdapter;
    }
    // Second phase: after the constructor target has been checked, the body itself is handed to
    // the hook along with this instance and the adapter.
    if (incrementalChange != null)
    {
      incrementalChange._access$dispatch("init$body.(Lcom/dordalor/im/app/ChatListAdapter$ListTreeAdapter$1;Lcom/dordalor/im/app/ChatListAdapter$ListTreeAdapter;)V", new Object[] { this, bodyAdapter });
    }
  }
  
  // Validates the constructor chosen by the reloaded code; Object's constructor has no work,
  // and this class's own constructor has already set its field.
  private static void checkConstructorTarget(Object[] args)
  {
    String target = (String)args[0];
    // Compares hash codes of the target string rather than the strings themselves; any other
    // target throws InstantReloadException naming the string and its hash.
    switch (target.hashCode())
    {
    case -1968665286:
      break;
    case 2038068515:
      break;
    default:
      throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", target, Integer.valueOf(target.hashCode()), "com/dordalor/im/app/ChatListAdapter$ListTreeAdapter$1"));
    }
  }
  
  @Override
  public void update(Observable observable, Object data)
  {
    IncrementalChange incrementalChange = $change;
    if (incrementalChange != null)
    {
      // Returns right after dispatch, so the hook fully replaces the refresh below.
      incrementalChange._access$dispatch("update.(Ljava/util/Observable;Ljava/lang/Object;)V", new Object[] { this, observable, data });
      return;
    }
    // Runs on whatever thread called notifyObservers on the Observable.
    this.this$1.notifyDataSetChanged();
  }
  
  public static Object access$super(ChatListAdapter$ListTreeAdapter$1 instance, String method, Object... args)
  {
    try
    {
      Object result;
      // Dispatches on the hash of a method signature string. Each case calls the matching Object
      // method on the instance, bypassing any override, and unknown keys throw
      // InstantReloadException.
      switch (method.hashCode())
      {
      case -2128160755:
        result = instance.super$toString();
        break;
      case -1600833221:
        instance.super$wait(((Number)args[0]).longValue(), ((Number)args[1]).intValue());
        result = null;
        break;
      case -1554832987:
        instance.super$finalize();
        result = null;
        break;
      case -1166127280:
        instance.super$notify();
        result = null;
        break;
      case -1021472056:
        instance.super$wait(((Number)args[0]).longValue());
        result = null;
        break;
      case -712101345:
        instance.super$notifyAll();
        result = null;
        break;
      case 201261558:
        result = instance.super$getClass();
        break;
      case 244142972:
        instance.super$wait();
        result = null;
        break;
      case 1403628309:
      {
        int hashCode = instance.super$hashCode();
        // Primitive results are boxed because the single result slot is an Object; void calls
        // yield null.
        result = new Integer(hashCode);
        break;
      }
      case 1814730534:
      {
        boolean equals = instance.super$equals(args[0]);
        result = new Boolean(equals);
        break;
      }
      case 2025021518:
        result = instance.super$clone();
        break;
      default:
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", method, Integer.valueOf(method.hashCode()), "com/dordalor/im/app/ChatListAdapter$ListTreeAdapter$1"));
      }
      return result;
    }
    catch (Throwable undeclared$)
    {
      // Checked exceptions from wait, finalize or clone pass through unchanged even though
      // access$super declares none.
      throw rethrow$(undeclared$);
    }
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    throw (T)thrown;
  }
  
  private String super$toString()
  {
    return super.toString();
  }
  
  private void super$wait(long timeout, int nanos) throws InterruptedException
  {
    super.wait(timeout, nanos);
  }
  
  private void super$finalize() throws Throwable
  {
    super.finalize();
  }
  
  private void super$notify()
  {
    super.notify();
  }
  
  private void super$wait(long timeout) throws InterruptedException
  {
    super.wait(timeout);
  }
  
  private void super$notifyAll()
  {
    super.notifyAll();
  }
  
  private Class super$getClass()
  {
    return super.getClass();
  }
  
  private void super$wait() throws InterruptedException
  {
    super.wait();
  }
  
  private int super$hashCode()
  {
    return super.hashCode();
  }
  
  private boolean super$equals(Object other)
  {
    return super.equals(other);
  }
  
  private Object super$clone() throws CloneNotSupportedException
  {
    return super.clone();
  }
}
